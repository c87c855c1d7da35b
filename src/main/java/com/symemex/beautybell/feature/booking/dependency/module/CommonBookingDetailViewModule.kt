/*
 * Abstract Dagger module that declares no bindings, so including it adds nothing.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import dagger.Module

@Module
abstract class CommonBookingDetailViewModule
