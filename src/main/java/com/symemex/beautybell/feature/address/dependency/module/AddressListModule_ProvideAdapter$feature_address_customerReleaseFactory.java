/*
 * Supplies the address list's adapter on request, reading the map of view-holder factories from
 * its provider each time get runs.
 */
package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.feature.address.view.AddressListAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class AddressListModule_ProvideAdapter$feature_address_customerReleaseFactory implements Factory {
  public final AddressListModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  /**
   * Stores both arguments as given; nothing is checked here, so a null provider only fails when
   * get calls it.
   */
  public AddressListModule_ProvideAdapter$feature_address_customerReleaseFactory(
      AddressListModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  /**
   * Each call builds a new AddressListAdapter over the view-type map the provider returns at that moment.
   */
  @Override
  public Object get() {
    return new AddressListAdapter<>(viewHolderFactoriesProvider.get());
  }
}
