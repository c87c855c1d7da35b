/*
 * Member injector for FeatureInjector whose injectMembers assigns nothing, so the instance is left
 * as given.
 */
package com.symemex.beautybell.feature.listing.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector> {
  @Override
  public void injectMembers(FeatureInjector instance) {
  }
}
