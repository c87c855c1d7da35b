/*
 * Builds the beautician feature's Dagger component on top of the application's app component, then
 * turns two of its injector factory providers into dispatching injectors. Both lateinit injector
 * properties are filled only by inject, so reading either before inject has run throws. Each
 * injector maps SearchBeauticianActivity and SearchBeauticianFragment to the component's
 * providers.
 */
package com.symemex.beautybell.feature.beautician.dependency

import android.app.Activity

import androidx.fragment.app.Fragment

import com.symemex.beautybell.feature.beautician.dependency.component.DaggerBeauticianComponent
import com.symemex.beautybell.feature.beautician.view.SearchBeauticianActivity
import com.symemex.beautybell.feature.beautician.view.SearchBeauticianFragment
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
        // The builder needs app.appComponent, so the application's own component must already
        // exist when inject is called.
        val component = DaggerBeauticianComponent.builder()
            .appComponent(app.appComponent)
            .build()
        // The first map is keyed by class and the second, empty ImmutableMap is the string-keyed
        // map, so lookups resolve by class alone.
        activityInjector = DispatchingAndroidInjector_Factory.newInstance(
            ImmutableMap.of(
                SearchBeauticianActivity::class.java, component.searchBeauticianActivityInjectorFactoryProvider,
                SearchBeauticianFragment::class.java, component.searchBeauticianFragmentInjectorFactoryProvider
            ),
            ImmutableMap.of()
        )
        fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(
            ImmutableMap.of(
                SearchBeauticianActivity::class.java, component.searchBeauticianActivityInjectorFactoryProvider,
                SearchBeauticianFragment::class.java, component.searchBeauticianFragmentInjectorFactoryProvider
            ),
            ImmutableMap.of()
        )
    }
}
