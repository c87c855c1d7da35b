/*
 * Dagger component for the gallery feature that can use the bindings exposed by AppComponent and
 * installs three gallery modules. FeatureInjector builds it through
 * DaggerGalleryComponent.builder().appComponent(...). @ModuleScope bindings are shared within one
 * component instance.
 */
package com.symemex.beautybell.feature.gallery.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryActivityModule
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryListFragmentModule
import com.symemex.beautybell.feature.gallery.dependency.module.GalleryModule
import com.brarenix.bella.dependency.component.AppComponent
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        GalleryModule::class,
        GalleryActivityModule::class,
        GalleryListFragmentModule::class
    ]
)
@ModuleScope
interface GalleryComponent
