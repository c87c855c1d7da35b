/*
 * Declares the calls that feed the push token request and trigger its sending.
 */
package com.symemex.beautybell.module.notification.viewmodel

interface PushTokenViewModelInput {
    fun setToken(token: String?)
    fun setSource(source: String)
    fun reset()
}
