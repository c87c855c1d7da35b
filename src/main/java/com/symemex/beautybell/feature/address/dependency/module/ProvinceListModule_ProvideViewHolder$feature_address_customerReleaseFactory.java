package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.feature.address.view.ProvinceListViewHolderFactory;

import dagger.internal.Factory;

public final class ProvinceListModule_ProvideViewHolder$feature_address_customerReleaseFactory implements Factory {
  public final ProvinceListModule module;

  public ProvinceListModule_ProvideViewHolder$feature_address_customerReleaseFactory(
      ProvinceListModule module) {
    this.module = module;
  }

  /**
   * No inputs; every call returns a new instance rather than a shared one.
   */
  @Override
  public Object get() {
    return new ProvinceListViewHolderFactory();
  }
}
