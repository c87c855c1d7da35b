/*
 * Dagger factory that supplies the app type. Its get method returns AppType.CUSTOMER on every
 * call, whatever the Application is.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.data.model.AppType;
import com.brarenix.bella.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AppType$beautybell_customerReleaseFactory implements Factory {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_AppType$beautybell_customerReleaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // The Application is still requested and its result dropped, so a provider that fails makes
    // this call fail as well.
    applicationProvider.get();
    return Preconditions.checkNotNull(
        AppType.CUSTOMER, "Cannot return null from a non-@Nullable @Provides method");
  }
}
