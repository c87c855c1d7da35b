/*
 * Factory that builds a GalleryCache backed by a GalleriesDataSource over the helper's writable
 * database. Each get() call fetches the helper, opens its writable database and returns a new
 * cache, so instances are not shared unless a scope above caches them.
 */
package com.symemex.beautybell.feature.gallery.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.module.gallery.cache.GalleriesDataSource
import com.symemex.beautybell.module.gallery.cache.GalleryCache
import dagger.internal.Factory
import javax.inject.Provider

class `GalleryModule_ProvideCache$feature_gallery_customerReleaseFactory`(val module: GalleryModule,
                                                                          val databaseHelper: Provider<SQLiteOpenHelper>) : Factory<Any> {

    override fun get(): Any {
        val db = databaseHelper.get()
        // The data source gets the literal "my_galleries" and the writable database.
        // writableDatabase may create or upgrade the database and can throw if it cannot be
        // opened.
        val source = GalleriesDataSource("my_galleries", db.writableDatabase)
        // Cached galleries expire after 30 days (in seconds)
        return GalleryCache(source, 30 * 24 * 60 * 60)
    }
}
