/*
 * Converts one bid response into a Bid, mapping the nested artisan through the injected beautician
 * mapper and the price into a BigDecimal. The last Bid field is always null.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Bid
import com.symemex.beautybell.data.model.response.BeauticianResponse
import com.symemex.beautybell.module.booking.data.model.BidResponse
import java.math.BigDecimal

class BidMapper constructor(mBeauticianMapper: Mapper<Beautician, BeauticianResponse>): Mapper<Bid, BidResponse> {

    private val mapper = mBeauticianMapper

    override fun map(response: BidResponse): Bid {
        // A bid without an artisan fails here with a NullPointerException, and BidListMapper does
        // not catch it.
        val beautician = mapper.map(response.artisan!!)
        val price = BigDecimal(response.price)

        return Bid(
            response.bookingId,
            response.artisanId,
            price,
            beautician,
            null
        )
    }

}
