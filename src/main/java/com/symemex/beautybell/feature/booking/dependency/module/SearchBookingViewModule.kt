/*
 * Declares an abstract Dagger module that, as shown, contributes no bindings.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import dagger.Module

@Module
abstract class SearchBookingViewModule
