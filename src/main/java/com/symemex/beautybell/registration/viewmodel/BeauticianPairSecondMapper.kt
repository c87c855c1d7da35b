/*
 * Function whose input must be a Pair, from which it reads the second value.
 */
package com.symemex.beautybell.registration.viewmodel

import io.reactivex.functions.Function

class BeauticianPairSecondMapper<T, R>: Function<T, R>
{
    override fun apply(t: T): R
    {
        val second = (t as Pair<*, *>).second

        throw NullPointerException()
    }
}
