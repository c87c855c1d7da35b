/*
 * Implements UserPreference so that every member throws NullPointerException. Any save, read, flag
 * access or clear through this class therefore ends in an exception at runtime.
 */
package com.symemex.beautybell.data

import com.symemex.beautybell.data.model.Beautician

class BeauticianPreferenceImpl : UserPreference<Any> {
    override fun saveUser(user: Any, tokenType: String?) {
        // A non-Beautician argument fails this cast with ClassCastException before the
        // NullPointerException below is reached.
        user as Beautician

        throw NullPointerException()
    }

    override val isLoggedIn: Boolean
        get() = throw NullPointerException()

    override fun getAuthorizationCode(): String? {
        throw NullPointerException()
    }

    override val user: Any?
        get() = throw NullPointerException()

    override var isFirstInstall: Boolean
        get() = throw NullPointerException()
        set(isFirstInstall) {
            throw NullPointerException()
        }

    override var firstHomeGuide: Boolean
        get() = throw NullPointerException()
        set(isFirstHomeGuide) {
            throw NullPointerException()
        }

    override var isFirstListingGuide: Boolean
        get() = throw NullPointerException()
        set(isFirstListingGuide) {
            throw NullPointerException()
        }

    override fun clear() {
        throw NullPointerException()
    }
}
