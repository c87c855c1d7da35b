/*
 * Dagger module that declares no provider methods and so contributes no bindings.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import dagger.Module

@Module
class ArtisanDetailModule {

}
