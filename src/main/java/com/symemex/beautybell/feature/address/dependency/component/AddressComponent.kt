/*
 * Declares the address feature's Dagger component, which draws shared objects from AppComponent
 * and combines the Android injection module with the feature's modules. It exposes only the two
 * dispatching injectors, which FeatureInjector reads right after building it.
 */
package com.symemex.beautybell.feature.address.dependency.component

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.common.qualifier.ModuleScope
import com.symemex.beautybell.feature.address.dependency.module.*
import com.brarenix.bella.dependency.component.AppComponent
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.DispatchingAndroidInjector

/**
 * ModuleScope makes each scoped binding a single instance per built component.
 */
@ModuleScope
@Component(dependencies = [(AppComponent::class)],
        modules = [
            (AndroidInjectionModule::class),
            (ActivityInjectorModule::class),
            (FragmentInjectorModule::class),
            (ViewModelModule::class),
            (AddressListModule::class),
            (ProvinceListModule::class),
            (SearchLocationModule::class),
            (UpdateAddressModule::class),
            (LocationPickerViewModule::class)
        ]
)
interface AddressComponent {
    fun activityInjector(): DispatchingAndroidInjector<Activity>
    fun fragmentInjector(): DispatchingAndroidInjector<Fragment>
}
