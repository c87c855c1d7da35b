/*
 * Empty abstract Dagger module for the show-image view, declaring no bindings.
 */
package com.symemex.beautybell.feature.showimage.dependency.module

import dagger.Module

@Module
abstract class ShowImageViewModule
