/*
 * Supplies factories for the province list activity to DaggerAddressComponent's injector map; it
 * keeps only the component passed in and has no other state.
 */
package com.symemex.beautybell.feature.address.dependency.component;

import com.symemex.beautybell.feature.address.dependency.module.SearchProvinceViewModule_ContributeActivity;

import javax.inject.Provider;

public class DaggerAddressComponent$6 implements Provider<SearchProvinceViewModule_ContributeActivity.ProvinceListActivitySubcomponent.Factory> {
  public final DaggerAddressComponent component;

  public DaggerAddressComponent$6(DaggerAddressComponent component) {
    this.component = component;
  }

  /**
   * Each call creates a new inner factory object tied to the stored component, so nothing is
   * reused between calls.
   */
  @Override
  public SearchProvinceViewModule_ContributeActivity.ProvinceListActivitySubcomponent.Factory get(
      ) {
    return component.new ProvinceListActivitySubcomponentFactory();
  }
}
