/*
 * Builds the gallery feature's Dagger component on top of the application's AppComponent and
 * exposes two dispatching injectors that send activity and fragment injection to that component's
 * factories. inject(app) must run before either injector is read. Both fields are lateinit, so
 * reading one earlier throws UninitializedPropertyAccessException. They carry @Inject but are
 * assigned directly in inject().
 */
package com.symemex.beautybell.feature.gallery.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.feature.gallery.dependency.component.DaggerGalleryComponent
import com.symemex.beautybell.feature.gallery.view.GalleryListActivity
import com.symemex.beautybell.feature.gallery.view.GalleryListFragment
import com.google.common.collect.ImmutableBiMap
import com.google.common.collect.ImmutableMap
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.ModuleInjector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Inject
import javax.inject.Provider

class FeatureInjector : ModuleInjector {
    @Inject
    override lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    override lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    override fun inject(app: Application) {
        val component = DaggerGalleryComponent.builder()
            .appComponent(app.appComponent)
            .build()
        // No injector factories are keyed by class name
        val stringKeyedFactories = ImmutableBiMap.of<String, Provider<AndroidInjector.Factory<*>>>()
        // ImmutableMap.of takes alternating keys and values, so this map has two entries:
        // GalleryListActivity maps to the activity factory and GalleryListFragment maps to the
        // fragment factory. A repeated key would make of() throw IllegalArgumentException. The
        // dispatcher picks a factory by the class of the object it is asked to inject.
        activityInjector = DispatchingAndroidInjector_Factory.newInstance<Activity>(
            ImmutableMap.of<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                GalleryListActivity::class.java, component.activityInjectorFactory,
                GalleryListFragment::class.java, component.fragmentInjectorFactory
            ),
            stringKeyedFactories
        )
        fragmentInjector = DispatchingAndroidInjector_Factory.newInstance<Fragment>(
            ImmutableMap.of<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                GalleryListActivity::class.java, component.activityInjectorFactory,
                GalleryListFragment::class.java, component.fragmentInjectorFactory
            ),
            stringKeyedFactories
        )
    }
}
