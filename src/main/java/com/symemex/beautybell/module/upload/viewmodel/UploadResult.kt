/*
 * Pairs a request with the use-case result it produced.
 */
package com.symemex.beautybell.module.upload.viewmodel

data class UploadResult<R, T>(
    val request: R,
    val result: T
)
