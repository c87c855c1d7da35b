package com.symemex.beautybell.feature.profile.dependency.module;

import dagger.internal.Factory;

/**
 * Holds no module or providers, and its get() never returns a value.
 */
public final class UpdateProfileModule_ProvideGetViewModel$feature_profile_customerReleaseFactory implements Factory {

  @Override
  public Object get() {
    // This binding can never be provided; any request fails.
    throw null;
  }
}
