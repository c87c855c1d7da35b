/*
 * Supplies the custom request list's layout manager as a LinearLayoutManager over the injected
 * Context.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomRequestListModule_ProvideLayoutManager$feature_listing_customerReleaseFactory implements Factory {
  public final CustomRequestListModule module;

  public final Provider<Context> contextProvider;

  public CustomRequestListModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(
      CustomRequestListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Orientation 1 equals LinearLayoutManager.VERTICAL and reverseLayout is false, so custom
    // requests stack top to bottom in list order.
    return new LinearLayoutManager(context, 1, false);
  }
}
