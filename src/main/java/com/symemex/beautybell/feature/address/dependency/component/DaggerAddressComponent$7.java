/*
 * Supplies factories for the province list fragment to DaggerAddressComponent's injector map; it
 * keeps only the component passed in and has no other state.
 */
package com.symemex.beautybell.feature.address.dependency.component;

import com.symemex.beautybell.feature.address.dependency.module.SearchProvinceViewModule_ContributeFragment;

import javax.inject.Provider;

public class DaggerAddressComponent$7 implements Provider<SearchProvinceViewModule_ContributeFragment.ProvinceListFragmentSubcomponent.Factory> {
  public final DaggerAddressComponent component;

  public DaggerAddressComponent$7(DaggerAddressComponent component) {
    this.component = component;
  }

  /**
   * Each call creates a new inner factory object tied to the stored component, so nothing is
   * reused between calls.
   */
  @Override
  public SearchProvinceViewModule_ContributeFragment.ProvinceListFragmentSubcomponent.Factory get(
      ) {
    return component.new ProvinceListFragmentSubcomponentFactory();
  }
}
