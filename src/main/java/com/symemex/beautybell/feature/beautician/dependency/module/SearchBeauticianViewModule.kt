package com.symemex.beautybell.feature.beautician.dependency.module

import dagger.Module

/**
 * Abstract, so Dagger never instantiates it. Only abstract or static bindings fit here.
 */
@Module
abstract class SearchBeauticianViewModule
