/*
 * Builds the show-image feature's Dagger component from the application's shared component. It
 * then fills this injector's activity and fragment dispatching injectors, each from a single-entry
 * map keyed by ShowImageActivity. Call inject before either lateinit injector is read, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.symemex.beautybell.feature.showimage.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.feature.showimage.dependency.component.DaggerShowImageComponent
import com.symemex.beautybell.feature.showimage.view.ShowImageActivity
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
     * Each call builds a new component from app.appComponent.
     */
    override fun inject(app: com.brarenix.bella.Application) {
        DaggerShowImageComponent
                .builder()
                .appComponent(app.appComponent)
                .build()
                .apply {
                    // Collections.singletonMap gives an immutable one-entry map; the cast widens
                    // the subcomponent factory provider to the wildcard type the map needs, and
                    // the empty second map adds no string-keyed entries.
                    activityInjector =
                            DispatchingAndroidInjector_Factory.newInstance(
                                    Collections.singletonMap(ShowImageActivity::class.java, showImageActivitySubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>),
                                    Collections.emptyMap()
                            )

                    fragmentInjector =
                            DispatchingAndroidInjector_Factory.newInstance(
                                    Collections.singletonMap(ShowImageActivity::class.java, showImageActivitySubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>),
                                    Collections.emptyMap()
                            )
                }
    }
}
