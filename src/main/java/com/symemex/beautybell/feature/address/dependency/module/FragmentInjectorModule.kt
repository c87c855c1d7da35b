package com.symemex.beautybell.feature.address.dependency.module

import dagger.Module

/**
 * Gathers the fragment subcomponents of the address screens; DaggerAddressComponent keys their
 * factories by fragment class.
 */
@Module(includes = [
    AddressListViewModule_ContributeFragment::class,
    SearchLocationViewModule_ContributeFragment::class,
    SearchProvinceViewModule_ContributeFragment::class
])
abstract class FragmentInjectorModule
