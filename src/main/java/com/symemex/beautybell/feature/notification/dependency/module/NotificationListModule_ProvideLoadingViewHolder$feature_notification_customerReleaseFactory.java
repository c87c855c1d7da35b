/*
 * Each get() creates a fresh LoadingViewHolderFactory for the notification list; building it needs
 * no inputs, and the stored module is kept but not read.
 */
package com.symemex.beautybell.feature.notification.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;

import dagger.internal.Factory;

public final class NotificationListModule_ProvideLoadingViewHolder$feature_notification_customerReleaseFactory implements Factory {
  public final NotificationListModule module;

  public NotificationListModule_ProvideLoadingViewHolder$feature_notification_customerReleaseFactory(
      NotificationListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new LoadingViewHolderFactory();
  }
}
