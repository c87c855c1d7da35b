/*
 * Dagger factory that supplies the gallery list adapter, holding the module and a provider of
 * integer-keyed view-holder factory maps.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class BeauticianGalleryModule_ProvideAdapter$feature_profile_customerReleaseFactory implements Factory {
  public final BeauticianGalleryModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public BeauticianGalleryModule_ProvideAdapter$feature_profile_customerReleaseFactory(
      BeauticianGalleryModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // The map is read from the provider on each call and passed straight to a new ListAdapter, so
    // each adapter gets whatever map the provider returns at that moment. Because the class
    // implements the raw Factory type, get returns Object and callers must cast it.
    Map map = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(map);
  }
}
