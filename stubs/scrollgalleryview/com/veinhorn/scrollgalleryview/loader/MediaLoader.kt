// Stand-in for veinhorn's ScrollGalleryView MediaLoader: loads one gallery item into an ImageView.
package com.veinhorn.scrollgalleryview.loader

import android.widget.ImageView

interface MediaLoader {
    fun loadMedia(imageView: ImageView)
}
