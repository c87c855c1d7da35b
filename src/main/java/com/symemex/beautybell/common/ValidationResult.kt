/*
 * Models validation state as Validating, Empty, Ok or Failed; only Ok and Failed carry an optional
 * message.
 */
package com.symemex.beautybell.common

sealed class ValidationResult<T> {
    companion object {
        fun <T> valid(): ValidationResult<T> = Ok(null)

        fun <T> invalid(message: T): ValidationResult<T> = Failed(message)
    }

    /**
     * Uses data-class equality with Ok(null), so an Ok that carries a message returns false.
     */
    fun isOk(): Boolean = this == valid<T>()

    class Validating<T> : ValidationResult<T>()
    class Empty<T> : ValidationResult<T>()
    data class Ok<T>(val message: T?) : ValidationResult<T>()
    data class Failed<T>(val message: T?) : ValidationResult<T>()
}
