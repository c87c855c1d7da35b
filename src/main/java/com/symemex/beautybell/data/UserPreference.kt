/*
 * Contract for storing the signed-in user, its authorization code and first-run guide flags.
 */
package com.symemex.beautybell.data

interface UserPreference<T> {
    fun clear()
    val isLoggedIn: Boolean
    var isFirstInstall: Boolean
    var firstHomeGuide: Boolean
    var isFirstListingGuide: Boolean
    fun saveUser(user: T, authCode: String?)
    val user: T?
    fun getAuthorizationCode(): String?
}
