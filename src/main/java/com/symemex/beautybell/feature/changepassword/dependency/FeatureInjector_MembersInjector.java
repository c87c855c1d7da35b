/*
 * Dagger members injector for the change password FeatureInjector; injectMembers leaves the
 * instance unchanged.
 */
package com.symemex.beautybell.feature.changepassword.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector> {

  @Override
  public void injectMembers(FeatureInjector instance) {
  }
}
