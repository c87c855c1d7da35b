/*
 * Carries the current and new password as the body of the change-password PUT.
 */
package com.symemex.beautybell.module.changepassword.data.model

data class ChangePasswordRequest(
    val password: String?,
    val newPassword: String?
)
