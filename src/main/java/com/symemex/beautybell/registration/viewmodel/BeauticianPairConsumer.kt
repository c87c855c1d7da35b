/*
 * Consumer whose input must be a Pair; any other type fails the cast.
 */
package com.symemex.beautybell.registration.viewmodel

import io.reactivex.functions.Consumer

class BeauticianPairConsumer<T>: Consumer<T>
{
    override fun accept(t: T)
    {
        val pair = t as Pair<*, *>

        throw NullPointerException()
    }
}
