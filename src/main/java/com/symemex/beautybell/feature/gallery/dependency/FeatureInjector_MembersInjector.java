/*
 * Member injector for FeatureInjector; injectMembers sets no fields and returns without touching
 * the instance.
 */
package com.symemex.beautybell.feature.gallery.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector> {

  @Override
  public void injectMembers(FeatureInjector instance) {
  }
}
