/*
 * Injection hook for ArtistListFragment; its injectMembers sets no fields and leaves the instance
 * unchanged.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class ArtistListFragment_MembersInjector implements MembersInjector<ArtistListFragment> {
  @Override
  public void injectMembers(ArtistListFragment instance) {
  }
}
