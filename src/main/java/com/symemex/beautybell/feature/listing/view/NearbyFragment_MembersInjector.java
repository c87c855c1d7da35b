/*
 * Injection hook for NearbyFragment; injectMembers sets no fields and leaves it unchanged.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class NearbyFragment_MembersInjector implements MembersInjector<NearbyFragment> {
  @Override
  public void injectMembers(NearbyFragment instance) {
  }
}
