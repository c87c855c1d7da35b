package com.symemex.beautybell.feature.address.dependency.module

import dagger.Module

/**
 * Empty Dagger module passed as the module argument of the province factories.
 */
@Module
class ProvinceListModule
