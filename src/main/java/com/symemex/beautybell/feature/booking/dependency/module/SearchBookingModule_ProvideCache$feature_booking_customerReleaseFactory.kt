/*
 * Opens the writable database from the provided SQLiteOpenHelper and returns a booking Cache keyed
 * by ListRequest. The Cache is backed by a BookingListDataSource given the name searched_bookings.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.cache.BookingListDataSource
import dagger.internal.Factory
import javax.inject.Provider

class `SearchBookingModule_ProvideCache$feature_booking_customerReleaseFactory`(
    @JvmField val module: SearchBookingModule,
    @JvmField val databaseHelper: Provider<SQLiteOpenHelper>,
) : Factory<Any> {
    override fun get(): Any {
        // Getting writableDatabase can create or upgrade the database on first access, so this
        // call may do disk work.
        val writableDatabase = databaseHelper.get().writableDatabase
        val cache: Cache<ListRequest, Booking> =
            Cache(BookingListDataSource("searched_bookings", writableDatabase), 2592000)
        return cache
    }
}
