/*
 * Builds the address feature's Dagger component from the application's AppComponent and copies its
 * activity and fragment dispatching injectors into the two ModuleInjector properties. Both
 * lateinit properties throw if read before inject has run.
 */
package com.symemex.beautybell.feature.address.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.feature.address.dependency.component.DaggerAddressComponent
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.ModuleInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class FeatureInjector : ModuleInjector {
    @Inject override lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    @Inject override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun inject(app: Application) {
        // Each call builds a fresh component, so repeated calls replace both injectors.
        val component =  DaggerAddressComponent.builder()
                .appComponent(app.appComponent)
                .build()

        activityInjector = component.activityInjector()
        fragmentInjector = component.fragmentInjector()
    }

}
