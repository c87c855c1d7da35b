/*
 * Maps a page of payment summary histories into a DataList of SortedPaymentSummary, converting
 * each entry with PaymentSummaryMapper and putting a date header only on the first entry of each
 * run of equal dates. A non-200 status yields null items and paging rather than an exception.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistoriesResponse
import com.symemex.beautybell.module.payment.data.model.SortedPaymentSummary
import java.util.Locale

class PaymentSummaryHistoriesMapper: Mapper<DataList<SortedPaymentSummary>, PaymentSummaryHistoriesResponse> {
    /**
     * Must be set before map is called, because map hands it to every PaymentSummaryMapper it
     * creates.
     */
    internal lateinit var locale: Locale

    override fun map(response: PaymentSummaryHistoriesResponse): DataList<SortedPaymentSummary> {
        val statusCode = response.status?.code ?: 0
        val detail = Status.Detail(statusCode, response.status?.message)

        if(statusCode != 200) return DataList(detail, null, null, null)

        val paging = Paging(
            currentPage = response.data?.paging?.currentPage ?: 1,
            limitPerPage = response.data?.paging?.limitPerPage ?: 1,
            totalPage = response.data?.paging?.totalPage ?: 1)

        // isFirst is needed because firstDate starts empty, so a first entry with no createdAt
        // would otherwise match it and lose its header.
        var isFirst = true
        var firstDate = ""

        // Only the first entry of each day carries the date header
        val data = response.data?.list?.map {

            // Grouping compares only the first ten characters, and only with the previous entry,
            // so dates A, A, B, A give headers A, none, B, A.
            val date = it.createdAt?.take(10) ?: ""

            val sortedPayment = when {
                isFirst -> {
                    isFirst = false
                    firstDate = date
                    SortedPaymentSummary(firstDate, PaymentSummaryMapper(locale).map(it))
                }
                firstDate == date -> SortedPaymentSummary(null, PaymentSummaryMapper(locale).map(it))
                else -> {
                    firstDate = date
                    SortedPaymentSummary(firstDate, PaymentSummaryMapper(locale).map(it))
                }
            }

            sortedPayment

        } ?: arrayListOf()

        return DataList(status = detail, items = data, errors = null, paging = paging)
    }
}
