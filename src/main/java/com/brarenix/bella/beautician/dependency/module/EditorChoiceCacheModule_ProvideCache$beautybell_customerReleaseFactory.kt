/*
 * Provides the editor-choice beautician cache, keyed by FilterRequest. It builds a
 * BeauticianDataSource named "editor_choices" over the writable database of the injected
 * SQLiteOpenHelper. Each get() returns a new Cache around a new source.
 */
package com.brarenix.bella.beautician.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource
import dagger.internal.Factory
import javax.inject.Provider

internal class `EditorChoiceCacheModule_ProvideCache$beautybell_customerReleaseFactory`(@JvmField val module: EditorChoiceCacheModule,
                                                           @JvmField val helperProvider: Provider<SQLiteOpenHelper>)
    : Factory<Cache<FilterRequest, Beautician>> {

    override fun get(): Cache<FilterRequest, Beautician> {
        val helper = helperProvider.get()
        // Getting writableDatabase can open or create the database on first access. The
        // "editor_choices" name keeps these rows apart from the "top_beauticians" source, which is
        // built the same way.
        val source = BeauticianDataSource("editor_choices", helper.writableDatabase)
        // 30 * 24 * 60 * 60
        return Cache(source, 2592000)
    }
}
