/*
 * Declares CategoryTypeListModule as a Dagger module with no members.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import dagger.Module

@Module
class CategoryTypeListModule
