/*
 * Copies artisanId and customerId from a FavoriteResponse into a new Favorite, with no checks, so
 * the values pass through unchanged.
 */
package com.symemex.beautybell.module.favorite.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.module.favorite.data.model.Favorite
import com.symemex.beautybell.module.favorite.data.model.FavoriteResponse

class FavoriteMapper : Mapper<Favorite, FavoriteResponse> {

    override fun map(response: FavoriteResponse): Favorite =
            Favorite(response.artisanId, response.customerId)

}
