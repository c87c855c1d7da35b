/*
 * Exposes a change-password view model as an input side and an output side typed by T.
 */
package com.symemex.beautybell.module.changepassword.viewmodel

interface ChangePasswordViewModel<T> {
        val input: ChangePasswordViewModelInput
        val output: ChangePasswordViewModelOutput<T>
}
