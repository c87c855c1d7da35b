/*
 * Builds the list adapter for beautician items each time get is called. It fetches a map of
 * view-holder factories, keyed by integer, from the injected provider and passes that map to a new
 * ListAdapter, so every call returns a separate adapter.
 */
package com.brarenix.bella.beautician.dependency.module;

import com.symemex.beautybell.commonui.view.list.ListAdapter;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.commonui.view.list.AdapterListener;
import com.symemex.beautybell.data.model.Beautician;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class EditorChoiceModule_ProvideAdapter$beautybell_customerReleaseFactory
    implements Factory<RecyclerViewAdapter<AdapterListener<Beautician>, Beautician, ?>> {
  public final EditorChoiceModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public EditorChoiceModule_ProvideAdapter$beautybell_customerReleaseFactory(
      EditorChoiceModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public RecyclerViewAdapter<AdapterListener<Beautician>, Beautician, ?> get() {
    // The map is fetched on every call rather than kept in a field, so each adapter gets whatever
    // map the provider yields at that moment.
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ListAdapter<>(viewHolderFactories);
  }
}
