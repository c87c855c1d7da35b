/*
 * Factory that returns, on each get(), a new GalleryCache over a GalleriesDataSource named
 * "beautician_galleries" on the writable database from the injected SQLiteOpenHelper. It uses
 * GalleryCache instead of the Cache class the other modules build, with the same 2592000 second
 * argument.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.module.gallery.cache.GalleriesDataSource
import com.symemex.beautybell.module.gallery.cache.GalleryCache
import dagger.internal.Factory
import javax.inject.Provider

internal class `BeauticianGalleryModule_ProvideCache$feature_profile_customerReleaseFactory`(
    module: BeauticianGalleryModule,
    databaseHelperProvider: Provider<SQLiteOpenHelper>
): Factory<Any> {

    private val module: BeauticianGalleryModule

    private val databaseHelperProvider: Provider<SQLiteOpenHelper>

    init {
        this.module = module
        this.databaseHelperProvider = databaseHelperProvider
    }

    override fun get(): Any {
        // getWritableDatabase may create or upgrade the database on first use, so the first get()
        // can be slow and can throw SQLiteException.
        var databaseHelper = databaseHelperProvider.get()
        var database = databaseHelper.getWritableDatabase()
        var source = GalleriesDataSource("beautician_galleries", database)
        return GalleryCache(source, 2592000)
    }
}
