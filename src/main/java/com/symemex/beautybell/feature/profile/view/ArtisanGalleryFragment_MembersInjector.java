/*
 * Implements Dagger's MembersInjector for ArtisanGalleryFragment as a no-op, so injectMembers
 * leaves the fragment instance unchanged.
 */
package com.symemex.beautybell.feature.profile.view;

import dagger.MembersInjector;

public final class ArtisanGalleryFragment_MembersInjector implements MembersInjector<ArtisanGalleryFragment> {
  public ArtisanGalleryFragment_MembersInjector() {}

  @Override
  public void injectMembers(ArtisanGalleryFragment instance) {
    // no members to inject
  }
}
