/*
 * Creates a LinearLayoutManager for the nearby list from the Context that the injected provider
 * returns when get() runs.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyModule_ProvideLayoutManager$feature_listing_customerReleaseFactory
    implements Factory {
  public final NearbyModule module;

  public final Provider<Context> contextProvider;

  public NearbyModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(
      NearbyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // VERTICAL with reverseLayout false puts the first item at the top and later items below it.
    // Every call builds a new manager.
    return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
  }
}
