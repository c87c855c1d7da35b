package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;

import dagger.internal.Factory;

public final class AddressListModule_ProvideLoadingViewHolder$feature_address_customerReleaseFactory implements Factory {
  public final AddressListModule module;

  public AddressListModule_ProvideLoadingViewHolder$feature_address_customerReleaseFactory(
      AddressListModule module) {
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
