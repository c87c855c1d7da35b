package com.symemex.beautybell.feature.address.dependency.module

import dagger.Module

/**
 * Declares no bindings; each screen's view models come from its own module's factories.
 */
@Module
abstract class ViewModelModule
