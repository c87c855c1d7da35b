/*
 * Declares a ModuleScope Dagger component that lists no modules and exposes no bindings.
 */
package com.symemex.beautybell.feature.booking.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope
import dagger.Component

@Component
@ModuleScope
interface BookingComponent
