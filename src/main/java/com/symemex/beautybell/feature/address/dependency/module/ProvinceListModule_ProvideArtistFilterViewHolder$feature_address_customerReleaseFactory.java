package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.feature.address.view.ProvinceListFilterViewHolderFactory;

import dagger.internal.Factory;

public final class ProvinceListModule_ProvideArtistFilterViewHolder$feature_address_customerReleaseFactory implements Factory {
  public final ProvinceListModule module;

  public ProvinceListModule_ProvideArtistFilterViewHolder$feature_address_customerReleaseFactory(
      ProvinceListModule module) {
    this.module = module;
  }

  /**
   * The filter row at view type 0. No inputs; every call returns a new instance rather than a shared one.
   */
  @Override
  public Object get() {
    return new ProvinceListFilterViewHolderFactory();
  }
}
