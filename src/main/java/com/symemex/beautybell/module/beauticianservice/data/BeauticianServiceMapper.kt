/*
 * Maps one raw service response to the BeauticianService model. It converts category types,
 * status, price and cover media, and attaches the paging given at construction.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.module.beauticianservice.data.model.BeauticianServiceResponse
import java.math.BigDecimal
import java.util.Locale

class BeauticianServiceMapper(
    locale: Locale?,
    private val paging: Paging?
) : Mapper<BeauticianService, BeauticianServiceResponse> {
    override fun map(response: BeauticianServiceResponse): BeauticianService {
        // Null category types stay null. A null name becomes an empty string, and each entry gets
        // false and null for its last two arguments.
        val categoryType = response.categoryTypes?.map {
            CategoryType(it.id, it.serviceCategoryId, it.name ?: "", it.description, false, null)
        }
        // A status that ItemStatus.fromStatus does not recognise, or a missing one, falls back to
        // INACTIVE.
        val status = ItemStatus.fromStatus(response.status) ?: ItemStatus.INACTIVE
        // The price is converted to BigDecimal, and the cover and its serving URL are combined
        // into one Media.
        return BeauticianService(
            response.id,
            response.artisanId,
            response.title,
            response.description,
            BigDecimal(response.price),
            status,
            Media(response.cover, response.coverServingUrl),
            paging,
            categoryType
        )
    }
}
