/*
 * Receives responses from the artist list's favorite view model and does nothing with them, so a
 * successful favorite update has no visible effect.
 */
package com.symemex.beautybell.feature.listing.view

import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.module.favorite.data.model.Favorite
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest
import io.reactivex.functions.Consumer

object ServiceResponseConsumer : Consumer<ServiceResponse<FavoriteRequest, Detail<Favorite>>> {
    override fun accept(response: ServiceResponse<FavoriteRequest, Detail<Favorite>>?) {
    }
}
