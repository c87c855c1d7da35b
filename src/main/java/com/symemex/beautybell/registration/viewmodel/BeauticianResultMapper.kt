/*
 * Maps a data Result to an Observable by its subtype. Success, Failure and Exception each have
 * their own branch, and any other subtype gives an empty Observable.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.data.Result
import io.reactivex.Observable
import io.reactivex.functions.Function

class BeauticianResultMapper<T, R>: Function<T, R>
{
    override fun apply(t: T): R
    {
        // All three subtype checks come before else, so a new Result subtype falls through to
        // Observable.empty.
        when(val result = t as Result<*>)
        {
            is Result.Success -> when(val data = result.response)
            {
                else -> throw NullPointerException()
            }

            is Result.Failure -> when(val status = result.status)
            {
                else -> throw NullPointerException()
            }

            is Result.Exception -> when(val throwable = result.throwable)
            {
                else -> throw NullPointerException()
            }

            else -> return Observable.empty<Any>() as R
        }
    }
}
