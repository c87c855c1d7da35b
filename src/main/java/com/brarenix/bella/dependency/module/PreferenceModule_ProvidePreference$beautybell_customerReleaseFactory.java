/*
 * Dagger factory that builds a new UserPreferenceImpl on each get call. It combines the injected
 * context with the preference file name, and both are fetched from their providers at that moment.
 */
package com.brarenix.bella.dependency.module;

import android.content.Context;

import com.symemex.beautybell.data.UserPreferenceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePreference$beautybell_customerReleaseFactory implements Factory {
  public final PreferenceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<String> preferenceNameProvider;

  public PreferenceModule_ProvidePreference$beautybell_customerReleaseFactory(
      PreferenceModule module, Provider<Context> contextProvider,
      Provider<String> preferenceNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceNameProvider = preferenceNameProvider;
  }

  @Override
  public Object get() {
    // Each provider is asked exactly once per call, with the context fetched before the name.
    Context context = contextProvider.get();
    // With the name factory in this package the name is "com.brarenix.bella.preferences".
    String preferenceName = preferenceNameProvider.get();
    // A new instance is made on every call, so any state shared between instances can only come
    // from the name and context they are given.
    return new UserPreferenceImpl(context, preferenceName);
  }
}
