/*
 * Dagger factory for the favourites list adapter: each get() asks the provider for the map of view
 * holder factories keyed by Integer and wraps it in a new FavoriteListAdapter. No adapter is
 * shared between callers.
 */
package com.brarenix.bella.favorite.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.brarenix.bella.favorite.view.FavoriteListAdapter;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.FilterListListener;
import com.symemex.beautybell.data.model.Beautician;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FavoriteListModule_ProvideAdapter$beautybell_customerReleaseFactory
    implements Factory<RecyclerViewAdapter<FilterListListener<Beautician>, Beautician, ?>> {
  public final FavoriteListModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public FavoriteListModule_ProvideAdapter$beautybell_customerReleaseFactory(
      FavoriteListModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public RecyclerViewAdapter<FilterListListener<Beautician>, Beautician, ?> get() {
    // The map is fetched on each call, not at construction, so the adapter gets whatever map the
    // provider returns at that moment.
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    return new FavoriteListAdapter<>(viewHolderFactories);
  }
}
