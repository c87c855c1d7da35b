/*
 * Creates the LinearLayoutManager for the filter category type list, using the Context taken from
 * the injected provider at the time get() runs.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterCategoryTypeModule_ProvideLayoutManager$feature_listing_customerReleaseFactory
    implements Factory {
  public final FilterCategoryTypeModule module;

  public final Provider<Context> contextProvider;

  public FilterCategoryTypeModule_ProvideLayoutManager$feature_listing_customerReleaseFactory(
      FilterCategoryTypeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // VERTICAL stacks rows top to bottom, and false turns off reverse layout, so the first item
    // sits at the top. Each call returns a new manager.
    return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
  }
}
