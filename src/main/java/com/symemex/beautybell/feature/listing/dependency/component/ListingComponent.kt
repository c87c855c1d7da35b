/*
 * Declares the listing component, scoped by ModuleScope, which takes its bindings from
 * AppComponent.
 */
package com.symemex.beautybell.feature.listing.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope
import com.symemex.beautybell.feature.listing.dependency.FeatureInjector
import com.brarenix.bella.dependency.component.AppComponent
import dagger.Component

@ModuleScope
@Component(
    dependencies = [
        AppComponent::class
    ]
)
interface ListingComponent {
    fun inject(injector: FeatureInjector)
}
