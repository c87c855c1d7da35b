/*
 * Declares the status detail and optional error list every response exposes.
 */
package com.symemex.beautybell.data.model

interface ResponseType {

    val status: Status.Detail

    val errors: List<Error>?
}
