/*
 * Builds the booking feature's Dagger component from the app component and derives both
 * dispatching injectors from its injectorFactories map, each with an empty string-keyed map. The
 * lateinit fields are set inside inject, so reading them earlier throws.
 */
package com.symemex.beautybell.feature.booking.dependency

import android.app.Activity

import androidx.fragment.app.Fragment

import com.symemex.beautybell.feature.booking.dependency.component.DaggerBookingComponent
import com.google.common.collect.ImmutableMap
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.ModuleInjector

import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

import javax.inject.Inject

class FeatureInjector : ModuleInjector {

    @Inject
    override lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun inject(app: Application) {
        DaggerBookingComponent.builder()
            .appComponent(app.appComponent)
            .build().also {
                // injectorFactories is called once per injector, so each injector gets the map
                // from its own call.
                activityInjector = DispatchingAndroidInjector_Factory.newInstance(it.injectorFactories(), ImmutableMap.of())
                fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(it.injectorFactories(), ImmutableMap.of())
            }
    }
}
