/*
 * Builds the review feature's Dagger component from the application's shared component, then fills
 * this injector's two dispatching injectors from it, so that injection of InputReviewActivity can
 * be routed to the feature's subcomponent factory. Call inject before either lateinit injector is
 * read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.symemex.beautybell.feature.review.dependency

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.feature.review.dependency.component.DaggerReviewComponent
import com.symemex.beautybell.feature.review.view.InputReviewActivity
import com.google.common.collect.ImmutableBiMap
import com.brarenix.bella.dependency.ModuleInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.AndroidInjector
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
        DaggerReviewComponent
                .builder()
                .appComponent(app.appComponent)
                .build()
                .apply {
                    activityInjector =
                            DispatchingAndroidInjector_Factory.newInstance(
                                    ImmutableBiMap.of<Class<*>, Provider<AndroidInjector.Factory<*>>>(InputReviewActivity::class.java, inputReviewActivitySubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>),
                                    ImmutableBiMap.of()
                            )
                    fragmentInjector =
                            DispatchingAndroidInjector_Factory.newInstance(
                                    ImmutableBiMap.of<Class<*>, Provider<AndroidInjector.Factory<*>>>(InputReviewActivity::class.java, inputReviewActivitySubcomponentFactoryProvider as Provider<AndroidInjector.Factory<*>>),
                                    ImmutableBiMap.of()
                            )
                }
    }
}
