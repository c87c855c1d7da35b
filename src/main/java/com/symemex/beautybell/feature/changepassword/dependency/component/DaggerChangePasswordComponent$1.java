/*
 * Provider that builds a new change password subcomponent factory on each get call, as an inner
 * object of the component it holds.
 */
package com.symemex.beautybell.feature.changepassword.dependency.component;

import javax.inject.Provider;

// Supplies the change password activity subcomponent factory.
public class DaggerChangePasswordComponent$1 implements Provider {

  public final DaggerChangePasswordComponent component;

  public DaggerChangePasswordComponent$1(DaggerChangePasswordComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // The null only fills the factory's ignored marker parameter; the factory keeps no state.
    return component.new ChangePasswordActivitySubcomponentFactory(null);
  }
}
