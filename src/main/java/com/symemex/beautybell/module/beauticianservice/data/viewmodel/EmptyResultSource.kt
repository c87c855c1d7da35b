/*
 * An ObservableSource of Result values whose subscribe ignores the observer, so nothing is ever
 * delivered.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import com.symemex.beautybell.data.Result

import io.reactivex.ObservableSource
import io.reactivex.Observer

private class EmptyResultSource<T> : ObservableSource<Result<T>> {
    override fun subscribe(observer: Observer<in Result<T>>) {}
}
