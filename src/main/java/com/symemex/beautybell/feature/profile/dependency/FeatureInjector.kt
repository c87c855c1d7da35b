/*
 * Connects the profile feature to the app's Android injection. inject builds a ProfileComponent on
 * top of the application's AppComponent, then copies the component's activity and fragment
 * injectors into the two properties, so neither property can be used until inject has run.
 */
package com.symemex.beautybell.feature.profile.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.feature.profile.dependency.component.DaggerProfileComponent
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.ModuleInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class FeatureInjector : ModuleInjector {
    @Inject
    override lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun inject(application: Application) {
        val appComponent = DaggerProfileComponent
            .builder()
            .appComponent(application.appComponent)
            .build()
        // Reading either lateinit property before this point throws
        // UninitializedPropertyAccessException; each inject call builds a new component and
        // replaces both injectors.
        activityInjector = appComponent.activityInjector
        fragmentInjector = appComponent.fragmentInjector
    }
}
