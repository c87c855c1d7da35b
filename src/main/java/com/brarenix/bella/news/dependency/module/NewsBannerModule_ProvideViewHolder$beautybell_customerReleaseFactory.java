/*
 * Supplies the news banner rows: each get() returns a new NewsBannerViewHolderFactory, which makes
 * NewsBannerViewHolder rows, and the stored module is never read.
 */
package com.brarenix.bella.news.dependency.module;

import com.brarenix.bella.news.view.NewsBannerViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

public final class NewsBannerModule_ProvideViewHolder$beautybell_customerReleaseFactory
    implements Factory<ViewHolderFactory> {
  public final NewsBannerModule module;

  public NewsBannerModule_ProvideViewHolder$beautybell_customerReleaseFactory(
      NewsBannerModule module) {
    this.module = module;
  }

  @Override
  public ViewHolderFactory get() {
    return new NewsBannerViewHolderFactory();
  }
}
