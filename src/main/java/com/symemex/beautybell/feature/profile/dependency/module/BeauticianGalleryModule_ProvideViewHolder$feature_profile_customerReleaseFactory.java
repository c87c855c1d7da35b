/*
 * Dagger factory for the gallery item cell: each get call returns a new GalleryViewHolderFactory
 * from its no-argument constructor, so two requests yield two separate instances.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.feature.profile.view.GalleryViewHolderFactory;

import dagger.internal.Factory;

public final class BeauticianGalleryModule_ProvideViewHolder$feature_profile_customerReleaseFactory implements Factory<GalleryViewHolderFactory> {
  public final BeauticianGalleryModule module;

  public BeauticianGalleryModule_ProvideViewHolder$feature_profile_customerReleaseFactory(
      BeauticianGalleryModule module) {
    this.module = module;
  }

  @Override
  public GalleryViewHolderFactory get() {
    return new GalleryViewHolderFactory();
  }
}
