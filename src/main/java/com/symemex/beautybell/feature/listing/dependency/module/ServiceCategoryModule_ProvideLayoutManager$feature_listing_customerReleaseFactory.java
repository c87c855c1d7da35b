/*
 * Creates a vertical LinearLayoutManager for the service category list, using the Context pulled
 * from the injected provider when get() is invoked.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceCategoryModule_ProvideLayoutManager$feature_listing_customerReleaseFactory
    implements Factory {
  public final ServiceCategoryModule module;

  public final Provider<Context> contextProvider;

  public ServiceCategoryModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(
      ServiceCategoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // VERTICAL plus reverseLayout false gives a top-to-bottom list starting at item 0. A new
    // manager is made on every call.
    return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
  }
}
