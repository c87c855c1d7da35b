package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.feature.address.view.LocationListViewHolderFactory;

import dagger.internal.Factory;

public final class SearchLocationModule_ProvideViewHolder$feature_address_customerReleaseFactory implements Factory {
  public final SearchLocationModule module;

  public SearchLocationModule_ProvideViewHolder$feature_address_customerReleaseFactory(
      SearchLocationModule module) {
    this.module = module;
  }

  /**
   * No inputs; every call returns a new instance rather than a shared one.
   */
  @Override
  public Object get() {
    return new LocationListViewHolderFactory();
  }
}
