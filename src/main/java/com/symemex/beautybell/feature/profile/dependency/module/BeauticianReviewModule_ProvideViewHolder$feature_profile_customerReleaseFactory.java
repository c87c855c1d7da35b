/*
 * Dagger factory for the review row: each get call returns a new
 * BeauticianReviewListViewHolderFactory from its no-argument constructor, so every request yields
 * a separate instance.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.feature.profile.view.BeauticianReviewListViewHolderFactory;

import dagger.internal.Factory;

public final class BeauticianReviewModule_ProvideViewHolder$feature_profile_customerReleaseFactory implements Factory<BeauticianReviewListViewHolderFactory> {
  public final BeauticianReviewModule module;

  public BeauticianReviewModule_ProvideViewHolder$feature_profile_customerReleaseFactory(
      BeauticianReviewModule module) {
    this.module = module;
  }

  @Override
  public BeauticianReviewListViewHolderFactory get() {
    return new BeauticianReviewListViewHolderFactory();
  }
}
