/*
 * These are the streams a list screen observes: accumulated pages, the loading flag, and separate
 * channels for errors, status details and unauthorized responses.
 */
package com.symemex.beautybell.commonui.viewmodel

import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

interface ListViewModelOutput<R, E> {

    val errors: Observable<Throwable>

    val isLoading: Observable<Boolean>

    val statusDetail: Observable<Status.Detail>

    val results: Observable<ListResult<R, E>>

    val unauthorized: Observable<String>
}
