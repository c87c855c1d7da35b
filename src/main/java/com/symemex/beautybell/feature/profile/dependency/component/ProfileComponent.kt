/*
 * Declares the Dagger graph for the profile feature under ModuleScope. It takes outside bindings
 * from AppComponent and its own bindings from the five beautician modules plus
 * AndroidSupportInjectionModule. Callers read only the two dispatching injectors, which
 * FeatureInjector copies out right after building the component.
 */
package com.symemex.beautybell.feature.profile.dependency.component

import android.app.Activity
import androidx.fragment.app.Fragment
import com.symemex.beautybell.common.qualifier.ModuleScope
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianDetailModule
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianGalleryModule
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianProfileViewModule
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianReviewModule
import com.symemex.beautybell.feature.profile.dependency.module.BeauticianServiceModule
import com.brarenix.bella.dependency.component.AppComponent
import dagger.Component
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * Because AppComponent is a component dependency, only what AppComponent exposes can be injected
 * here, and the builder needs an AppComponent instance before build().
 */
@Component(
    dependencies = [(AppComponent::class)],
    modules = arrayOf(
        AndroidSupportInjectionModule::class,
        BeauticianDetailModule::class,
        BeauticianGalleryModule::class,
        BeauticianServiceModule::class,
        BeauticianReviewModule::class,
        BeauticianProfileViewModule::class
    )
)
@ModuleScope
interface ProfileComponent {
    /**
     * AndroidSupportInjectionModule supplies the injector maps behind these two properties.
     */
    val activityInjector: DispatchingAndroidInjector<Activity>
    val fragmentInjector: DispatchingAndroidInjector<Fragment>
}
