/*
 * Declares a holder class whose companion object defines no members.
 */
package com.symemex.beautybell.common

class BitmapUtils {
    companion object {
    }
}
