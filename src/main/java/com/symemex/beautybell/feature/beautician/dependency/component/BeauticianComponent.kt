/*
 * An empty, module-scoped Dagger component for the beautician feature.
 */
package com.symemex.beautybell.feature.beautician.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope

import dagger.Component

@ModuleScope
@Component
interface BeauticianComponent
