/*
 * Empty Dagger module whose instance goes to the category-type view-model factory.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import dagger.Module

@Module
class CategoryTypeModule
