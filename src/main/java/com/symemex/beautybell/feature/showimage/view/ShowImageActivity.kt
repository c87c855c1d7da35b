/*
 * Full-screen image gallery screen that reads image URLs, an optional start position and optional
 * captions from its launch intent. It wraps each URL in a Glide-backed MediaInfo and builds a
 * ScrollGalleryView with zoom turned on. It then hides the thumbnail strip and opens on the
 * requested page. Callers start it with the companion keys as the extra names.
 */
package com.symemex.beautybell.feature.showimage.view

import android.content.Context
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.google.android.play.core.splitcompat.SplitCompat
import com.veinhorn.scrollgalleryview.MediaInfo
import com.veinhorn.scrollgalleryview.ScrollGalleryView
import com.veinhorn.scrollgalleryview.builder.GalleryBuilderImpl
import com.veinhorn.scrollgalleryview.builder.GallerySettingsBuilderImpl
import ogbe.ozioma.com.glideimageloader.GlideImageLoader

class ShowImageActivity : BaseActivity() {

    lateinit var scrollGalleryView: ScrollGalleryView

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // SplitCompat.install runs after super.attachBaseContext so that this activity can reach
        // code and resources from an on-demand installed feature module.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The image list extra has to be present, since it is used below without a null check; the
        // description list may be absent.
        val imageList = intent.getStringArrayListExtra(INTENT_LIST)
        // With no position extra, the gallery opens on the first image.
        val selectedPosition: Int = intent.getIntExtra(INTENT_POSITION, 0)
        val descriptionList = intent.getStringArrayListExtra(DESCRIPTION_LIST)

        setContentView(R.layout.activity_show_image)

        scrollGalleryView = findViewById(R.id.gallery_view)

        val builder = GalleryBuilderImpl(scrollGalleryView)

        // Gallery settings: fragment manager plus the size and flag values
        val settings = GallerySettingsBuilderImpl().build()
        settings.fragmentManager = supportFragmentManager
        settings.thumbnailSize = 100
        settings.isZoomEnabled = true
        builder.settings = settings
        // All three page callbacks are empty, so page changes trigger nothing here.
        builder.onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
            }

        }

        if (descriptionList == null) {
            // Without captions, each image gets only a Glide loader.
            builder.mediaInfos.addAll(imageList.map {
                val info = MediaInfo()
                info.mediaLoader = GlideImageLoader(it)
                info
            })
        } else {
            // Captions pair with images by index: with three images and two captions, the third
            // image gets no caption, and captions beyond the image count are ignored.
            imageList.forEachIndexed { index, imageUrl ->
                val desc = descriptionList.getOrNull(index)
                val info = if (desc != null) {
                    MediaInfo(GlideImageLoader(imageUrl), desc)
                } else {
                    MediaInfo().also { it.mediaLoader = GlideImageLoader(imageUrl) }
                }
                builder.mediaInfos.add(info)
            }
        }

        // The reference is reassigned to the view that build returns, before the thumbnail and
        // page calls below use it.
        scrollGalleryView = builder.build()

        // One-time gallery call, guarded by its flag
        if (!scrollGalleryView.isThumbnailsHidden) {
            scrollGalleryView.hideThumbnails()
        }
        // From here on the flag reads true, whether or not hideThumbnails ran.
        scrollGalleryView.isThumbnailsHidden = true

        // Passing false jumps straight to the selected page without a smooth-scroll animation.
        scrollGalleryView.viewPager.setCurrentItem(selectedPosition, false)
    }

    companion object {

        const val INTENT_LIST = "intent.list"
        const val INTENT_POSITION = "intent.position"
        const val DESCRIPTION_LIST = "intent.description_list"
    }
}
