/*
 * Creates a vertical LinearLayoutManager for the filter service category list. The Context is
 * pulled from the injected provider only when get() runs, not when the class is constructed.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterServiceCategoryModule_ProvideLayoutManager$feature_listing_customerReleaseFactory
    implements Factory {
  public final FilterServiceCategoryModule module;

  public final Provider<Context> contextProvider;

  public FilterServiceCategoryModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(
      FilterServiceCategoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // With orientation VERTICAL and reverseLayout false, item 0 is laid out at the top. A fresh
    // manager is returned per call.
    return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
  }
}
