/*
 * Dagger component declaration for the review feature, in ModuleScope, declaring no provisions.
 */
package com.symemex.beautybell.feature.review.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope
import dagger.Component

@ModuleScope
@Component(
)
interface ReviewComponent {
}
