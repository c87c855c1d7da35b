/*
 * Dagger Factory for the custom request bid view model. Each get() reads the base URL, Retrofit,
 * Locale and SQLiteOpenHelper from its providers in that order. It forwards them to
 * CustomRequestBidModule.provideBidViewModel, which builds a new view model every time.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `CustomRequestBidModule_ProvideBidViewModel$feature_booking_customerReleaseFactory`(
        val module: CustomRequestBidModule,
        val baseUrlProvider: Provider<String>,
        val retrofitProvider: Provider<Retrofit>,
        val localeProvider: Provider<Locale>,
        val databaseHelperProvider: Provider<SQLiteOpenHelper>
) : Factory<Any> {

    override fun get(): Any =
            module.provideBidViewModel(baseUrlProvider.get(), retrofitProvider.get(), localeProvider.get(), databaseHelperProvider.get())
}
