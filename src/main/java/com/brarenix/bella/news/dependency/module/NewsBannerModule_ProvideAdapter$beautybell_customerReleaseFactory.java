/*
 * Supplies the news banner's adapter: get() reads the injected map of view holder factories, keyed
 * by Integer, and returns a new ListAdapter over it. The adapter's row types therefore come from
 * whatever factories that map holds.
 */
package com.brarenix.bella.news.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.AdapterListener;
import com.symemex.beautybell.module.news.data.model.News;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class NewsBannerModule_ProvideAdapter$beautybell_customerReleaseFactory
    implements Factory<RecyclerViewAdapter<AdapterListener<News>, News, ?>> {
  public final NewsBannerModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public NewsBannerModule_ProvideAdapter$beautybell_customerReleaseFactory(
      NewsBannerModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public RecyclerViewAdapter<AdapterListener<News>, News, ?> get() {
    // The provider is read on every get(), so each adapter gets the map as provided at that
    // moment.
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    // The diamond lets Java infer ListAdapter's type arguments from the declared return type,
    // including the open wildcard.
    return new ListAdapter<>(viewHolderFactories);
  }
}
