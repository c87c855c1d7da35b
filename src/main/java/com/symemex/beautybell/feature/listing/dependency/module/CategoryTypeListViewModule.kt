/*
 * Declares CategoryTypeListViewModule as an abstract Dagger module with no members.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import dagger.Module

@Module
abstract class CategoryTypeListViewModule
