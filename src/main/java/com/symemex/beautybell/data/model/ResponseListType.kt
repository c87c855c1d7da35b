package com.symemex.beautybell.data.model

/**
 * Paged response; items and paging may be null. The out variance lets a list of a subtype be passed
 * where one of its supertype is expected.
 */
interface ResponseListType<out E> : ResponseType {

    val paging: Paging?

    val items: List<E>?
}
