/*
 * Implements Dagger's MembersInjector for UpdateProfileActivity as a no-op, so injectMembers
 * leaves the activity instance unchanged.
 */
package com.symemex.beautybell.feature.profile.view;

import dagger.MembersInjector;

public final class UpdateProfileActivity_MembersInjector implements MembersInjector<UpdateProfileActivity> {
  public UpdateProfileActivity_MembersInjector() {}

  @Override
  public void injectMembers(UpdateProfileActivity instance) {
    // no members to inject
  }
}
