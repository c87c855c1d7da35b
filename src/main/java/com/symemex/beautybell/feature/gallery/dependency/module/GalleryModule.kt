/*
 * Dagger module listed in GalleryComponent; the provider factories in this package take an
 * instance of it.
 */
package com.symemex.beautybell.feature.gallery.dependency.module

import dagger.Module

@Module
class GalleryModule
