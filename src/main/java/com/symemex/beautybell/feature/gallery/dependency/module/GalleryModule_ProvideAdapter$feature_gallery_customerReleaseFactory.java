/*
 * Builds a ListAdapter for the gallery list from an integer-keyed map of ViewHolderFactory, so the
 * row factories the adapter holds are exactly the entries in that injected map.
 */
package com.symemex.beautybell.feature.gallery.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GalleryModule_ProvideAdapter$feature_gallery_customerReleaseFactory implements Factory {
  public final GalleryModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public GalleryModule_ProvideAdapter$feature_gallery_customerReleaseFactory(GalleryModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // The map is read on every get call, and a new adapter is returned each time, with no caching
    // in this factory.
    Map viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(viewHolderFactories);
  }
}
