/*
 * Supplies the booking-list Cache. Each get() takes the SQLiteOpenHelper from its provider and
 * wraps a BookingListDataSource named "bookings" over the writable database in a new Cache, with
 * 2592000 as the second argument.
 */
package com.brarenix.bella.booking.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.cache.BookingListDataSource
import com.symemex.beautybell.data.model.Booking
import dagger.internal.Factory
import javax.inject.Provider

class `BookingListModule_ProvideCache$beautybell_customerReleaseFactory`(
  private val `module`: BookingListModule,
  private val dbHelperProvider: Provider<SQLiteOpenHelper>
) : Factory<Cache<ListRequest, Booking>> {
  override fun get(): Cache<ListRequest, Booking> {
    val dbHelper = dbHelperProvider.get()
    // Reading writableDatabase can create or upgrade the database on first use, so this get() may
    // do disk work.
    val writableDatabase = dbHelper.writableDatabase
    return Cache(BookingListDataSource("bookings", writableDatabase), 2592000)
  }
}
