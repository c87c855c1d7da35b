/*
 * Dagger factory for the review list's loading row: each get call returns a new
 * LoadingViewHolderFactory from its no-argument constructor, never a shared one.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;

import dagger.internal.Factory;

public final class BeauticianReviewModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory implements Factory<LoadingViewHolderFactory> {
  public final BeauticianReviewModule module;

  public BeauticianReviewModule_ProvideLoadingViewHolder$feature_profile_customerReleaseFactory(
      BeauticianReviewModule module) {
    this.module = module;
  }

  @Override
  public LoadingViewHolderFactory get() {
    return new LoadingViewHolderFactory();
  }
}
