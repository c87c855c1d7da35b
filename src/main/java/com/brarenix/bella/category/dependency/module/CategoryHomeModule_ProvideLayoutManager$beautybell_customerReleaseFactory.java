/*
 * Dagger factory that returns a new horizontal LinearLayoutManager on each get call, built from
 * the context the provider yields.
 */
package com.brarenix.bella.category.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryHomeModule_ProvideLayoutManager$beautybell_customerReleaseFactory implements Factory {
  public final CategoryHomeModule module;

  public final Provider<Context> contextProvider;

  public CategoryHomeModule_ProvideLayoutManager$beautybell_customerReleaseFactory(
      CategoryHomeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Passing false keeps item order unreversed, so the first item sits at the start edge of the
    // horizontal list.
    return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
  }
}
