/*
 * Builds the FilterCategoryAdapter for the filter service category list. The adapter is given the
 * Integer-keyed map of view holder factories pulled from the stored provider at the moment get()
 * is called.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.feature.listing.view.FilterCategoryAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FilterServiceCategoryModule_ProvideAdapter$feature_listing_customerReleaseFactory
    implements Factory {
  public final FilterServiceCategoryModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public FilterServiceCategoryModule_ProvideAdapter$feature_listing_customerReleaseFactory(
      FilterServiceCategoryModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // Fetches the map only now, not in the constructor, so building this class does not force the
    // map to exist.
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    // A new adapter is made on every call, and the diamond lets its type argument be inferred.
    return new FilterCategoryAdapter<>(viewHolderFactories);
  }
}
