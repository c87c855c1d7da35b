/*
 * Implements Dagger's MembersInjector for BeauticianServiceListFragment as a no-op; calling
 * injectMembers assigns nothing and leaves the fragment instance unchanged.
 */
package com.symemex.beautybell.feature.profile.view;

import dagger.MembersInjector;

public final class BeauticianServiceListFragment_MembersInjector implements MembersInjector<BeauticianServiceListFragment> {
  public BeauticianServiceListFragment_MembersInjector() {}

  @Override
  public void injectMembers(BeauticianServiceListFragment instance) {
    // no members to inject
  }
}
