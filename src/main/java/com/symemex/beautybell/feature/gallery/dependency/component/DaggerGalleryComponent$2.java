/*
 * Provider that hands out the gallery fragment subcomponent factory, created as an inner instance
 * of the DaggerGalleryComponent given at construction.
 */
package com.symemex.beautybell.feature.gallery.dependency.component;

import com.symemex.beautybell.feature.gallery.dependency.module.GalleryListFragmentModule_ContributeFragment;

import javax.inject.Provider;

public class DaggerGalleryComponent$2 implements Provider<GalleryListFragmentModule_ContributeFragment.GalleryListFragmentSubcomponent.Factory> {
  public final DaggerGalleryComponent component;

  public DaggerGalleryComponent$2(DaggerGalleryComponent component) {
    this.component = component;
  }

  @Override
  public GalleryListFragmentModule_ContributeFragment.GalleryListFragmentSubcomponent.Factory get() {
    // Nothing is cached, so each get returns a new factory whose create builds a fresh fragment
    // subcomponent.
    return component.new GalleryListFragmentSubcomponentFactory(null);
  }
}
