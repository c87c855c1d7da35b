/*
 * Provides the SQLite-backed cart cache and a cart-updating view model through Dagger. Both
 * providers open the helper's writable database and wrap a CartDataSource in a Cache with an
 * expiry value of 2592000. Each provider builds its own Cache, so the view model never receives
 * the instance bound by provideBookingCache.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.cache.CartDataSource
import com.symemex.beautybell.module.cart.domain.UseCaseUpdateCartImpl
import dagger.Module
import dagger.Provides

@Module
class CartModule {

    /**
     * Bound under the wildcard type Cache<*, *>. The data source's request type is fixed here to
     * ListRequest.
     */
    @Provides
    fun provideBookingCache(databaseHelper: SQLiteOpenHelper): Cache<*, *> =
            Cache(
                    dataSource = CartDataSource<ListRequest>(databaseHelper.writableDatabase),
                    dataExpiry = 2592000
            )

    @Provides
    fun provideUpdateCartViewModel(databaseHelper: SQLiteOpenHelper): Any {
        // ViewModelImpl gets false first and an UseCaseUpdateCartImpl as its use case. Here the
        // CartDataSource's type argument is left to inference rather than given explicitly.
        return ViewModelImpl(
                false,
                useCase = UseCaseUpdateCartImpl(
                        mCache = Cache(
                                dataSource = CartDataSource(databaseHelper.writableDatabase),
                                dataExpiry = 2592000
                        )
                )
        )
    }
}
