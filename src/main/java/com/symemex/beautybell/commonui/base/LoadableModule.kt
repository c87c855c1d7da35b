/*
 * Declares one hook that receives a FeatureModule to load.
 */
package com.symemex.beautybell.commonui.base

import com.symemex.beautybell.commonui.dependency.FeatureModule

interface LoadableModule {
    fun load(module: FeatureModule)
}
