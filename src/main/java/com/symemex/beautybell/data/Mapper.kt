/*
 * Converts a response of type E into a model of type T.
 */
package com.symemex.beautybell.data

interface Mapper<out T, in E> {
    fun map(response: E): T
}
