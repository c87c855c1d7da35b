/*
 * Shows gallery items in a RecyclerView through an injected adapter and reports taps to a
 * Listener. Each loaded result replaces the adapter's items and rebuilds imageUrls from that same
 * list, so an item's position in visibleItems also indexes its URL. A tap passes the item, that
 * position and the whole URL list, so the receiver can open the tapped image among all of them.
 * Injection in onAttach must come before onCreateView, which wires the adapter into the inflated
 * listing.
 */
package com.symemex.beautybell.feature.profile.view

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.gallery.data.model.Gallery
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ArtisanGalleryFragment : ListFragment<ListRequest, DataList<Gallery>, Gallery>(), AdapterListener<Gallery> {

   @Inject
   lateinit var adapter: RecyclerViewAdapter<AdapterListener<Gallery>, Gallery, *>
   private lateinit var listing: RecyclerView
   private var imageUrls: ArrayList<String> = ArrayList()

   var listener: Listener? = null

   override fun onResultLoaded(response: ListResult<ListRequest, Gallery>): Boolean {
      adapter.replaceItems(response.items)
      // Rebuilt with the same list the adapter gets, so URL positions match the items. An item
      // without media throws here.
      imageUrls = response.items.map { it.media!!.originalUri.toString() } as ArrayList<String>
      return true
   }

   override fun onItemClicked(item: Gallery) {
      // indexOf compares by equality and returns the first match, so if the same gallery appears
      // twice, a tap on either copy reports the first index; an item not in visibleItems gives -1.
      listener?.onGallerySelected(item, adapter.visibleItems.indexOf(item), imageUrls)
   }

   override fun onAttach(context: Context) {
      // Injecting before super.onAttach fills adapter before any view code reads it.
      AndroidSupportInjection.inject(this)
      super.onAttach(context)
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      val view = super.onCreateView(inflater, container, savedInstanceState)
      view?.apply {
         // If the view is null or the base layout has no R.id.listing, view creation stops with a
         // Throwable.
         listing = findViewById(R.id.listing) ?: throw Throwable("Listing is null")
         listing.adapter = adapter
         adapter.setupItem(this@ArtisanGalleryFragment)

         skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_gallery_item, 9, 0, 0.0f, false, 0, 0L, 116)
      } ?: throw Throwable("Listing is null")

      return view
   }

   override fun setLoading(isLoading: Boolean) {
      adapter.showLoadingItem = isLoading
      adapter.notifyDataSetChanged()
   }

   override fun onMessage(msg: String) {
   }

   override fun onDestroyView() {
      super.onDestroyView()
   }

   interface Listener {
      fun onGallerySelected(gallery: Gallery, index: Int, mediaIndex: ArrayList<String>)
   }

   companion object

}
