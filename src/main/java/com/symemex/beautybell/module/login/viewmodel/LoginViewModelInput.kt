/*
 * Calls a login screen makes to supply field text and request login.
 */
package com.symemex.beautybell.module.login.viewmodel

interface LoginViewModelInput {

    fun setEmail(email: String?)

    fun setPassword(password: String?)

    fun triggerLogin()
}
