/*
 * Dagger factory for the service row: each get call returns a new
 * BeauticianServiceListViewHolderFactory from its no-argument constructor, so every request yields
 * a separate instance.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.feature.profile.view.BeauticianServiceListViewHolderFactory;

import dagger.internal.Factory;

public final class BeauticianServiceModule_ProvideViewHolder$feature_profile_customerReleaseFactory implements Factory<BeauticianServiceListViewHolderFactory> {
  public final BeauticianServiceModule module;

  public BeauticianServiceModule_ProvideViewHolder$feature_profile_customerReleaseFactory(
      BeauticianServiceModule module) {
    this.module = module;
  }

  @Override
  public BeauticianServiceListViewHolderFactory get() {
    return new BeauticianServiceListViewHolderFactory();
  }
}
