/*
 * Dagger factory that builds the review list's layout manager from a Context provider and returns
 * a new linear manager on each get call.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeauticianReviewModule_ProvideLayoutManager$feature_profile_customerReleaseFactory implements Factory<RecyclerView.LayoutManager> {
  public final BeauticianReviewModule module;

  public final Provider<Context> contextProvider;

  public BeauticianReviewModule_ProvideLayoutManager$feature_profile_customerReleaseFactory(
      BeauticianReviewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    Context context = contextProvider.get();
    // Orientation 1 is RecyclerView's vertical constant and false turns off reversed layout, so
    // reviews stack top to bottom with the first item at the top.
    return new LinearLayoutManager(context, 1, false);
  }
}
