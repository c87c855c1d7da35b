/*
 * Dagger factory that returns the same fixed preference name string on every get call; it keeps
 * the module but never reads it.
 */
package com.brarenix.bella.dependency.module;

import dagger.internal.Factory;

public final class PreferenceModule_ProvidePreferenceName$beautybell_customerReleaseFactory implements Factory {
  public final PreferenceModule module;

  public PreferenceModule_ProvidePreferenceName$beautybell_customerReleaseFactory(
      PreferenceModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return "com.brarenix.bella.preferences";
  }
}
