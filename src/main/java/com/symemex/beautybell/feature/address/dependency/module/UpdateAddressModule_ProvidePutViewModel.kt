/*
 * Builds the update-address view model by hand from four injected providers. A Retrofit instance
 * creates the AddressContract endpoint, and the database helper's writable database backs an
 * AddressDataSource that is wrapped in a Cache. The cloud service and the cache then feed a
 * UseCaseUpdateImpl, which the view model receives. The view model is returned as Any, so callers
 * cast it themselves.
 */
package com.symemex.beautybell.feature.address.dependency.module

import android.database.sqlite.SQLiteOpenHelper

import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.AddressRequest
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.UseCaseUpdateImpl
import com.symemex.beautybell.module.address.cache.AddressDataSource
import com.symemex.beautybell.module.address.data.AddressDetailMapper
import com.symemex.beautybell.module.address.data.UpdateAddressCloudService
import com.symemex.beautybell.module.address.data.contract.AddressContract
import com.symemex.beautybell.module.address.viewmodel.UpdateAddressViewModelImpl

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

class `UpdateAddressModule_ProvidePutViewModel$feature_address_customerReleaseFactory`(
        private val module: UpdateAddressModule,
        private val applicationIdProvider: Provider<String>,
        private val appTypeProvider: Provider<AppType>,
        private val databaseHelperProvider: Provider<SQLiteOpenHelper>,
        private val retrofitProvider: Provider<Retrofit>
) : Factory<Any> {

    /**
     * Each call reads every provider and constructs a new object graph, so two returned view
     * models share only what the providers themselves hand back.
     */
    override fun get(): Any {
        val applicationId = applicationIdProvider.get()
        val appType = appTypeProvider.get()
        val databaseHelper = databaseHelperProvider.get()
        val retrofit = retrofitProvider.get()

        val contract = retrofit.create(AddressContract::class.java)
        val mapper = AddressDetailMapper()
        val dataSource = AddressDataSource<AddressRequest>(databaseHelper.writableDatabase)
        val cache = Cache(dataSource, 2592000)
        val cloudService = UpdateAddressCloudService(applicationId, appType.value, contract, mapper)
        val useCase = UseCaseUpdateImpl(cloudService, cache)
        return UpdateAddressViewModelImpl(useCase)
    }
}
