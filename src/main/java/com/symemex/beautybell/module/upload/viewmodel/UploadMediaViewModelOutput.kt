/*
 * Output side: loading, success and error streams are paired with their requests, plus the
 * completion stream.
 */
package com.symemex.beautybell.module.upload.viewmodel

import io.reactivex.Observable

interface UploadMediaViewModelOutput<R, T> {

    fun loading(): Observable<Pair<R, Boolean>>

    fun successes(): Observable<Pair<R, T>>

    fun errors(): Observable<Pair<R, Throwable>>

    fun completion(): Observable<Void>

}
