/*
 * Streams a view observes: successful responses, plus the loading, failure-status and error
 * signals reported beside them.
 */
package com.symemex.beautybell.commonui.viewmodel

import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

interface ViewModelOutput<R, E> {

    val errors: Observable<Throwable>

    val loading: Observable<Boolean>

    val status: Observable<Status.Detail>

    val responseStream: Observable<ServiceResponse<R, E>>
}
