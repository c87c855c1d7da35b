/*
 * Injection hook for FeatureInjector; its injectMembers sets no fields and leaves the instance
 * unchanged.
 */
package com.symemex.beautybell.feature.news.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector> {
  @Override
  public void injectMembers(FeatureInjector instance) {
  }
}
