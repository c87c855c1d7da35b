package com.brarenix.bella.beautician.dependency.module;

import com.brarenix.bella.beautician.view.viewholder.TopBeauticianViewHolderFactory;

import dagger.internal.Factory;

/**
 * Returns a new TopBeauticianViewHolderFactory on every get(), and nothing is cached between
 * calls.
 */
public final class TopBeauticianModule_ProvideViewHolder$beautybell_customerReleaseFactory
    implements Factory<TopBeauticianViewHolderFactory> {
  public final TopBeauticianModule module;

  public TopBeauticianModule_ProvideViewHolder$beautybell_customerReleaseFactory(
      TopBeauticianModule module) {
    this.module = module;
  }

  @Override
  public TopBeauticianViewHolderFactory get() {
    return new TopBeauticianViewHolderFactory();
  }
}
