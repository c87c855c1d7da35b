/*
 * Provider that hands out the gallery activity subcomponent factory, created as an inner instance
 * of the DaggerGalleryComponent passed to the constructor.
 */
package com.symemex.beautybell.feature.gallery.dependency.component;

import com.symemex.beautybell.feature.gallery.dependency.module.GalleryActivityModule_ContributeActivity;

import javax.inject.Provider;

public class DaggerGalleryComponent$1 implements Provider<GalleryActivityModule_ContributeActivity.GalleryListActivitySubcomponent.Factory> {
  public final DaggerGalleryComponent component;

  public DaggerGalleryComponent$1(DaggerGalleryComponent component) {
    this.component = component;
  }

  @Override
  public GalleryActivityModule_ContributeActivity.GalleryListActivitySubcomponent.Factory get() {
    // Nothing is cached, so every get allocates a new factory tied to the stored component.
    return component.new GalleryListActivitySubcomponentFactory(null);
  }
}
