/*
 * Supplies a ServiceCategoryViewHolderFactory for the service category list. get() constructs a
 * new one with no arguments on each call, so callers never receive a shared instance.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.feature.listing.view.ServiceCategoryViewHolderFactory;

import dagger.internal.Factory;

public final class ServiceCategoryModule_ProvideViewHolder$feature_listing_customerReleaseFactory
    implements Factory {
  public final ServiceCategoryModule module;

  public ServiceCategoryModule_ProvideViewHolder$feature_listing_customerReleaseFactory(
      ServiceCategoryModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ServiceCategoryViewHolderFactory();
  }
}
