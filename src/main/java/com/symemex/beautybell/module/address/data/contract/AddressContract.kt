/*
 * Declares the Retrofit endpoints for location lookup and address create, read, update and delete,
 * each returning an RxJava Single that yields one parsed body or an error. Each URL puts the
 * caller's path value, plus appType for address calls, directly before a fixed name, so any
 * separator must already be in those strings.
 */
package com.symemex.beautybell.module.address.data.contract

import com.symemex.beautybell.data.model.AddressRequest
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.address.data.model.AddressDetailResponse
import com.symemex.beautybell.module.address.data.model.AddressListResponse
import com.symemex.beautybell.module.address.data.model.LocationListResponse
import com.symemex.beautybell.module.address.data.model.ProvinceListResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressContract {

    /**
     * Paged province list, with page and limit sent as query parameters.
     */
    @GET("{path}locationProvinceList")
    fun getLocationProvinces(
        @Path("path") path: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ProvinceListResponse>

    /**
     * Paged area search; search is non-null, so the parameter goes out on every call.
     */
    @GET("{path}locationAreaList")
    fun getLocationAreas(
        @Path("path") path: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String
    ): Single<LocationListResponse>

    /**
     * With appType "x", this requests path + "xAddresses" for the given ownerId.
     */
    @GET("{path}{appType}Addresses")
    fun getAddresses(
        @Path("path") path: String,
        @Path("appType") type: String,
        @Query("ownerId") ownerId: Int
    ): Single<AddressListResponse>

    @POST("{path}{appType}Address")
    fun createAddress(
        @Path("path") path: String,
        @Path("appType") type: String,
        @Body payload: AddressRequest
    ): Single<AddressDetailResponse>

    /**
     * The address id travels as a query parameter next to the new body, not inside the path.
     */
    @PUT("{path}{appType}Address")
    fun updateAddress(
        @Path("path") path: String,
        @Path("appType") type: String,
        @Query("id") id: Int,
        @Body payload: AddressRequest
    ): Single<AddressDetailResponse>

    @DELETE("{path}{appType}Address")
    fun deleteAddress(
        @Path("path") path: String,
        @Path("appType") type: String,
        @Query("id") id: Int
    ): Single<StatusResponse>

}
