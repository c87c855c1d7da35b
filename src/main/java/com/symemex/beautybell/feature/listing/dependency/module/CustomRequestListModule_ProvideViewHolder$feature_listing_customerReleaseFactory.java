/*
 * Supplies the custom request row factory, building a new CustomRequestViewHolderFactory on each
 * get call without any injected input.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.feature.listing.view.CustomRequestViewHolderFactory;

import dagger.internal.Factory;

public final class CustomRequestListModule_ProvideViewHolder$feature_listing_customerReleaseFactory implements Factory {
  public final CustomRequestListModule module;

  public CustomRequestListModule_ProvideViewHolder$feature_listing_customerReleaseFactory(
      CustomRequestListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CustomRequestViewHolderFactory();
  }
}
