/*
 * Accepts the email text and the request to send a reset.
 */
package com.symemex.beautybell.module.forgotpassword.viewmodel

interface ForgotPasswordViewModelInput {
    fun setEmail(value: String?)
    fun reset()
}
