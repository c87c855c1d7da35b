/*
 * Member injector for ForgotPasswordActivity; injectMembers assigns no fields and leaves the
 * instance unchanged.
 */
package com.symemex.beautybell.feature.forgotpassword.view;

import dagger.MembersInjector;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
  }
}
