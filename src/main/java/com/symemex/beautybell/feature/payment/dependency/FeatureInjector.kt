/*
 * Builds the payment feature's Dagger component on top of the application's AppComponent and
 * exposes activity and fragment injectors made from it. inject must run before either injector is
 * read, since both are lateinit and stay unset until then.
 */
package com.symemex.beautybell.feature.payment.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.feature.payment.dependency.component.DaggerPaymentComponent
import com.google.common.collect.ImmutableMap
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.ModuleInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Inject

class FeatureInjector : ModuleInjector {
    @Inject override lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    @Inject override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun inject(app: Application) {
        val component = DaggerPaymentComponent.builder().appComponent(app.appComponent).build()
        // Both injectors share the component's class-to-provider map; the second map, keyed by
        // class name, is left empty.
        activityInjector = DispatchingAndroidInjector_Factory.newInstance(component.mapOfClassOfAndProviderOfFactoryOf, ImmutableMap.of())
        fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(component.mapOfClassOfAndProviderOfFactoryOf, ImmutableMap.of())
    }
}
