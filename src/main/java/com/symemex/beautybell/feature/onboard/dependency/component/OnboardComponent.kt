/*
 * Declares the onboard feature's Dagger graph, scoped with ModuleScope and taking shared bindings
 * from AppComponent. Its single entry point fills a FeatureInjector, and AndroidInjectionModule
 * supplies the injector maps.
 */
package com.symemex.beautybell.feature.onboard.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope
import com.symemex.beautybell.feature.onboard.dependency.FeatureInjector
import com.symemex.beautybell.feature.onboard.dependency.module.OnboardViewModule
import com.brarenix.bella.dependency.component.AppComponent
import dagger.Component
import dagger.android.AndroidInjectionModule

@ModuleScope
@Component(
        dependencies = [AppComponent::class],
        modules = [AndroidInjectionModule::class, OnboardViewModule::class]
)
interface OnboardComponent {
    fun inject(injector: FeatureInjector)
}
