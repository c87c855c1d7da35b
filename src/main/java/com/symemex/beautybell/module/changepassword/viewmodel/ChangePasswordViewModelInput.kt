/*
 * Receives field text and the submit action from the view.
 */
package com.symemex.beautybell.module.changepassword.viewmodel

interface ChangePasswordViewModelInput {
    fun setPassword(password: String?)
    fun setNewPassword(password: String?)
    fun setConfirmation(confirmation: String?)
    fun submit()
}
