/*
 * Converts a custom-request bids response into a DataList<Bid>, keeping the response status. Each
 * bid goes through a BidMapper that uses a BeauticianMapper built with this mapper's locale.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Bid
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.booking.data.model.CustomRequestBidsResponse
import java.util.Locale

class BidListMapper constructor(private val locale: Locale): Mapper<DataList<Bid>, CustomRequestBidsResponse> {

    override fun map(response: CustomRequestBidsResponse): DataList<Bid> {
        (response as CustomRequestBidsResponse).let { result ->
            val code = result.status!!.code
            val status = Status.Detail(code, result.status!!.message)

            // A non-200 code returns the status with a null list and ignores any data.
            if (code != 200) {
                return DataList<Bid>(
                    status,
                    null,
                    null,
                    null
                )
            }

            val data = result.data
            var bids: ArrayList<Bid>? = null

            val bidsResponse = data?.bids
            // Missing data or a missing bids array also gives a null list, while an empty bids
            // array gives an empty list.
            if (data != null && bidsResponse != null) {
                bids = ArrayList()

                for (item in bidsResponse) {
                    // A new BeauticianMapper and BidMapper are created for each bid; the locale is
                    // the only shared input.
                    val beauticianMapper = BeauticianMapper(locale, null)
                    val bid = BidMapper(beauticianMapper).map(item)

                    bids.add(bid)
                }
            }

            return DataList(
                status,
                bids,
                null,
                null
            )
        }
    }

}
