/*
 * Satisfies MembersInjector for FeatureInjector; DaggerOnboardComponent.inject assigns that type's
 * injector fields instead.
 */
package com.symemex.beautybell.feature.onboard.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector> {
  @Override
  public void injectMembers(FeatureInjector instance) {
    // nothing is injected here
  }
}
