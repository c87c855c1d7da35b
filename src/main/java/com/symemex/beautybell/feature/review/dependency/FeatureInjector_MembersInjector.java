/*
 * Implements Dagger's MembersInjector for the review feature's FeatureInjector as a no-op that
 * assigns nothing.
 */
package com.symemex.beautybell.feature.review.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector> {
  public FeatureInjector_MembersInjector() {}

  @Override
  public void injectMembers(FeatureInjector instance) {}

}
