/*
 * Builds the category type list's adapter, a shared ListAdapter, from an integer-keyed map of
 * ViewHolderFactory; the map's entries decide which row factories the adapter holds.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CategoryTypeListModule_ProvideAdapter$feature_listing_customerReleaseFactory implements Factory {
  public final CategoryTypeListModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public CategoryTypeListModule_ProvideAdapter$feature_listing_customerReleaseFactory(
      CategoryTypeListModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // Fetched on every get call, and each call yields a separate adapter, so nothing in this
    // factory makes two screens share one adapter.
    Map viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(viewHolderFactories);
  }
}
