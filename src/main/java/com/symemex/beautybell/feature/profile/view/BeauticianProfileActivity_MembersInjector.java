/*
 * Implements Dagger's MembersInjector for BeauticianProfileActivity as a no-op; injectMembers
 * assigns nothing and leaves the activity instance unchanged.
 */
package com.symemex.beautybell.feature.profile.view;

import dagger.MembersInjector;

public final class BeauticianProfileActivity_MembersInjector implements MembersInjector<BeauticianProfileActivity> {
  public BeauticianProfileActivity_MembersInjector() {}

  @Override
  public void injectMembers(BeauticianProfileActivity instance) {
    // no members to inject
  }
}
