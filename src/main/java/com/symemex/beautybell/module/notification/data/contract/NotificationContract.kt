/*
 * Declares the Retrofit endpoints for notifications, each returning an RxJava Single of the parsed
 * body. Every URL is built from the path value, then the appType value, then a fixed suffix, so
 * callers choose the base route and app variant on each call. Listing, deletion and update share
 * the NotificationMessages suffix and differ only by HTTP method.
 */
package com.symemex.beautybell.module.notification.data.contract

import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.notification.data.model.NotificationListResponse
import com.symemex.beautybell.module.notification.data.model.NotificationUnreadCountResponse
import com.symemex.beautybell.module.notification.data.model.PushTokenRequest
import com.symemex.beautybell.module.notification.data.model.UpdateNotificationMessagesRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationContract {

    // --- Notification ---
    @GET("{path}{appType}NotificationMessages")
    fun getNotificationMessages(
            @Path("path") path: String,
            @Path("appType") appType: String?,
            @Query("page") page: Int,
            @Query("limit") limit: Int
    ): Single<NotificationListResponse>

    /**
     * Retrofit sends one ids[] query pair per list element, so an empty list sends no ids
     * parameter at all.
     */
    @DELETE("{path}{appType}NotificationMessages")
    fun deleteNotificationMessages(
            @Path("path") path: String,
            @Path("appType") appType: String?,
            @Query("ids[]") ids: List<Int>
    ): Single<StatusResponse>

    @POST("{path}{appType}PushToken")
    fun pushToken(
            @Path("path") path: String,
            @Path("appType") appType: String?,
            @Body request: PushTokenRequest
    ): Single<StatusResponse>

    @PUT("{path}{appType}NotificationMessages")
    fun updateNotificationMessages(
            @Path("path") path: String,
            @Path("appType") appType: String?,
            @Body request: UpdateNotificationMessagesRequest
    ): Single<StatusResponse>

    @GET("{path}{appType}NotificationUnreadCount")
    fun getNotificationUnreadCount(
            @Path("path") path: String,
            @Path("appType") appType: String?
    ): Single<NotificationUnreadCountResponse>

}
