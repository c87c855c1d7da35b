/*
 * Injection hook for CustomizedRequestEventActivity; its injectMembers sets no fields and leaves
 * the instance as it was.
 */
package com.symemex.beautybell.feature.listing.view;

import dagger.MembersInjector;

public final class CustomizedRequestEventActivity_MembersInjector implements MembersInjector<CustomizedRequestEventActivity> {
  @Override
  public void injectMembers(CustomizedRequestEventActivity instance) {
  }
}
