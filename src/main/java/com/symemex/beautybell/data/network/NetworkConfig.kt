/*
 * Carries network client settings with defaults, so only the base URL must be given when one is
 * built.
 */
package com.symemex.beautybell.data.network

data class NetworkConfig(
    val timeOutInSeconds: Int = 60,
    val isLoggingEnable: Boolean = true,
    val language: String? = "id",
    val baseUrl: String?
)
