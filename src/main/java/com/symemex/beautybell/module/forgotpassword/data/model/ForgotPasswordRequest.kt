/*
 * Carries the nullable email address that is sent as the reset-password body.
 */
package com.symemex.beautybell.module.forgotpassword.data.model

data class ForgotPasswordRequest (
    val email: String?
)
