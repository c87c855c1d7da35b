/*
 * Immutable pair of a request and the item returned for it.
 */
package com.symemex.beautybell.commonui

data class ServiceResponse<out R, out T>(val request: R, val item: T)
