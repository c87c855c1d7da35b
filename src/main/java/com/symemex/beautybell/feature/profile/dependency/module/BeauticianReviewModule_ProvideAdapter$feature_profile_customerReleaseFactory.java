/*
 * Dagger factory that supplies the review list adapter from a provider of integer-keyed
 * view-holder factory maps.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class BeauticianReviewModule_ProvideAdapter$feature_profile_customerReleaseFactory implements Factory {
  public final BeauticianReviewModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public BeauticianReviewModule_ProvideAdapter$feature_profile_customerReleaseFactory(
      BeauticianReviewModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // The map is fetched anew on each call and handed to a fresh ListAdapter. Because the class
    // implements the raw Factory type, get returns Object, so callers cast it to the adapter type
    // they expect.
    Map map = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(map);
  }
}
