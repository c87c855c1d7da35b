/*
 * Declares an empty Dagger module class; the profile factories receive an instance of it.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import dagger.Module

@Module
class UpdateProfileModule
