package com.brarenix.bella.news.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.ListAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class NewsBannerModule_ProvideAdapter$beautybell_customerReleaseFactory
    implements Factory<ListAdapter> {
  public final NewsBannerModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public NewsBannerModule_ProvideAdapter$beautybell_customerReleaseFactory(
      NewsBannerModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public ListAdapter get() {
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(viewHolderFactories);
  }
}
