/*
 * Implements Dagger's MembersInjector for BeauticianReviewListFragment as a no-op; injectMembers
 * assigns nothing and leaves the fragment instance unchanged.
 */
package com.symemex.beautybell.feature.profile.view;

import dagger.MembersInjector;

public final class BeauticianReviewListFragment_MembersInjector implements MembersInjector<BeauticianReviewListFragment> {
  public BeauticianReviewListFragment_MembersInjector() {}

  @Override
  public void injectMembers(BeauticianReviewListFragment instance) {
    // no members to inject
  }
}
