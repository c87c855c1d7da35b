/*
 * Empties the app's local cache tables using one writable database from the given open helper.
 * Twenty cache data sources are built on that database, with some types built several times under
 * different name strings, and clear() is called on each in the order declared. No transaction
 * wraps these calls. The first exception stops the remaining clears and is swallowed, so
 * clearCache returns normally either way. A failure partway leaves earlier sources cleared and
 * later ones untouched.
 */
package com.brarenix.bella

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.cache.AddressDataSource
import com.symemex.beautybell.module.address.cache.LocationDataSource
import com.symemex.beautybell.module.address.cache.ProvinceDataSource
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource
import com.symemex.beautybell.module.beauticianservice.data.cache.BeauticianServiceDataSource
import com.symemex.beautybell.module.booking.cache.BookingListDataSource
import com.symemex.beautybell.module.booking.cache.CartDataSource
import com.symemex.beautybell.module.category.data.cache.CategoriesDataSource
import com.symemex.beautybell.module.category.data.cache.CategoryTypesDataSource
import com.symemex.beautybell.module.gallery.cache.GalleriesDataSource
import com.symemex.beautybell.module.gallery.data.model.Gallery
import com.symemex.beautybell.module.news.cache.NewsDataSource
import com.symemex.beautybell.module.news.data.model.News
import com.symemex.beautybell.module.notification.cache.NotificationDataSource
import com.symemex.beautybell.module.notification.data.model.Notification
import com.symemex.beautybell.module.review.cache.ReviewDataSource
import com.symemex.beautybell.module.review.data.model.Review

/**
 * The helper is only asked for its database here. The database is not closed afterwards.
 */
class RemoveCacheViewModelImpl(private val openHelper: SQLiteOpenHelper) : RemoveCacheViewModel {

    override fun clearCache() {
        try {
            // The first writableDatabase call may create or upgrade the database, and it throws if
            // the file cannot be opened for writing. That exception lands in the catch below
            // before anything is cleared.
            val sqLiteDatabase = openHelper.writableDatabase
            val addressDataSource = AddressDataSource<Any>(sqLiteDatabase)
            val locationDataSource = LocationDataSource<Any>(sqLiteDatabase)
            val provinceDataSource = ProvinceDataSource<Any>(sqLiteDatabase)
            // The same data source type is built five times with different name strings, and each
            // instance is cleared separately below.
            val beauticianDataSource = BeauticianDataSource("filtered_beauticians", sqLiteDatabase)
            val favoriteBeauticianDataSource = BeauticianDataSource("favorites", sqLiteDatabase)
            val editorChoiceBeauticianDataSource = BeauticianDataSource("editor_choices", sqLiteDatabase)
            val nearbyBeauticianDataSource = BeauticianDataSource("nearby", sqLiteDatabase)
            val topBeauticianDataSource = BeauticianDataSource("top_beauticians", sqLiteDatabase)
            val beauticianServiceDataSource = BeauticianServiceDataSource<Any>(sqLiteDatabase)
            val cartDataSource = CartDataSource<Any>(sqLiteDatabase)
            // Three booking list instances differ only by name string.
            val appointmentDataSource = BookingListDataSource("bookings", sqLiteDatabase)
            val customizeRequestDataSource = BookingListDataSource("customize_requests", sqLiteDatabase)
            val searchedBookingDataSource = BookingListDataSource("searched_bookings", sqLiteDatabase)
            val categoriesDataSource = CategoriesDataSource(sqLiteDatabase)
            val categoryTypesDataSource = CategoryTypesDataSource(sqLiteDatabase)
            // Two gallery instances differ only by name string.
            val myGalleryDataSource = GalleriesDataSource("my_galleries", sqLiteDatabase)
            val beauticianGalleryDataSource = GalleriesDataSource("beautician_galleries", sqLiteDatabase)
            val newsDataSource = NewsDataSource(sqLiteDatabase)
            val reviewDataSource = ReviewDataSource(sqLiteDatabase)
            val notificationDataSource = NotificationDataSource(sqLiteDatabase)

            // Clears run top to bottom. For example, if cartDataSource.clear() throws, the cart
            // and the three address sources before it are done, but bookings through notifications
            // are not.
            addressDataSource.clear()
            locationDataSource.clear()
            provinceDataSource.clear()
            beauticianDataSource.clear()
            favoriteBeauticianDataSource.clear()
            editorChoiceBeauticianDataSource.clear()
            nearbyBeauticianDataSource.clear()
            topBeauticianDataSource.clear()
            beauticianServiceDataSource.clear()
            cartDataSource.clear()
            appointmentDataSource.clear()
            customizeRequestDataSource.clear()
            searchedBookingDataSource.clear()
            categoriesDataSource.clear()
            categoryTypesDataSource.clear()
            myGalleryDataSource.clear()
            beauticianGalleryDataSource.clear()
            newsDataSource.clear()
            reviewDataSource.clear()
            // Notifications are cleared last, so they are the only source that depends on all
            // nineteen earlier clears succeeding.
            notificationDataSource.clear()
        } catch (error: Exception) {
            // Do nothing
        }
    }
}
