/*
 * Builds the notification list's adapter: each get() pulls the integer-keyed map of view holder
 * factories from its provider and wraps it in a new ListAdapter, so every caller gets its own
 * adapter.
 */
package com.symemex.beautybell.feature.notification.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class NotificationListModule_ProvideAdapter$feature_notification_customerReleaseFactory implements Factory {
  public final NotificationListModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public NotificationListModule_ProvideAdapter$feature_notification_customerReleaseFactory(
      NotificationListModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // The map is fetched on every call rather than once in the constructor, so the provider
    // decides whether separate adapters share one map.
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(viewHolderFactories);
  }
}
