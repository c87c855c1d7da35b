/*
 * Declares the application-wide singleton Dagger component built from the cache, event-tracking,
 * network and preference modules. Its provision methods expose shared objects such as Retrofit and
 * the tracker to dependants, and inject fills the Application's fields. The Builder takes the
 * Application as a bound instance and each module as a configured object before build().
 */
package com.brarenix.bella.dependency.component

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.User
import com.brarenix.bella.Application
import com.brarenix.bella.dependency.module.CacheModule
import com.brarenix.bella.dependency.module.EventTrackingModule
import com.brarenix.bella.dependency.module.NetworkModule
import com.brarenix.bella.dependency.module.PreferenceModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import java.util.Locale
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
@Component(modules = [CacheModule::class, EventTrackingModule::class, NetworkModule::class, PreferenceModule::class])
interface AppComponent : AndroidInjector<Application> {
    fun context(): Context
    fun appType(): AppType
    fun locale(): Locale
    fun path(): String
    fun preference(): UserPreference<User>
    fun databaseHelper(): SQLiteOpenHelper
    fun retrofit(): Retrofit
    fun tracker(): Tracker<EventTrackingRequest, Status>

    override fun inject(app: Application)

    @Component.Builder
    interface Builder {
        // Binding the Application instance lets any provider that takes an Application receive
        // this exact object.
        @BindsInstance
        fun setApplication(application: Application): Builder
        // CacheModule and NetworkModule have constructor arguments, so build() fails unless they
        // are set. Modules with a no-arg constructor can be created by Dagger when left unset.
        fun setEventTrackingModule(eventTrackingModule: EventTrackingModule): Builder
        fun setCacheModule(cacheModule: CacheModule): Builder
        fun setNetworkModule(networkModule: NetworkModule): Builder
        fun setPreferenceModule(preferenceModule: PreferenceModule): Builder
        fun build(): AppComponent
    }
}
