/*
 * Injection hook for CustomizedRequestEventFragment; its injectMembers sets no fields and leaves
 * the instance as it was.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class CustomizedRequestEventFragment_MembersInjector implements MembersInjector<CustomizedRequestEventFragment> {
  @Override
  public void injectMembers(CustomizedRequestEventFragment instance) {
  }
}
