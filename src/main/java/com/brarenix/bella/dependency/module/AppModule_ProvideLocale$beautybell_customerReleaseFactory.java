/*
 * Dagger factory that builds a new Locale on each get call from two string resources of the
 * Application, one for the language and one for the country.
 */
package com.brarenix.bella.dependency.module;

import com.brarenix.bella.Application;
import com.brarenix.bella.R;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class AppModule_ProvideLocale$beautybell_customerReleaseFactory implements Factory {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvideLocale$beautybell_customerReleaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    // Both strings are looked up on every call, so the resource qualifiers active when get runs
    // decide their values.
    return new Locale(
        application.getString(R.string.language), application.getString(R.string.country));
  }
}
