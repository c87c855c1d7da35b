/*
 * Dagger factory that gives the favourites list a new vertical LinearLayoutManager on each get(),
 * built from the context the provider returns.
 */
package com.brarenix.bella.favorite.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteListModule_ProvideLayoutManager$beautybell_customerReleaseFactory
    implements Factory<RecyclerView.LayoutManager> {
  public final FavoriteListModule module;

  public final Provider<Context> contextProvider;

  public FavoriteListModule_ProvideLayoutManager$beautybell_customerReleaseFactory(
      FavoriteListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    Context context = contextProvider.get();
    // Passing false for reverseLayout keeps normal order, so the first item sits at the top rather
    // than the list filling from the bottom.
    return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
  }
}
