/*
 * Dagger Factory that, on each get(), takes a SQLiteOpenHelper from its provider and returns a new
 * view model from CartModule.provideUpdateCartViewModel.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import dagger.internal.Factory
import javax.inject.Provider

class `CartModule_ProvideUpdateCartViewModel$feature_booking_customerReleaseFactory`(
        val module: CartModule,
        val databaseHelperProvider: Provider<SQLiteOpenHelper>
) : Factory<Any> {

    override fun get(): Any =
            module.provideUpdateCartViewModel(databaseHelperProvider.get())
}
