/*
 * Declares ServiceCategoryViewModule as an abstract Dagger module with an empty body.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import dagger.Module

@Module
abstract class ServiceCategoryViewModule
