/*
 * Dagger Factory for the cart venue view model. Each get() reads the base URL, AppType,
 * SQLiteOpenHelper, Retrofit and Locale from their providers in that order. It passes them to
 * CartVenueModule.provideViewModel, which builds a new object graph on every call.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.model.AppType
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `CartVenueModule_ProvideViewModel$feature_booking_customerReleaseFactory`(
        val module: CartVenueModule,
        val baseUrlProvider: Provider<String>,
        val appTypeProvider: Provider<AppType>,
        val databaseHelperProvider: Provider<SQLiteOpenHelper>,
        val retrofitProvider: Provider<Retrofit>,
        val localeProvider: Provider<Locale>
) : Factory<Any> {

    override fun get(): Any =
            module.provideViewModel(baseUrlProvider.get(), appTypeProvider.get(), databaseHelperProvider.get(), retrofitProvider.get(), localeProvider.get())
}
