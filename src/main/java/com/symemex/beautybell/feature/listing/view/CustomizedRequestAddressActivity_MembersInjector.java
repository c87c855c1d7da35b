/*
 * Injection hook for CustomizedRequestAddressActivity; its injectMembers sets no fields and leaves
 * the instance as it was.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class CustomizedRequestAddressActivity_MembersInjector implements MembersInjector<CustomizedRequestAddressActivity> {
  @Override
  public void injectMembers(CustomizedRequestAddressActivity instance) {
  }
}
