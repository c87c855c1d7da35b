/*
 * Dagger factory that builds a UserMapper for the profile update flow. Each get call reads the
 * current Locale from its provider and passes it to a new mapper, so the mapper uses whatever
 * locale the provider returns at that moment.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.data.UserMapper;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class UpdateProfileModule_ProvideMapper$feature_profile_customerReleaseFactory implements Factory<UserMapper> {
  public final UpdateProfileModule module;

  public final Provider<Locale> localeProvider;

  public UpdateProfileModule_ProvideMapper$feature_profile_customerReleaseFactory(
      UpdateProfileModule module, Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public UserMapper get() {
    Locale locale = localeProvider.get();
    return new UserMapper(locale);
  }
}
