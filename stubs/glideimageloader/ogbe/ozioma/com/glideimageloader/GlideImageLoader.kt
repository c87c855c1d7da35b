// Stand-in for glideimageloader's GlideImageLoader: loads an image URL into a gallery ImageView with Glide.
package ogbe.ozioma.com.glideimageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.veinhorn.scrollgalleryview.loader.MediaLoader

class GlideImageLoader(private val url: String) : MediaLoader {
    override fun loadMedia(imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
