/*
 * Abstract Dagger module listed in GalleryComponent; it declares no bindings itself.
 */
package com.symemex.beautybell.feature.gallery.dependency.module

import dagger.Module

@Module
abstract class GalleryListFragmentModule
