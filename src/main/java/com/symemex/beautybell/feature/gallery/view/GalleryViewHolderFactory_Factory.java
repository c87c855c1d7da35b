/*
 * Creates a new GalleryViewHolderFactory on each get, with no dependencies.
 */
package com.symemex.beautybell.feature.gallery.view;

import dagger.internal.Factory;

public final class GalleryViewHolderFactory_Factory implements Factory {
  @Override
  public Object get() {
    return new GalleryViewHolderFactory();
  }
}
