/*
 * Registers OnboardActivity with Dagger Android, so a generated subcomponent can inject it through
 * the feature's activity injector.
 */
package com.symemex.beautybell.feature.onboard.dependency.module

import com.symemex.beautybell.feature.onboard.view.OnboardActivity
import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class OnboardViewModule {
    @ContributesAndroidInjector
    abstract fun contributeOnboardActivity(): OnboardActivity
}
