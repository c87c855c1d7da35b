/*
 * Describes a feature by its split name, its display name and its injector class name.
 */
package com.symemex.beautybell.commonui.dependency

interface FeatureModule {
    fun getName(): String
    fun getDisplayName() : String
    fun getInjectorClassName(): String
}
