/*
 * Dagger factory for the gallery's loading cell: each get call returns a new
 * GridLoadingViewHolderFactory built with its no-argument constructor, so callers never share one.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.GridLoadingViewHolderFactory;

import dagger.internal.Factory;

public final class BeauticianGalleryModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory implements Factory<GridLoadingViewHolderFactory> {
  public final BeauticianGalleryModule module;

  public BeauticianGalleryModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory(
      BeauticianGalleryModule module) {
    this.module = module;
  }

  @Override
  public GridLoadingViewHolderFactory get() {
    return new GridLoadingViewHolderFactory();
  }
}
