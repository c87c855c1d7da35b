/*
 * Email and password sent as the login request body; either may be null.
 */
package com.symemex.beautybell.module.login.data.model

data class LoginRequest(val email: String?, val password: String?)
