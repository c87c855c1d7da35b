package com.symemex.beautybell.module.notification.data.model

/**
 * Body of the push token call: the device token and where it comes from ("android").
 */
data class PushTokenRequest(val token: String, val source: String)
