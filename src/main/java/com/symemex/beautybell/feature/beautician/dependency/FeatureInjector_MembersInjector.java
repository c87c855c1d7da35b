/*
 * Dagger members injector for FeatureInjector; injectMembers assigns nothing to the instance it
 * gets.
 */
package com.symemex.beautybell.feature.beautician.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector>
{
    @Override
    public void injectMembers(FeatureInjector instance) { }
}
