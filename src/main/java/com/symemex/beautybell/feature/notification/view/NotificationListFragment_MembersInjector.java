/*
 * Satisfies the MembersInjector contract for NotificationListFragment, so injection of that type
 * has a concrete implementation.
 */
package com.symemex.beautybell.feature.notification.view;

import dagger.MembersInjector;

public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  @Override
  public void injectMembers(NotificationListFragment instance) {
    // nothing is injected here
  }
}
