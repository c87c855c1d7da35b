/*
 * Each get() builds a new NotificationListViewHolderFactory without dependencies, so instances are
 * never shared.
 */
package com.symemex.beautybell.feature.notification.view;

import dagger.internal.Factory;

public final class NotificationListViewHolderFactory_Factory implements Factory {
  @Override
  public Object get() {
    return new NotificationListViewHolderFactory();
  }
}
