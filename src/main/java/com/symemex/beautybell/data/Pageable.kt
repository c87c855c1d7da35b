/*
 * Lets a model expose the paging of the page it came from; ListCacheService reads it from the
 * first cached item.
 */
package com.symemex.beautybell.data

import com.symemex.beautybell.data.model.Paging

interface Pageable {
    val paging: Paging?
}
