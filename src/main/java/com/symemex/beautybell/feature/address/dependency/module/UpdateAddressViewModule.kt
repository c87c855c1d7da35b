/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package com.symemex.beautybell.feature.address.dependency.module

import dagger.Module

@Module
abstract class UpdateAddressViewModule
