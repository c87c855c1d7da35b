package com.symemex.beautybell.feature.address.dependency.module

import dagger.Module

/**
 * Empty Dagger module with no members, included in AddressComponent's module list.
 */
@Module
class UpdateAddressModule
