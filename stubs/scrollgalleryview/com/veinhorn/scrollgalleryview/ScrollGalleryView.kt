// Stand-in for veinhorn's ScrollGalleryView: a swipeable gallery (a ViewPager of images, each with
// its optional description) above a strip of thumbnails that selects the page; with zoom enabled
// a tap on an image toggles 2x zoom.
package com.veinhorn.scrollgalleryview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veinhorn.scrollgalleryview.builder.GallerySettings
import com.veinhorn.scrollgalleryview.loader.MediaLoader

class MediaInfo(var mediaLoader: MediaLoader? = null, var description: String? = null)

class ScrollGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val viewPager = ViewPager(context)
    var isThumbnailsHidden = false
    private val thumbnails = LinearLayout(context)
    private val thumbnailStrip = HorizontalScrollView(context).apply { addView(thumbnails) }
    private val media = ArrayList<MediaInfo>()
    private var settings = GallerySettings()

    init {
        orientation = VERTICAL
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(thumbnailStrip)
        // Pages here are plain views made by this adapter. GallerySettings.fragmentManager is
        // never used, whereas the library builds its pages as fragments through the fragment
        // manager it is given.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = media.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                page(media[position]).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
    }

    fun hideThumbnails() {
        thumbnailStrip.visibility = GONE
        isThumbnailsHidden = true
    }

    internal fun setUp(settings: GallerySettings, listener: ViewPager.OnPageChangeListener?, items: List<MediaInfo>) {
        this.settings = settings
        listener?.let { viewPager.addOnPageChangeListener(it) }
        items.forEach { info ->
            val position = media.size
            media.add(info)
            thumbnails.addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener { viewPager.currentItem = position }
                info.mediaLoader?.loadMedia(this)
            }, LayoutParams(settings.thumbnailSize, settings.thumbnailSize))
        }
        viewPager.adapter?.notifyDataSetChanged()
    }

    private fun page(info: MediaInfo) = FrameLayout(context).apply {
        addView(ImageView(context).apply {
            info.mediaLoader?.loadMedia(this)
            // A tap scales the whole ImageView between 1x and 2x in this stub. The library shows
            // zoomable images with pinch zoom instead.
            if (settings.isZoomEnabled) setOnClickListener {
                val scale = if (scaleX > 1f) 1f else 2f
                scaleX = scale
                scaleY = scale
            }
        })
        info.description?.let {
            addView(TextView(context).apply { text = it; setTextColor(Color.WHITE); setBackgroundColor(0x99000000.toInt()) }, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }
}
