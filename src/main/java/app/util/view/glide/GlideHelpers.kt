/*
 * Returns a Glide request manager built from the given view's context, for loading images.
 */
package app.util.view.glide

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideHelpers {
    fun requestManagerFor(view: View, name: String): RequestManager {
        return Glide.with(view.context)
    }
}
