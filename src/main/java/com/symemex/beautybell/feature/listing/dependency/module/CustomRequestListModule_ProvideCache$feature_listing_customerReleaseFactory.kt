/*
 * Supplies the booking Cache for the request list. It is built over the writable database with a
 * BookingListDataSource keyed customize_requests, and a new Cache is made on each get().
 */
package com.symemex.beautybell.feature.listing.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.cache.BookingListDataSource
import dagger.internal.Factory
import javax.inject.Provider

class `CustomRequestListModule_ProvideCache$feature_listing_customerReleaseFactory`(val module: CustomRequestListModule, val databaseHelper: Provider<SQLiteOpenHelper>) : Factory<Cache<ListRequest, Booking>> {
  override fun get(): Cache<ListRequest, Booking> {
    val databaseHelper = this.databaseHelper.get()
    val writableDatabase = databaseHelper.writableDatabase
    // The customized-request address module builds its own Cache over the same customize_requests
    // key.
    val dataSource = BookingListDataSource("customize_requests", writableDatabase)
    return Cache(dataSource, 2592000)
  }
}
