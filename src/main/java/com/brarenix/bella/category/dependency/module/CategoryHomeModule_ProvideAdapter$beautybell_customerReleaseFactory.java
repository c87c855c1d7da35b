/*
 * Dagger factory that builds a new ListAdapter on every get call, passing it the map of view
 * holder factories keyed by integer. It holds the module but get never reads it.
 */
package com.brarenix.bella.category.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CategoryHomeModule_ProvideAdapter$beautybell_customerReleaseFactory implements Factory {
  public final CategoryHomeModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public CategoryHomeModule_ProvideAdapter$beautybell_customerReleaseFactory(
      CategoryHomeModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // The map is fetched on each call, so every adapter gets whatever map the provider yields at
    // that moment.
    Map viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(viewHolderFactories);
  }
}
