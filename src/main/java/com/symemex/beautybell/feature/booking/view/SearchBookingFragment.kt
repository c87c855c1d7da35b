/*
 * Shows a searchable list of bookings. Text typed into the toolbar search field becomes a
 * ListRequest for the injected view model. The view model's outputs switch a skeleton placeholder
 * on and off and fill the adapter. onAttach must inject the fields before onCreateView and
 * onCreateOptionsMenu use them. onCreateView wires the list, subscribes and sends an empty query,
 * and taps come back from the adapter through onItemClick to the listener and the cache.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.base.RxFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.viewmodel.SearchViewModel
import com.symemex.beautybell.data.Request
import com.symemex.beautybell.data.Searchable
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.view.BookingListListener
import com.faltenreich.skeletonlayout.Skeleton

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class SearchBookingFragment: RxFragment(), BookingListListener<Searchable> {

    override fun onDestroyViewCleanup() {
        // no impl
    }

    override fun onStatusClick(bookingStatus: BookingStatus, xPos: Int) {
        // no impl
    }

    /**
     * Assigned in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var listing: RecyclerView
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Assigned only in onCreateOptionsMenu, so it is unset until the menu is built.
     */
    lateinit var menuSearchView: MenuItem
    var searchField: EditText? = null

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    @Inject
    lateinit var adapter: RecyclerViewAdapter<BookingListListener<Searchable>, Request, *>
    @Inject
    lateinit var viewModel: SearchViewModel<ListRequest, Booking>
    @Inject
    lateinit var cache: Cache<ListRequest, Booking>

    lateinit var skeleton: Skeleton

    /**
     * Receives each tapped booking; while null, taps only reach the cache.
     */
    var listener: Listener? = null

    interface Listener {
        fun onBookingSelected(booking: Booking)
    }

    companion object {}



    override fun bindReactions() {
        // The skeleton is hidden before the items are replaced, so results reveal the list even
        // when no loading=false arrives; errors from this stream are only logged.
        disposables.add(viewModel.output.results.subscribe({ result ->
            skeleton.showOriginal()
            adapter.replaceItems(result.items)
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))


        disposables.add(viewModel.output.status.subscribe({
            MediaSessionCompat.showAlert(this, getString(R.string.load_failed), it.message, false)
        }))

        // Loading true covers the list with the skeleton, false shows the list again.
        disposables.add(viewModel.output.loading.subscribe({ isLoading ->
            if (isLoading) {
                skeleton.showSkeleton()
            } else {
                skeleton.showOriginal()
            }
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }))


        // Failures from the errors stream are shown to the user, while failures of the
        // subscription itself are only logged under the app name tag.
        disposables.add(viewModel.output
                .errors
                .subscribe({ MediaSessionCompat.showError(this, R.string.load_failed, R.string.load_failed_message, it) }, {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }))
    }

    override fun onItemClick(model: Searchable) {
        // Only Booking instances are handled; any other Searchable tap does nothing. The listener
        // is told before the booking is inserted into the cache.
        if (model is Booking) {
            listener?.onBookingSelected(model)
            cache.dataSource.insert(model)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field is set before any view or
        // menu callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_activity_search, menu)
        menuSearchView = menu.findItem(R.id.action_search)

        // The cast is nullable, so if the action view has no matching EditText, searchField stays
        // null and the hint, focus and change handler below are skipped.
        searchField = (menuSearchView.actionView.findViewById(R.id.search_field) as EditText?)
                ?.apply {
                    setHint(R.string.search_booking)
                }

        searchField?.requestFocus()

        // Each change reported by onChange sends a fresh ListRequest carrying the whole current
        // text as keyword.
        searchField?.onChange { query ->
            viewModel.input.get(ListRequest(keyword = query))
        }
    }

    override fun onSearchClick() {
        // no impl
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater
                .inflate(R.layout.fragment_list, container, false)

        // A layout without the listing view fails at once instead of failing later on a lateinit
        // access.
        listing = view.findViewById(R.id.listing) ?: throw Throwable("Listing is null")
        listing.layoutManager = layoutManager
        listing.adapter = adapter
        // Registers this fragment with the adapter, so item clicks come back to onItemClick here.
        adapter.setupItem(this)

        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_booking_item, 1, 0, 0.0f, false, 0, 0L, 124)
        // The skeleton stays up from the start until a result or a loading=false emission hides
        // it.
        skeleton.showSkeleton()

        // Subscriptions are made before the first request, so the first result, loading and failure
        // emissions are observed. The view model's reset() sends a FilterRequest, which the booking
        // cache cannot read, so the empty query is sent as a ListRequest.
        bindReactions()
        viewModel.input.get(ListRequest())

        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // Pull-to-refresh is turned off; new data comes only from search queries.
        refreshLayout?.isEnabled = false

        // Without this call, onCreateOptionsMenu is never invoked and no search field exists.
        setHasOptionsMenu(true)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
