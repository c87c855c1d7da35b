package com.symemex.beautybell.feature.booking.dependency.module

import dagger.Module

/**
 * Dependency Injection module for providing booking data.
 */
@Module
class SearchBookingModule
