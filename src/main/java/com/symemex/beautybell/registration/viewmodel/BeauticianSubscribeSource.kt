/*
 * Supplies Result values as an ObservableSource; subscribe leaves the observer untouched, with no
 * onSubscribe and no terminal event.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.data.Result
import io.reactivex.ObservableSource
import io.reactivex.Observer

class BeauticianSubscribeSource<T>: ObservableSource<Result<T>>
{
    //Never emits anything to the observer
    override fun subscribe(observer: Observer<in Result<T>>)
    {
    }
}
