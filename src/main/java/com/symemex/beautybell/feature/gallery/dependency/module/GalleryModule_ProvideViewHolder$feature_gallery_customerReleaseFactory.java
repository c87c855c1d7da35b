/*
 * Supplies the gallery's item row factory by returning a new GalleryViewHolderFactory on every get
 * call, taking no inputs from the graph.
 */
package com.symemex.beautybell.feature.gallery.dependency.module;

import com.symemex.beautybell.feature.gallery.view.GalleryViewHolderFactory;

import dagger.internal.Factory;

public final class GalleryModule_ProvideViewHolder$feature_gallery_customerReleaseFactory implements Factory {
  public final GalleryModule module;

  public GalleryModule_ProvideViewHolder$feature_gallery_customerReleaseFactory(
      GalleryModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new GalleryViewHolderFactory();
  }
}
