/*
 * Holds the artisan and customer ids that Jackson reads, skipping unknown fields.
 */
package com.symemex.beautybell.module.favorite.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class FavoriteResponse(val artisanId: Int, val customerId: Int)
