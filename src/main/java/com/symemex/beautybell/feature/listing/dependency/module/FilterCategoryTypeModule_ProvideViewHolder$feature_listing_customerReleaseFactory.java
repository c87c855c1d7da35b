/*
 * Supplies a FilterCategoryTypeViewHolderFactory. get() builds a fresh one with no arguments on
 * each call, so nothing is cached or shared between callers here.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.feature.listing.view.FilterCategoryTypeViewHolderFactory;

import dagger.internal.Factory;

public final class FilterCategoryTypeModule_ProvideViewHolder$feature_listing_customerReleaseFactory
    implements Factory {
  public final FilterCategoryTypeModule module;

  public FilterCategoryTypeModule_ProvideViewHolder$feature_listing_customerReleaseFactory(
      FilterCategoryTypeModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new FilterCategoryTypeViewHolderFactory();
  }
}
