/*
 * Member injector for FeatureInjector; injectMembers makes no assignments to the instance it is
 * given.
 */
package com.symemex.beautybell.feature.notification.dependency;

import dagger.MembersInjector;

public final class FeatureInjector_MembersInjector implements MembersInjector<FeatureInjector> {

    @Override
    public void injectMembers(FeatureInjector instance) {
        // no members to inject
    }
}
