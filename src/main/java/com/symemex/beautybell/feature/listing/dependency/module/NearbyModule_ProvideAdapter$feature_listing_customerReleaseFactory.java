/*
 * Builds the NearbyAdapter for the nearby list. The adapter receives the Integer-keyed map of view
 * holder factories that the stored provider returns when get() is called.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.feature.listing.view.NearbyAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class NearbyModule_ProvideAdapter$feature_listing_customerReleaseFactory
    implements Factory {
  public final NearbyModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public NearbyModule_ProvideAdapter$feature_listing_customerReleaseFactory(
      NearbyModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // The provider is consulted on each call rather than once, so every adapter sees the map
    // current at its creation.
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    // Each call yields a distinct adapter instance.
    return new NearbyAdapter<>(viewHolderFactories);
  }
}
