/*
 * Pairs a request with its result item and an initial-cache flag.
 */
package com.symemex.beautybell.commonui

data class ListResponse<out R, out T>(val request: R, val item: T, val isFromInitialCache: Boolean)
