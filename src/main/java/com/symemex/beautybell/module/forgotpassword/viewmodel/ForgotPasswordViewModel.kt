/*
 * Exposes a forgot-password screen's input and output sides, with T as the reset result type.
 */
package com.symemex.beautybell.module.forgotpassword.viewmodel

interface ForgotPasswordViewModel<T> {
    val input: ForgotPasswordViewModelInput
    val output: ForgotPasswordViewModelOutput<T>
}
