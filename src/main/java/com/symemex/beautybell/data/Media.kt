/*
 * Holds an image's url and optional serving url and precomputes a Uri for each of four sizes. It
 * parcels as just the two strings, and the URIs are rebuilt on construction.
 */
package com.symemex.beautybell.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil

data class Media(
    val url: String?,
    val servingUrl: String?
) : Parcelable {
    /**
     * These are computed once at construction and are not constructor parameters, so data class
     * equality and copy ignore them.
     */
    internal val smallUri: Uri = buildUri("s160")
    internal val mediumUri: Uri = buildUri("s320")
    internal val largeUri: Uri = buildUri("s640")
    internal val originalUri: Uri = buildUri("s0")

    /** Where the image was taken from: the url it was made with (a local Uri's string for a pick not yet uploaded). */
    val path: String? get() = url

    /** The full-size image. */
    val uri: Uri get() = originalUri

    private fun buildUri(suffix: String): Uri {
        return when {
            (servingUrl != null) -> Uri.parse("$servingUrl=$suffix")
            // With no serving url, every size shares one Uri: a network url gets "_original"
            // appended, and any other url is parsed as is, with null giving an empty Uri. With a
            // serving url S, the small size becomes "S=s160".
            URLUtil.isNetworkUrl(url) -> Uri.parse("${url}_original")
            else -> Uri.parse(url ?: "")
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(url)
        parcel.writeString(servingUrl)
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media = Media(
            url = parcel.readString(),
            servingUrl = parcel.readString()
        )

        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
}
