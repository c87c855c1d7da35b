/*
 * Pairs a request with its loaded items, optional paging and cache origin.
 */
package com.symemex.beautybell.data.model

data class ListResult<R, E>(
    val request: R,
    val items: List<E>,
    val paging: Paging? = null,
    val isFromInitialCache: Boolean = false,
)
