/*
 * Lists reviews in a RecyclerView through an injected adapter, with the same order as the gallery
 * fragment: injection in onAttach, then wiring in onCreateView. Each loaded result replaces the
 * adapter's items, and the loading flag is pushed to the adapter. Taps and messages are ignored.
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
import com.symemex.beautybell.module.review.data.model.Review
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BeauticianReviewListFragment : ListFragment<ListRequest, DataList<Review>, Review>(), AdapterListener<Review> {

   @Inject
   lateinit var adapter: RecyclerViewAdapter<AdapterListener<Review>, Review, *>
   private lateinit var listing: RecyclerView

   override fun onResultLoaded(response: ListResult<ListRequest, Review>): Boolean {

      // Items are replaced, not appended, so each result is the whole list shown; an empty result
      // clears it.
      adapter.replaceItems(response.items)
      return true
   }

   override fun onItemClicked(item: Review) {

   }

   override fun onAttach(context: Context) {
      AndroidSupportInjection.inject(this)
      super.onAttach(context)
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      val view = super.onCreateView(inflater, container, savedInstanceState)

      view?.apply {
         // If the inflated view is null or lacks R.id.listing, a Throwable is thrown.
         listing = findViewById(R.id.listing) ?: throw Throwable("Listing is null")
         listing.adapter = adapter
         adapter.setupItem(this@BeauticianReviewListFragment)

         skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_review_item, 5, 0, 0.0f, false, 0, 0L, 124)
      } ?: throw Throwable("Listing is null")
      return view
   }

   override fun setLoading(isLoading: Boolean) {
      // Setting the flag alone changes nothing on screen; notifyDataSetChanged makes the adapter
      // redraw every row so the loading row appears or goes away.
      adapter.showLoadingItem = isLoading
      adapter.notifyDataSetChanged()
   }

   override fun onMessage(msg: String) {
   }

   override fun onDestroyView() {
      super.onDestroyView()
   }

   interface Listener {
   }

   companion object

}
