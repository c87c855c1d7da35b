/*
 * Consumer whose input must be a data Result; any other type throws ClassCastException at the
 * cast.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.data.Result
import io.reactivex.functions.Consumer

class BeauticianResultConsumer<T>: Consumer<T>
{
    override fun accept(t: T)
    {
        val result = t as Result<*>

        throw NullPointerException()
    }
}
