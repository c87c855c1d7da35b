/*
 * Builds the ListAdapter for the service category list from the Integer-keyed map of view holder
 * factories. The constructor keeps only the provider, and the map is obtained from it when get()
 * runs.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ServiceCategoryModule_ProvideAdapter$feature_listing_customerReleaseFactory
    implements Factory {
  public final ServiceCategoryModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public ServiceCategoryModule_ProvideAdapter$feature_listing_customerReleaseFactory(
      ServiceCategoryModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // The map is requested at call time, so a provider that returns different maps yields adapters
    // built from different maps.
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(viewHolderFactories);
  }
}
