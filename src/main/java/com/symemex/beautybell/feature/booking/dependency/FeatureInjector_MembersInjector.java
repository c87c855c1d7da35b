/*
 * Member injector for FeatureInjector. injectMembers assigns no fields and leaves the instance it
 * is given as it was.
 */
package com.symemex.beautybell.feature.booking.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector> {
  @Override
  public void injectMembers(FeatureInjector instance) {
  }
}
