/*
 * Dagger Factory that, on each get(), takes a SQLiteOpenHelper from its provider and returns the
 * bookings-table Cache from CartVenueModule.provideCache.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import dagger.internal.Factory
import javax.inject.Provider

class `CartVenueModule_ProvideCache$feature_booking_customerReleaseFactory`(
        val module: CartVenueModule,
        val databaseHelperProvider: Provider<SQLiteOpenHelper>
) : Factory<Any> {

    override fun get(): Any =
            module.provideCache(databaseHelperProvider.get())
}
