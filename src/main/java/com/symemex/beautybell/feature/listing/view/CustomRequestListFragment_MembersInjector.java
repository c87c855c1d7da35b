/*
 * Injection hook for CustomRequestListFragment; its injectMembers sets no fields and leaves the
 * instance unchanged.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class CustomRequestListFragment_MembersInjector implements MembersInjector<CustomRequestListFragment> {
  @Override
  public void injectMembers(CustomRequestListFragment instance) {
  }
}
