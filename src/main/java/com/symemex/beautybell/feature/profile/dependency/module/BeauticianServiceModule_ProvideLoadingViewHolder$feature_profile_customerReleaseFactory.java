/*
 * Dagger factory for the service list's loading row: each get call returns a fresh
 * LoadingViewHolderFactory from its no-argument constructor, so callers never share one.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;

import dagger.internal.Factory;

public final class BeauticianServiceModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory implements Factory<LoadingViewHolderFactory> {
  public final BeauticianServiceModule module;

  public BeauticianServiceModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory(
      BeauticianServiceModule module) {
    this.module = module;
  }

  @Override
  public LoadingViewHolderFactory get() {
    return new LoadingViewHolderFactory();
  }
}
