/*
 * Supplies factories for the address list fragment to DaggerAddressComponent's injector map; it
 * keeps only the component passed in and has no other state.
 */
package com.symemex.beautybell.feature.address.dependency.component;

import com.symemex.beautybell.feature.address.dependency.module.AddressListViewModule_ContributeFragment;

import javax.inject.Provider;

public class DaggerAddressComponent$2 implements Provider<AddressListViewModule_ContributeFragment.AddressListFragmentSubcomponent.Factory> {
  public final DaggerAddressComponent component;

  public DaggerAddressComponent$2(DaggerAddressComponent component) {
    this.component = component;
  }

  /**
   * Each call creates a new inner factory object tied to the stored component, so nothing is
   * reused between calls.
   */
  @Override
  public AddressListViewModule_ContributeFragment.AddressListFragmentSubcomponent.Factory get() {
    return component.new AddressListFragmentSubcomponentFactory();
  }
}
