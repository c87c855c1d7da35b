/*
 * Supplies factories for the search location fragment to DaggerAddressComponent's injector map; it
 * keeps only the component passed in and has no other state.
 */
package com.symemex.beautybell.feature.address.dependency.component;

import com.symemex.beautybell.feature.address.dependency.module.SearchLocationViewModule_ContributeFragment;

import javax.inject.Provider;

public class DaggerAddressComponent$5 implements Provider<SearchLocationViewModule_ContributeFragment.SearchLocationFragmentSubcomponent.Factory> {
  public final DaggerAddressComponent component;

  public DaggerAddressComponent$5(DaggerAddressComponent component) {
    this.component = component;
  }

  /**
   * Each call creates a new inner factory object tied to the stored component, so nothing is
   * reused between calls.
   */
  @Override
  public SearchLocationViewModule_ContributeFragment.SearchLocationFragmentSubcomponent.Factory get(
      ) {
    return component.new SearchLocationFragmentSubcomponentFactory();
  }
}
