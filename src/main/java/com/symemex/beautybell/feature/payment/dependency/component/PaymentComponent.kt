/*
 * Dagger component for the payment feature, scoped with ModuleScope and drawing on the bindings
 * AppComponent exposes.
 */
package com.symemex.beautybell.feature.payment.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope
import com.brarenix.bella.dependency.component.AppComponent
import dagger.Component

@ModuleScope
@Component(dependencies = arrayOf(AppComponent::class))
interface PaymentComponent
