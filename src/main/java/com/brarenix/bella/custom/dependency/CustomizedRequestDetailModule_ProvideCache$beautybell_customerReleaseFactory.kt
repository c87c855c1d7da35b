package com.brarenix.bella.custom.dependency

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.module.booking.cache.BookingListDataSource
import dagger.internal.Factory
import javax.inject.Provider

/**
 * A [Factory] class used to create [Cache] instances.
 *
 * @param databaseHelper The [SQLiteOpenHelper] instance used to access the database to store raw data.
 */
class `CustomizedRequestDetailModule_ProvideCache$beautybell_customerReleaseFactory`(
  val module: CustomizedRequestDetailModule,
  val databaseHelper: Provider<SQLiteOpenHelper>
) : Factory<Any> {
  /**
   * Bookings are stored in the customize_requests table with the same value 2592000 as the
   * category cache. The !! throws if writableDatabase is null.
   */
  @Override
  public override fun get(): Any {
      val databaseHelper=this.databaseHelper.get()
      return Cache(
              BookingListDataSource("customize_requests",
                      databaseHelper.writableDatabase!!), 2592000
      )
  }
}
