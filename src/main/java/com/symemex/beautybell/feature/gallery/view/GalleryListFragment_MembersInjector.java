/*
 * Member injector for GalleryListFragment whose injectMembers sets no fields, leaving the instance
 * exactly as passed.
 */
package com.symemex.beautybell.feature.gallery.view;

import dagger.MembersInjector;

public final class GalleryListFragment_MembersInjector implements MembersInjector<GalleryListFragment> {
  @Override
  public void injectMembers(GalleryListFragment instance) {
  }
}
