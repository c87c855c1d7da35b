/*
 * Dagger factory that builds the gallery's RecyclerView layout manager from a Context provider,
 * returning a new grid manager on each get call.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeauticianGalleryModule_ProvideLayoutManager$feature_profile_customerReleaseFactory implements Factory<RecyclerView.LayoutManager> {
  public final BeauticianGalleryModule module;

  public final Provider<Context> contextProvider;

  public BeauticianGalleryModule_ProvideLayoutManager$feature_profile_customerReleaseFactory(
      BeauticianGalleryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    Context context = contextProvider.get();
    // Span count 3 puts three gallery cells in each row, so eight items fill rows of 3, 3 and 2.
    return new GridLayoutManager(context, 3);
  }
}
