/*
 * Shows bookings in a RecyclerView list fed by the inherited list loading. onResultLoaded swaps
 * the adapter's items, and setLoading sets the adapter's loading flag and redraws every row.
 * onAttach injects the adapter. onCreateView then attaches it to the listing with a divider and
 * registers the fragment for clicks. Unlike the category list, taps on a row have no effect, and
 * the view setup does not start a load itself.
 */
package com.symemex.beautybell.feature.listing.view

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CustomRequestListFragment :
    ListFragment<ListRequest, DataList<Booking>, Booking>(),
    AdapterListener<Booking> {

    lateinit var listing: RecyclerView

    interface Listener

    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<Booking>, Booking, *>

    @Throws
    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the adapter is ready before the base class or
        // onCreateView uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onResultLoaded(response: ListResult<ListRequest, Booking>): Boolean {
        // Each result replaces the list wholesale rather than extending it.
        adapter.replaceItems(response.items)
        return true
    }

    override fun onMessage(message: String) {
    }

    override fun setLoading(isLoading: Boolean) {
        adapter.showLoadingItem = isLoading
        // Rebinds all rows after the flag changes.
        adapter.notifyDataSetChanged()
    }

    override fun onItemClicked(model: Booking) {
        // Clicks on a request are not handled here
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Throws when the view or its listing RecyclerView is missing, because the adapter could
        // not be attached otherwise.
        listing = view?.findViewById<RecyclerView>(R.id.listing) ?: throw Throwable("Listing is null")
        listing.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        listing.addItemDecoration(dividerItemDecoration, -1)
        // Makes this fragment the adapter's click target, so row taps arrive at onItemClicked.
        adapter.setupItem(this)
        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_custom_request_item, 5, 0, 0.0F, false, 0, 0L, 124)
        return view
    }

    companion object
}
