/*
 * Turns a FavoriteDetailResponse into a Detail<Favorite>, and accepts only a 200 status that also
 * carries a favorite.
 */
package com.symemex.beautybell.module.favorite.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.favorite.data.model.Favorite
import com.symemex.beautybell.module.favorite.data.model.FavoriteDetailResponse

class FavoriteDetailMapper : Mapper<Detail<Favorite>, FavoriteDetailResponse> {

    override fun map(response: FavoriteDetailResponse): Detail<Favorite> {
        // A missing status counts as code 0, so it fails the 200 check below.
        val statusCode = response.status?.code ?: 0
        val status = Status.Detail(statusCode, response.status?.message)

        if (statusCode == 200) {
            response.data?.favorite?.let { favorite ->
                return Detail(status, Favorite(favorite.artisanId, favorite.customerId), null)
            }
        }
        // Any other code, or a 200 with no data or no favorite, ends here. Inside a CloudService
        // chain, onErrorReturn turns this into Result.Exception.
        throw Throwable("Favorite detail not found")
    }

}
