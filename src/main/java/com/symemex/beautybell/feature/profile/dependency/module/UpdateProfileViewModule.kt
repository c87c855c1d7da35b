/*
 * Abstract Dagger module that declares no bindings in this code.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import dagger.Module

@Module
abstract class UpdateProfileViewModule
