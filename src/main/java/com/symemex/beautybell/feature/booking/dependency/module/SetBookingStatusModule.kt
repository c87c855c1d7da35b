/*
 * Declares a concrete Dagger module class that, as shown, has no provider methods.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import dagger.Module

@Module
class SetBookingStatusModule
