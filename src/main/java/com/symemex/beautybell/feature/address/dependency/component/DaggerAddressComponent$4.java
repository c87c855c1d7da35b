/*
 * Supplies factories for the search location activity to DaggerAddressComponent's injector map; it
 * keeps only the component passed in and has no other state.
 */
package com.symemex.beautybell.feature.address.dependency.component;

import com.symemex.beautybell.feature.address.dependency.module.SearchLocationViewModule_ContributeActivity;

import javax.inject.Provider;

public class DaggerAddressComponent$4 implements Provider<SearchLocationViewModule_ContributeActivity.SearchLocationActivitySubcomponent.Factory> {
  public final DaggerAddressComponent component;

  public DaggerAddressComponent$4(DaggerAddressComponent component) {
    this.component = component;
  }

  /**
   * Each call creates a new inner factory object tied to the stored component, so nothing is
   * reused between calls.
   */
  @Override
  public SearchLocationViewModule_ContributeActivity.SearchLocationActivitySubcomponent.Factory get() {
    return component.new SearchLocationActivitySubcomponentFactory();
  }
}
