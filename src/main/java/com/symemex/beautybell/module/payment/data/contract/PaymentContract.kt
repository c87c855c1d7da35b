/*
 * Declares the Retrofit endpoints for payment balance, summary histories and payout start. Each
 * call returns an RxJava Single carrying the raw response model. The caller supplies the leading
 * path segment, which is put straight in front of the endpoint name.
 */
package com.symemex.beautybell.module.payment.data.contract

import com.symemex.beautybell.module.payment.data.model.InitPayoutRequest
import com.symemex.beautybell.module.payment.data.model.InitPayoutResponse
import com.symemex.beautybell.module.payment.data.model.PaymentBalanceDetailResponse
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistoriesResponse
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistoryDetailResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentContract {

    /**
     * appType is spliced into the endpoint name, so path "a/" and appType "X" request
     * "a/XPaymentBalance".
     */
    @GET("{path}{appType}PaymentBalance")
    fun getPaymentBalance(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Query("ownerId") ownerId: Int
    ): Single<PaymentBalanceDetailResponse>

    /**
     * Fetches one history entry, selected by the id query parameter.
     */
    @GET("{path}bookingPaymentSummaryHistory")
    fun getPaymentSummaryHistory(
        @Path("path") path: String,
        @Query("id") paymentSummaryHistoryId: Int
    ): Single<PaymentSummaryHistoryDetailResponse>

    /**
     * page and limit are passed unchanged as query parameters.
     */
    @GET("{path}bookingPaymentSummaryHistories")
    fun getPaymentSummaryHistories(
        @Path("path") path: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<PaymentSummaryHistoriesResponse>

    /**
     * Sends the payout amount as the PUT request body.
     */
    @PUT("{path}initPayout")
    fun initPayout(
        @Path("path") path: String,
        @Body request: InitPayoutRequest
    ): Single<InitPayoutResponse>
}
