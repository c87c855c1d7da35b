/*
 * Hands out the view model for the customized request event screen whenever get() is called.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.module.booking.viewmodel.CustomizedRequestEventViewModelImpl;

import dagger.internal.Factory;

public final class CustomizedRequestEventModule_ProvideViewModel$feature_listing_customerReleaseFactory
    implements Factory {
  public final CustomizedRequestEventModule module;

  public CustomizedRequestEventModule_ProvideViewModel$feature_listing_customerReleaseFactory(
      CustomizedRequestEventModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Builds a new instance with no arguments on every call, so two callers never share one view
    // model through this class.
    return new CustomizedRequestEventViewModelImpl();
  }
}
