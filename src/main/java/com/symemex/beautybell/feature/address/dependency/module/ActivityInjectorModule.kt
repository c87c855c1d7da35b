package com.symemex.beautybell.feature.address.dependency.module

import dagger.Module

/**
 * Gathers the activity subcomponents of the address screens; DaggerAddressComponent keys their
 * factories by activity class.
 */
@Module(includes = [
    AddressListViewModule_ContributeActivity::class,
    UpdateAddressViewModule_ContributeActivity::class,
    SearchLocationViewModule_ContributeActivity::class,
    SearchProvinceViewModule_ContributeActivity::class
])
abstract class ActivityInjectorModule
