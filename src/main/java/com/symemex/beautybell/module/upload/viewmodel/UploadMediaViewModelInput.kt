/*
 * Input side: callers push upload requests through submit.
 */
package com.symemex.beautybell.module.upload.viewmodel

interface UploadMediaViewModelInput<R> {

    fun submit(request: R)

}
