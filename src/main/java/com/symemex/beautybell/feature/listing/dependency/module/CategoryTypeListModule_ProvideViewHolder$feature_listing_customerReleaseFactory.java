/*
 * Supplies the category type row factory, building a new CategoryTypeViewHolderFactory on each get
 * call without any injected input.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.feature.listing.view.CategoryTypeViewHolderFactory;

import dagger.internal.Factory;

public final class CategoryTypeListModule_ProvideViewHolder$feature_listing_customerReleaseFactory implements Factory {
  public final CategoryTypeListModule module;

  public CategoryTypeListModule_ProvideViewHolder$feature_listing_customerReleaseFactory(
      CategoryTypeListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CategoryTypeViewHolderFactory();
  }
}
