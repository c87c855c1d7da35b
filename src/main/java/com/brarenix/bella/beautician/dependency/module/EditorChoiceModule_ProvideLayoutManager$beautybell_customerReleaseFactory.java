/*
 * Supplies a RecyclerView layout manager that places items in a single horizontal row in normal,
 * not reversed, order, creating a new manager for each get call.
 */
package com.brarenix.bella.beautician.dependency.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorChoiceModule_ProvideLayoutManager$beautybell_customerReleaseFactory
    implements Factory<RecyclerView.LayoutManager> {
  public final EditorChoiceModule module;

  public final Provider<Context> contextProvider;

  public EditorChoiceModule_ProvideLayoutManager$beautybell_customerReleaseFactory(
      EditorChoiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The context comes from the provider on each call, so each manager is built with the context
    // the provider returns at that time.
    Context context = contextProvider.get();
    return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
  }
}
