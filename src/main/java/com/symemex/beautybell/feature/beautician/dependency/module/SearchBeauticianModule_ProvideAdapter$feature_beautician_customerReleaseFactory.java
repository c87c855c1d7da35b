/*
 * Supplies the artist list adapter for the beautician search list. get() reads the map of view
 * holder factories from the injected provider and wraps it in a new ArtistListAdapter, so every
 * call returns a separate adapter.
 */
package com.symemex.beautybell.feature.beautician.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.brarenix.bella.beautician.view.ArtistListAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class SearchBeauticianModule_ProvideAdapter$feature_beautician_customerReleaseFactory implements Factory {
  public final SearchBeauticianModule module;

  /**
   * The map is read inside get() and not in the constructor, so it is only resolved when an
   * adapter is actually built.
   */
  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public SearchBeauticianModule_ProvideAdapter$feature_beautician_customerReleaseFactory(
      SearchBeauticianModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ArtistListAdapter<>(viewHolderFactories);
  }
}
