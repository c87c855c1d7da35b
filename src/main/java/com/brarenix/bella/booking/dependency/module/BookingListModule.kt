/*
 * Empty Dagger module; both booking-list factories hold an instance of it but never use it.
 */
package com.brarenix.bella.booking.dependency.module

import dagger.Module

@Module
class BookingListModule {
}
