/*
 * Supplies the gallery's loading-row factory, a GridLoadingViewHolderFactory, creating a new one
 * on every get call without reading any injected value.
 */
package com.symemex.beautybell.feature.gallery.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.GridLoadingViewHolderFactory;

import dagger.internal.Factory;

public final class GalleryModule_ProvideLoadingViewHolder$feature_gallery_customerReleaseFactory implements Factory {
  public final GalleryModule module;

  public GalleryModule_ProvideLoadingViewHolder$feature_gallery_customerReleaseFactory(
      GalleryModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new GridLoadingViewHolderFactory();
  }
}
