/*
 * Builds the ListAdapter for the filter category type list from a map of view holder factories
 * keyed by Integer. The constructor only stores the provider, and the map is fetched when get()
 * runs.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FilterCategoryTypeModule_ProvideAdapter$feature_listing_customerReleaseFactory
    implements Factory {
  public final FilterCategoryTypeModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public FilterCategoryTypeModule_ProvideAdapter$feature_listing_customerReleaseFactory(
      FilterCategoryTypeModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // The provider is asked again on each call, so each adapter gets whatever map the provider
    // returns at that moment.
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(viewHolderFactories);
  }
}
