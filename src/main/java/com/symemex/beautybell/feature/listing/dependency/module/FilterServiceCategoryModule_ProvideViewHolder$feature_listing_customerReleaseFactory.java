/*
 * Supplies a FilterCategoryViewHolderFactory for the filter service category list. get()
 * constructs a new one with no arguments every time it runs.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.feature.listing.view.FilterCategoryViewHolderFactory;

import dagger.internal.Factory;

public final class FilterServiceCategoryModule_ProvideViewHolder$feature_listing_customerReleaseFactory
    implements Factory {
  public final FilterServiceCategoryModule module;

  public FilterServiceCategoryModule_ProvideViewHolder$feature_listing_customerReleaseFactory(
      FilterServiceCategoryModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new FilterCategoryViewHolderFactory();
  }
}
