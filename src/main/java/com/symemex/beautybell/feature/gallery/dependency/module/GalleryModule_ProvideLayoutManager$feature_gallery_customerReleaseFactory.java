/*
 * Supplies the gallery list's layout manager, a GridLayoutManager built from the injected Context.
 */
package com.symemex.beautybell.feature.gallery.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryModule_ProvideLayoutManager$feature_gallery_customerReleaseFactory implements Factory {
  public final GalleryModule module;

  public final Provider<Context> contextProvider;

  public GalleryModule_ProvideLayoutManager$feature_gallery_customerReleaseFactory(
      GalleryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // A span count of three puts items three to a row, so nine single-span gallery items fill
    // three rows.
    return new GridLayoutManager(context, 3);
  }
}
