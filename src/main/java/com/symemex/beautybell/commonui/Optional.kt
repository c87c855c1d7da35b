/*
 * Covariant optional value: Some wraps an element, and None is a shared empty singleton.
 */
package com.symemex.beautybell.commonui

sealed class Optional<out T> {
    class Some<out T>(val element: T) : Optional<T>()
    object None : Optional<Nothing>()
}
