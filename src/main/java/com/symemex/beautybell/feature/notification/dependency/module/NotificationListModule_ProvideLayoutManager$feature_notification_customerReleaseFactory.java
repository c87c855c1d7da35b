/*
 * Each get() returns a new LinearLayoutManager for the notification list, built on the Context
 * that its provider supplies at call time.
 */
package com.symemex.beautybell.feature.notification.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListModule_ProvideLayoutManager$feature_notification_customerReleaseFactory implements Factory {
  public final NotificationListModule module;

  public final Provider<Context> contextProvider;

  public NotificationListModule_ProvideLayoutManager$feature_notification_customerReleaseFactory(
      NotificationListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // VERTICAL with reverseLayout false lays rows out top to bottom, with the first item at the
    // top.
    return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
  }
}
