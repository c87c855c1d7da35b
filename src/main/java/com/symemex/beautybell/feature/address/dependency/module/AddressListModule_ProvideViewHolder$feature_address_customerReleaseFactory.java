package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.feature.address.view.AddressListViewHolderFactory;

import dagger.internal.Factory;

public final class AddressListModule_ProvideViewHolder$feature_address_customerReleaseFactory implements Factory {
  public final AddressListModule module;

  public AddressListModule_ProvideViewHolder$feature_address_customerReleaseFactory(
      AddressListModule module) {
    this.module = module;
  }

  /**
   * No inputs; every call returns a new instance rather than a shared one.
   */
  @Override
  public Object get() {
    return new AddressListViewHolderFactory();
  }
}
