/*
 * Each get() wraps the helper's database in a NotificationDataSource and returns it inside a new
 * Cache.
 */
package com.symemex.beautybell.feature.notification.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.module.notification.cache.NotificationDataSource
import dagger.internal.Factory
import javax.inject.Provider

class `NotificationListModule_ProvideCache$feature_notification_customerReleaseFactory`(
  val module: NotificationListModule,
  val databaseHelperProvider: Provider<SQLiteOpenHelper>
) : Factory<Any> {

  override fun get(): Any {
    val databaseHelper = databaseHelperProvider.get()
    // writableDatabase opens or creates the database on the calling thread, running the helper's
    // create or upgrade callbacks when they are due.
    val source = NotificationDataSource(databaseHelper.writableDatabase)
    return Cache(source, 2592000)
  }
}
