/*
 * Wires the change-password feature into the app's Android injection. inject builds the feature's
 * Dagger component on top of the application's appComponent. It then replaces both dispatching
 * injectors with ones that route ChangePasswordActivity to the component's activity subcomponent
 * factory. Both injector properties are lateinit and stay unset until inject runs, so the host
 * must call inject before reading either of them.
 */
package com.symemex.beautybell.feature.changepassword.dependency

import android.app.Activity

import androidx.fragment.app.Fragment

import com.symemex.beautybell.feature.changepassword.dependency.component.DaggerChangePasswordComponent
import com.symemex.beautybell.feature.changepassword.view.ChangePasswordActivity
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.ModuleInjector

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

import java.util.Collections

import javax.inject.Inject
import javax.inject.Provider

class FeatureInjector : ModuleInjector {

    @Inject
    override lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Each call builds a new component and assigns new instances to both injector properties.
     */
    override fun inject(app: Application) {
        DaggerChangePasswordComponent
                .builder()
                .appComponent(app.appComponent)
                .build()
                .also {
                    // The cast is unchecked because of erasure, so a wrong factory type fails only
                    // when the injector calls it; the empty string-keyed map leaves the class key
                    // as the only route.
                    @Suppress("UNCHECKED_CAST")
                    val factory = it.activitySubcomponentFactory as Provider<AndroidInjector.Factory<*>>
                    // Both injectors are built from the same class-keyed injector map
                    activityInjector = DispatchingAndroidInjector_Factory.newInstance(
                            Collections.singletonMap(
                                    ChangePasswordActivity::class.java,
                                    factory
                            ),
                            Collections.emptyMap()
                    )
                    fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(
                            Collections.singletonMap(
                                    ChangePasswordActivity::class.java,
                                    factory
                            ),
                            Collections.emptyMap()
                    )
                }
    }
}
