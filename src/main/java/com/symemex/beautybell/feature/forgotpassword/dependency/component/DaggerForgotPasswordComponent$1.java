/*
 * Provider that builds a new forgot password subcomponent factory on each get call, as an inner
 * object of the component it holds.
 */
package com.symemex.beautybell.feature.forgotpassword.dependency.component;

import javax.inject.Provider;

// Supplies the forgot password activity subcomponent factory.
public class DaggerForgotPasswordComponent$1 implements Provider {

  public final DaggerForgotPasswordComponent component;

  public DaggerForgotPasswordComponent$1(DaggerForgotPasswordComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // The null only fills the factory's ignored marker parameter; the factory keeps no state.
    return component.new ForgotPasswordActivitySubcomponentFactory(null);
  }
}
