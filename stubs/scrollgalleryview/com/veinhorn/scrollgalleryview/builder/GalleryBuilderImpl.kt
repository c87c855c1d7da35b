// Stand-in for veinhorn's ScrollGalleryView builders: settings, page listener and media collected
// here are applied to the gallery view by build().
package com.veinhorn.scrollgalleryview.builder

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.veinhorn.scrollgalleryview.MediaInfo
import com.veinhorn.scrollgalleryview.ScrollGalleryView

class GallerySettings {
    var fragmentManager: FragmentManager? = null
    var thumbnailSize = 0
    var isZoomEnabled = false
}

class GallerySettingsBuilderImpl {
    fun build() = GallerySettings()
}

class GalleryBuilderImpl(private val view: ScrollGalleryView) {
    var settings = GallerySettings()
    var onPageChangeListener: ViewPager.OnPageChangeListener? = null
    val mediaInfos = ArrayList<MediaInfo>()

    fun build(): ScrollGalleryView = view.also { it.setUp(settings, onPageChangeListener, mediaInfos) }
}
