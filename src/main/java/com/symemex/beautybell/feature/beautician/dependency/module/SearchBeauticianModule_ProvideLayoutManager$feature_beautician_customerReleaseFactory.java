/*
 * Supplies the layout manager for the beautician search list. get() takes the Context from the
 * injected provider on each call and builds a new vertical LinearLayoutManager from it.
 */
package com.symemex.beautybell.feature.beautician.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBeauticianModule_ProvideLayoutManager$feature_beautician_customerReleaseFactory implements Factory {
  public final SearchBeauticianModule module;

  public final Provider<Context> contextProvider;

  public SearchBeauticianModule_ProvideLayoutManager$feature_beautician_customerReleaseFactory(
      SearchBeauticianModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Passing false for reverseLayout keeps the first item at the top, so items run top to bottom.
    return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
  }
}
