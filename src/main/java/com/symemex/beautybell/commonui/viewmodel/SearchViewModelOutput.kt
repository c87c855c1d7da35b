/*
 * Streams a search view model emits: the loading state, failure details, thrown errors, and result
 * lists paired with their requests.
 */
package com.symemex.beautybell.commonui.viewmodel

import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

interface SearchViewModelOutput<R, E> {

    val loading: Observable<Boolean>

    val status: Observable<Status.Detail>

    val errors: Observable<Throwable>

    val results: Observable<ListResult<R, E>>
}
