/*
 * Members injector for FeatureInjector whose injectMembers returns at once and sets nothing on the
 * instance.
 */
package com.symemex.beautybell.feature.profile.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector> {

  @Override
  public void injectMembers(FeatureInjector instance) {}
}
