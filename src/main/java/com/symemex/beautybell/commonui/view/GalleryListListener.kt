/*
 * Callbacks a gallery list sends when it is empty, refreshed, or an item is picked.
 */
package com.symemex.beautybell.commonui.view

import java.util.ArrayList

interface GalleryListListener {
    fun onGalleryEmpty()
    fun onGalleryRefresh()
    fun onGallerySelected(position: Int, galleries: ArrayList<String>)
}
