/*
 * Implements Dagger's MembersInjector for InputReviewActivity as a no-op that assigns nothing.
 */
package com.symemex.beautybell.feature.review.view;

import dagger.MembersInjector;

public final class InputReviewActivity_MembersInjector implements MembersInjector<InputReviewActivity> {
  public InputReviewActivity_MembersInjector() {}

  @Override
  public void injectMembers(InputReviewActivity instance) {}

}
