/*
 * Dagger factory that supplies the service list adapter, which unlike the review and gallery lists
 * is a BeauticianServiceListAdapter rather than the plain ListAdapter.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.feature.profile.view.BeauticianServiceListAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class BeauticianServiceModule_ProvideAdapter$feature_profile_customerReleaseFactory implements Factory {
  public final BeauticianServiceModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public BeauticianServiceModule_ProvideAdapter$feature_profile_customerReleaseFactory(
      BeauticianServiceModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    Map map = viewHolderFactoriesProvider.get();
    // The view-holder factory map is read from the provider on every call and passed to a new
    // adapter. The raw Factory type makes get return Object, so callers must cast it.
    return new BeauticianServiceListAdapter<>(map);
  }
}
