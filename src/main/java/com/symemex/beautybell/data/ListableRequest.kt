/*
 * A Parcelable list request that carries a search keyword, a timestamp, a page number, and flags
 * for skipping paging and forcing a reload.
 */
package com.symemex.beautybell.data

import android.os.Parcelable

interface ListableRequest: Parcelable {
    var keyword: String?
    var timestamp: Long?
    var page: Int
    var ignorePaging: Boolean
    var forceReload: Boolean
}
