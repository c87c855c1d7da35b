package com.brarenix.bella.news.dependency.module;

import com.brarenix.bella.news.view.NewsBannerViewHolderFactory;

import dagger.internal.Factory;

public final class NewsBannerModule_ProvideViewHolder$beautybell_customerReleaseFactory
    implements Factory<NewsBannerViewHolderFactory> {
  public final NewsBannerModule module;

  public NewsBannerModule_ProvideViewHolder$beautybell_customerReleaseFactory(
      NewsBannerModule module) {
    this.module = module;
  }

  @Override
  public NewsBannerViewHolderFactory get() {
    return new NewsBannerViewHolderFactory();
  }
}
