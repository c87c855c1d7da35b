/*
 * Declares the Retrofit endpoints of the booking module, each returning an RxJava Single of the
 * parsed response. Every call takes a path value that Retrofit places directly in front of the
 * endpoint name, so one interface can serve different route prefixes; the cloud services pass
 * their own path through unchanged. Reads use GET with query parameters, while creations and
 * status changes send a request object as the body through POST or PUT.
 */
package com.symemex.beautybell.module.booking.data.contract

import com.symemex.beautybell.module.booking.data.model.AvailabilityResponse
import com.symemex.beautybell.module.booking.data.model.BookingComplaintDetailResponse
import com.symemex.beautybell.module.booking.data.model.BookingComplaintRequest
import com.symemex.beautybell.module.booking.data.model.BookingDetailResponse
import com.symemex.beautybell.module.booking.data.model.BookingListResponse
import com.symemex.beautybell.module.booking.data.model.BookingRequest
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest
import com.symemex.beautybell.module.booking.data.model.CheckAvailabilityRequest
import com.symemex.beautybell.module.booking.data.model.CustomRequestBidsResponse
import com.symemex.beautybell.module.booking.data.model.CustomizeRequestRequest
import com.symemex.beautybell.module.booking.data.model.PaymentSummaryDetailResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingContract {

    /**
     * The {path} value is joined to the endpoint name with no separator of its own.
     */
    @GET("{path}booking")
    fun getBooking(
        @Path("path") path: String,
        @Query("id") id: Int
    ): Single<BookingDetailResponse>

    /**
     * Because keyword has encoded = true, Retrofit does not percent-encode it, and the caller must
     * pass it already encoded. statusIds is sent as one statusIds[] parameter for each element,
     * and a null keyword or a null list leaves that parameter out.
     */
    @GET("{path}bookingList")
    fun getBookingList(
        @Path("path") path: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("search", encoded = true) keyword: String?,
        @Query("statusIds[]") statusIds: List<Int>?
    ): Single<BookingListResponse>

    @GET("{path}customRequestList")
    fun getCustomRequestList(
        @Path("path") path: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<BookingListResponse>

    /**
     * GetPaymentCloudService reads this endpoint, and a mapper such as PaymentSummaryMapper turns
     * the result into a domain summary.
     */
    @GET("{path}bookingPayment")
    fun getBookingPayment(
        @Path("path") path: String,
        @Query("bookingId") bookingId: Int
    ): Single<PaymentSummaryDetailResponse>

    /**
     * The refund start and the custom request payment start return the same payment summary shape,
     * so the same mapper type can read all three payment calls.
     */
    @GET("{path}bookingPaymentRefundInit")
    fun initBookingPaymentRefund(
        @Path("path") path: String,
        @Query("bookingId") bookingId: Int
    ): Single<PaymentSummaryDetailResponse>

    @GET("{path}customRequestPaymentInit")
    fun initCustomRequestPayment(
        @Path("path") path: String,
        @Query("bookingId") bookingId: Int,
        @Query("artisanId") artisanId: Int
    ): Single<PaymentSummaryDetailResponse>

    @GET("{path}customRequestBids")
    fun getCustomRequestBids(
        @Path("path") path: String,
        @Query("bookingId") id: Int
    ): Single<CustomRequestBidsResponse>

    @POST("{path}bookingComplaint")
    fun createBookingComplaint(
        @Path("path") path: String,
        @Body request: BookingComplaintRequest
    ): Single<BookingComplaintDetailResponse>

    /**
     * Both availability checks use CheckAvailabilityRequest and AvailabilityResponse. They differ
     * only in the endpoint: this one is for custom requests and the next one is for services.
     */
    @POST("{path}isCustomRequestScheduleAvailable")
    fun checkCustomRequestAvailability(
        @Path("path") path: String,
        @Body request: CheckAvailabilityRequest
    ): Single<AvailabilityResponse>

    @POST("{path}isServiceScheduleAvailable")
    fun checkServiceAvailability(
        @Path("path") path: String,
        @Body request: CheckAvailabilityRequest
    ): Single<AvailabilityResponse>

    /**
     * This call shares its route with getBooking; the POST creates a booking, while the GET reads
     * one by id.
     */
    @POST("{path}booking")
    fun createBooking(
        @Path("path") path: String,
        @Body request: BookingRequest
    ): Single<BookingDetailResponse>

    @POST("{path}customRequest")
    fun createCustomRequest(
        @Path("path") path: String,
        @Body request: CustomizeRequestRequest
    ): Single<BookingDetailResponse>

    /**
     * This call has the same route and body as createCustomRequest; only the PUT method separates
     * an update from a creation.
     */
    @PUT("{path}customRequest")
    fun updateCustomRequest(
        @Path("path") path: String,
        @Body request: CustomizeRequestRequest
    ): Single<BookingDetailResponse>

    /**
     * SetBookingStatusCloudService falls back to this generic update when the status id matches
     * none of the dedicated endpoints below.
     */
    @PUT("{path}setBookingStatus")
    fun setBookingStatus(
        @Path("path") path: String,
        @Body request: BookingStatusRequest
    ): Single<BookingDetailResponse>

    /**
     * All of the dedicated status endpoints take the same BookingStatusRequest, and
     * SetBookingStatusCloudService chooses among them by its status field.
     */
    @PUT("{path}setBookingStatusConfirmed")
    fun confirmBooking(
        @Path("path") path: String,
        @Body request: BookingStatusRequest
    ): Single<BookingDetailResponse>

    @PUT("{path}setBookingStatusProcess")
    fun processBooking(
        @Path("path") path: String,
        @Body request: BookingStatusRequest
    ): Single<BookingDetailResponse>

    @PUT("{path}setBookingStatusCompleted")
    fun completeBooking(
        @Path("path") path: String,
        @Body request: BookingStatusRequest
    ): Single<BookingDetailResponse>

    @PUT("{path}setBookingStatusCanceledByCustomer")
    fun cancelBookingByCustomer(
        @Path("path") path: String,
        @Body request: BookingStatusRequest
    ): Single<BookingDetailResponse>

    @PUT("{path}setBookingStatusCanceledByArtisan")
    fun cancelBookingByArtisan(
        @Path("path") path: String,
        @Body request: BookingStatusRequest
    ): Single<BookingDetailResponse>

    /**
     * Bid creation and acceptance use POST but share BookingStatusRequest with the status calls.
     * SetBookingStatusCloudService reaches them through the BID and ACCEPTED status ids.
     */
    @POST("{path}customRequestBid")
    fun createCustomRequestBid(
        @Path("path") path: String,
        @Body request: BookingStatusRequest
    ): Single<BookingDetailResponse>

    @POST("{path}customRequestBidAccept")
    fun acceptCustomRequestBid(
        @Path("path") path: String,
        @Body request: BookingStatusRequest
    ): Single<BookingDetailResponse>

    /**
     * SetBookingStatusCloudService has no branch for cancelling a bid, so this endpoint has to be
     * called directly.
     */
    @POST("{path}customRequestBidCancel")
    fun cancelCustomRequestBid(
        @Path("path") path: String,
        @Body request: BookingStatusRequest
    ): Single<BookingDetailResponse>
}
