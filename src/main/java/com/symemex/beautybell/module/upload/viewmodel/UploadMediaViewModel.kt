/*
 * Contract exposing an upload view model's input and output sides.
 */
package com.symemex.beautybell.module.upload.viewmodel

interface UploadMediaViewModel<R, T> {
    fun input(): UploadMediaViewModelInput<R>
    fun output(): UploadMediaViewModelOutput<R, T>
}
