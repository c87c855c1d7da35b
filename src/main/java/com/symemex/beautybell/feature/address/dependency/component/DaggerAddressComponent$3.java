/*
 * Supplies factories for the update address activity to DaggerAddressComponent's injector map; it
 * keeps only the component passed in and has no other state.
 */
package com.symemex.beautybell.feature.address.dependency.component;

import com.symemex.beautybell.feature.address.dependency.module.UpdateAddressViewModule_ContributeActivity;

import javax.inject.Provider;

public class DaggerAddressComponent$3 implements Provider<UpdateAddressViewModule_ContributeActivity.UpdateAddressActivitySubcomponent.Factory> {
  public final DaggerAddressComponent component;

  public DaggerAddressComponent$3(DaggerAddressComponent component) {
    this.component = component;
  }

  /**
   * Each call creates a new inner factory object tied to the stored component, so nothing is
   * reused between calls.
   */
  @Override
  public UpdateAddressViewModule_ContributeActivity.UpdateAddressActivitySubcomponent.Factory get() {
    return component.new UpdateAddressActivitySubcomponentFactory();
  }
}
