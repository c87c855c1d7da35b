package com.symemex.beautybell.feature.address.dependency.module

import dagger.Module

/**
 * Abstract Dagger module class that declares no bindings of its own.
 */
@Module
abstract class SearchLocationViewModule
