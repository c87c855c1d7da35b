/*
 * Event-tracking contract, generic over request type R and result type E.
 */
package com.symemex.beautybell.commonui

interface Tracker<R, E> {
    fun subscribe()
    fun track(name: String, extraParams: Map<String, Any?>?)
    fun dispose()
}
