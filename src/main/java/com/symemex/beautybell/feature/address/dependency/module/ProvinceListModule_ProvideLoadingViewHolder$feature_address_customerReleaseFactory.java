package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;

import dagger.internal.Factory;

public final class ProvinceListModule_ProvideLoadingViewHolder$feature_address_customerReleaseFactory implements Factory {
  public final ProvinceListModule module;

  public ProvinceListModule_ProvideLoadingViewHolder$feature_address_customerReleaseFactory(
      ProvinceListModule module) {
    this.module = module;
  }

  /**
   * No inputs; every call returns a new instance rather than a shared one.
   */
  @Override
  public Object get() {
    return new LoadingViewHolderFactory();
  }
}
