/*
 * Dagger factory that supplies the Application itself as the Context binding. It fetches the
 * Application from the provider on every get call.
 */
package com.brarenix.bella.dependency.module;

import com.brarenix.bella.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideContext$beautybell_customerReleaseFactory implements Factory {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvideContext$beautybell_customerReleaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    // A null Application is rejected here with a NullPointerException, so injected code never
    // receives a null Context from this binding.
    if (application == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return application;
  }
}
