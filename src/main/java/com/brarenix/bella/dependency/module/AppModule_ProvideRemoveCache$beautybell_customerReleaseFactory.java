/*
 * Dagger factory that creates a new RemoveCacheViewModelImpl on each get call, handing it the
 * SQLiteOpenHelper taken from the provider.
 */
package com.brarenix.bella.dependency.module;

import android.database.sqlite.SQLiteOpenHelper;

import com.brarenix.bella.RemoveCacheViewModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideRemoveCache$beautybell_customerReleaseFactory implements Factory {
  public final AppModule module;

  public final Provider<SQLiteOpenHelper> databaseHelperProvider;

  public AppModule_ProvideRemoveCache$beautybell_customerReleaseFactory(AppModule module,
      Provider<SQLiteOpenHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Object get() {
    // The helper is fetched when the view model is created; whether it is shared with other users
    // depends on how that binding is scoped.
    return new RemoveCacheViewModelImpl(databaseHelperProvider.get());
  }
}
