/*
 * Dagger members injector for the change password activity; injectMembers leaves the instance
 * unchanged.
 */
package com.symemex.beautybell.feature.changepassword.view;

import dagger.MembersInjector;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
  }
}
