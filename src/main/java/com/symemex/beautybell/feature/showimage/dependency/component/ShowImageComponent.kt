/*
 * Dagger component declaration for the show-image feature, in ModuleScope, with no declared
 * provisions.
 */
package com.symemex.beautybell.feature.showimage.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope
import dagger.Component

@ModuleScope
@Component
interface ShowImageComponent {
}
