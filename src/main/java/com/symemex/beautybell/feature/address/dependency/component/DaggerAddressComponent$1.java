/*
 * Supplies factories for the address list activity to DaggerAddressComponent's injector map; it
 * keeps only the component passed in and has no other state.
 */
package com.symemex.beautybell.feature.address.dependency.component;

import com.symemex.beautybell.feature.address.dependency.module.AddressListViewModule_ContributeActivity;

import javax.inject.Provider;

public class DaggerAddressComponent$1 implements Provider<AddressListViewModule_ContributeActivity.AddressListActivitySubcomponent.Factory> {
  public final DaggerAddressComponent component;

  public DaggerAddressComponent$1(DaggerAddressComponent component) {
    this.component = component;
  }

  /**
   * Each call creates a new inner factory object tied to the stored component, so nothing is
   * reused between calls.
   */
  @Override
  public AddressListViewModule_ContributeActivity.AddressListActivitySubcomponent.Factory get() {
    return component.new AddressListActivitySubcomponentFactory();
  }
}
