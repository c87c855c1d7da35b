/*
 * Each get() creates a new NotificationListViewHolderFactory; nothing is read from the stored
 * module, so the instances depend on no other binding.
 */
package com.symemex.beautybell.feature.notification.dependency.module;

import com.symemex.beautybell.feature.notification.view.NotificationListViewHolderFactory;

import dagger.internal.Factory;

public final class NotificationListModule_ProvideViewHolder$feature_notification_customerReleaseFactory implements Factory {
  public final NotificationListModule module;

  public NotificationListModule_ProvideViewHolder$feature_notification_customerReleaseFactory(
      NotificationListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new NotificationListViewHolderFactory();
  }
}
