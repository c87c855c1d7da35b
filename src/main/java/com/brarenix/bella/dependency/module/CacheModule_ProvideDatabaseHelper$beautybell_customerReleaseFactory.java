/*
 * Dagger factory that creates an SQLiteHelper for the cache database from the injected context and
 * the module's cache name and version.
 */
package com.brarenix.bella.dependency.module;

import android.content.Context;

import com.brarenix.bella.SQLiteHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheModule_ProvideDatabaseHelper$beautybell_customerReleaseFactory implements Factory {
  public final CacheModule module;

  public final Provider<Context> contextProvider;

  public CacheModule_ProvideDatabaseHelper$beautybell_customerReleaseFactory(CacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Name and version are read from the module on every call, so each new helper gets the values
    // the module holds at that moment.
    return new SQLiteHelper(context, module.getCacheName(), module.getCacheVersion());
  }
}
