/*
 * Pairs a login view model's input calls with its observable output streams.
 */
package com.symemex.beautybell.module.login.viewmodel

interface LoginViewModel<T> {

    val output: LoginViewModelOutput<T>

    val input: LoginViewModelInput
}
