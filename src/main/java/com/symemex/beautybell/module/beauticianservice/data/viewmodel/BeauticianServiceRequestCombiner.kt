/*
 * Builds a BeauticianServiceRequest from six form values as an RxJava Function6, turning empty
 * strings into null fields and the fee into a plain decimal string.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import com.symemex.beautybell.module.beauticianservice.data.model.BeauticianServiceRequest

import io.reactivex.functions.Function6

import java.math.BigDecimal

private class BeauticianServiceRequestCombiner : Function6<Int, Int, String, String, BigDecimal, Pair<String, *>, BeauticianServiceRequest> {

    override fun apply(id: Int,
                       categoryId: Int,
                       media: String,
                       title: String,
                       serviceFee: BigDecimal,
                       pair: Pair<String, *>): BeauticianServiceRequest {

        // An empty media string means no cover is attached, so preUploadCover stays null.
        val cover = if (media.isNotEmpty()) BeauticianServiceRequest.Cover(media) else null
        // Only the pair's String is read and its second value is ignored, so an empty description
        // becomes null.
        val description = if (pair.first.isEmpty()) null else pair.first

        // The single category id becomes a one-element list, and toPlainString avoids exponent
        // notation, so 1E+2 is sent as "100".
        return BeauticianServiceRequest(
                id = id,
                title = title,
                categoryTypeIds = listOf(categoryId),
                preUploadCover = cover,
                description = description,
                price = serviceFee.toPlainString())
    }
}
