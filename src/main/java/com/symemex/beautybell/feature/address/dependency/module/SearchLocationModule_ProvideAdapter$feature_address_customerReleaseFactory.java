/*
 * Supplies the location search list's shared ListAdapter on request, reading the map of
 * view-holder factories from its provider each time get runs.
 */
package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.ListAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class SearchLocationModule_ProvideAdapter$feature_address_customerReleaseFactory implements Factory {
  public final SearchLocationModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  /**
   * Stores both arguments as given; nothing is checked here, so a null provider only fails when
   * get calls it.
   */
  public SearchLocationModule_ProvideAdapter$feature_address_customerReleaseFactory(
      SearchLocationModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  /**
   * Each call builds a new ListAdapter over the view-type map the provider returns at that moment.
   */
  @Override
  public Object get() {
    return new ListAdapter<>(viewHolderFactoriesProvider.get());
  }
}
