/*
 * Gives the onboard feature its own Dagger graph. inject builds an OnboardComponent on top of the
 * application's AppComponent and then injects this object, which fills the two dispatching
 * injectors that ModuleInjector exposes.
 */
package com.symemex.beautybell.feature.onboard.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.feature.onboard.dependency.component.DaggerOnboardComponent
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.ModuleInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class FeatureInjector : ModuleInjector {
    @Inject
    override lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    @Inject
    override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Must run before either injector is read, because until then the lateinit properties throw on
     * access.
     */
    override fun inject(application: Application) {
        DaggerOnboardComponent.builder()
                .appComponent(application.appComponent)
                .build()
                .inject(this)
    }
}
