/*
 * Declares the single operation for wiping the app's cached data.
 */
package com.brarenix.bella

interface RemoveCacheViewModel {

    fun clearCache()
}
