/*
 * Supplies the province list's adapter on request, reading the map of view-holder factories from
 * its provider each time get runs.
 */
package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.feature.address.view.ProvinceListAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ProvinceListModule_ProvideAdapter$feature_address_customerReleaseFactory implements Factory {
  public final ProvinceListModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  /**
   * Stores both arguments as given; nothing is checked here, so a null provider only fails when
   * get calls it.
   */
  public ProvinceListModule_ProvideAdapter$feature_address_customerReleaseFactory(
      ProvinceListModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  /**
   * Each call builds a new ProvinceListAdapter over the view-type map the provider returns at that moment.
   */
  @Override
  public Object get() {
    return new ProvinceListAdapter<>(viewHolderFactoriesProvider.get());
  }
}
