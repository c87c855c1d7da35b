/*
 * Shows bookings as a list whose row 0 is a status header and whose later rows are the latest
 * result. onCreateView attaches the injected adapter, registers the fragment as its listener and
 * inserts an ALL header. A status click maps the status to a set of status ids, replaces the
 * header and forces a reload of page 1. Each result replaces every row after the header. The
 * chosen header is saved in the instance state and restored after the view is rebuilt, and booking
 * and search clicks go to the outer Listener.
 */
package com.brarenix.bella.booking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.custom.EmptyView
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Request
import com.symemex.beautybell.data.Searchable
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.model.BookingListStatusRequest
import com.brarenix.bella.R
import javax.inject.Inject

class BookingListFragment:com.symemex.beautybell.commonui.view.list.ListFragment<ListRequest, DataList<Booking>, Booking>(), com.symemex.beautybell.module.booking.view.BookingListListener<Searchable> {

    @Inject
    lateinit var adapter: RecyclerViewAdapter<com.symemex.beautybell.module.booking.view.BookingListListener<Searchable>, Request, *>
    private lateinit var listingView: RecyclerView
    private lateinit var emptyView: EmptyView

    /**
     * Set by the host; while it is null, search and booking clicks are ignored.
     */
    var listener: Listener? = null

    /**
     * The last header set, kept so onSaveInstanceState can store it even if row 0 was never
     * replaced.
     */
    private var statusRequest: BookingListStatusRequest? = null
    /**
     * Reused by every status click, which clears and refills it.
     */
    private val selectedStatusIds = mutableListOf<Int>()

    /**
     * The adapter is a field that outlives the view; detaching it first stops the old RecyclerView
     * from staying attached to it.
     */
    override fun onDestroyView() {
        listingView.adapter = null
        super.onDestroyView()
    }

    interface Listener {
        fun onSearchClicked()
        fun onBookingClicked(model: Booking)
    }

    override fun onResultLoaded(
        response: ListResult<ListRequest, Booking>
    ): Boolean {
        // The empty view is judged only on the first page, with missing paging counting as page 0,
        // and never for initial-cache results. For example, currentPage 2 leaves it hidden, as
        // setLoading left it, even though rows are still replaced below.
        if(response.paging?.currentPage?:0<=1 && !response.isFromInitialCache) {
            if(response.items.isNotEmpty()) {
                emptyView.visibility = View.GONE
            } else {
                emptyView.visibility = View.VISIBLE
                emptyView.title = getString(R.string.no_booking_found)
                emptyView.subtitle = getString(R.string.no_booking_found_message)
            }
        }
        // Keep the status header at position 0, drop the previous bookings
        adapter.items.subList(1, adapter.visibleItems.size).clear()
        adapter.notifyDataSetChanged()
        // New bookings go in at index 1, right after the header.
        adapter.addItems(1, response.items)
        return true
    }

    fun loadBookings(force: Boolean, statusIds: List<Int>?) {
        // Every load asks for page 1 with 10 bookings; before the view exists (a new tab) it waits for it.
        filter(ListRequest(page = 1, limit = 10, forceReload = force, statusIds = statusIds))
    }

    fun setStatusRequest(bookingListStatusRequest: BookingListStatusRequest) {
        statusRequest = bookingListStatusRequest
        // Before onCreateView inserts the header there is no row 0 to replace, so only the field
        // is stored.
        if(adapter.visibleItems.isNotEmpty()) {
            adapter.items[0] = bookingListStatusRequest
            adapter.notifyItemChanged(0)
        }
    }

    override fun onSearchClick() {

    }

    /**
     * Only Booking models reach the host; any other Searchable is ignored.
     */
    override fun onItemClick(model: Searchable) {
        (model as? Booking)?.let {
            listener?.onBookingClicked(it)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Loading always hides the empty view; onResultLoaded decides whether it comes back.
        emptyView.visibility = View.GONE
        adapter.showLoadingItem = isLoading
        adapter.notifyDataSetChanged()
    }

    override fun onMessage(message: String) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // A missing root or listing view throws; past this line root is non-null.
        listingView = root?.findViewById(R.id.listing)?:throw Throwable("Listing is null")
        emptyView = root.findViewById(R.id.booking_empty_view)
        val searchLayout = root.findViewById<LinearLayout>(R.id.search_layout)
        listingView.adapter = adapter
        // Registering the fragment lets status and item clicks relayed by the adapter reach
        // onStatusClick and onItemClick.
        adapter.setupItem(this)
        // The header starts as ALL; onResultLoaded keeps row 0 and setStatusRequest overwrites it.
        adapter.insertItem(0, BookingListStatusRequest(BookingStatus.ALL))
        searchLayout.setOnClickListener { listener?.onSearchClicked() }
        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null if no status was ever chosen; onViewStateRestored reads the same key.
        outState.putParcelable("selected_booking_status", statusRequest)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onCreateView, so the header row exists and setStatusRequest replaces it
        // with the saved one.
        savedInstanceState?.getParcelable<BookingListStatusRequest?>("selected_booking_status")?.let {
            setStatusRequest(it)
        }
    }

    override fun onStatusClick(bookingStatus: BookingStatus, xPos: Int) {
        // Statuses are grouped. Any of the three cancellation statuses selects all three ids,
        // COMPLAINT adds SETTLED_FOR_CUSTOMER, COMPLETED adds SETTLED_FOR_ARTISAN, and any other
        // status selects only its own id.
        selectedStatusIds.clear()
        when(bookingStatus){
            BookingStatus.CANCELED_BY_ARTISAN, BookingStatus.CANCELED_BY_CUSTOMER, BookingStatus.CANCELED_BY_SYSTEM -> {
                selectedStatusIds.add(BookingStatus.CANCELED_BY_ARTISAN.statusId)
                selectedStatusIds.add(BookingStatus.CANCELED_BY_CUSTOMER.statusId)
                selectedStatusIds.add(BookingStatus.CANCELED_BY_SYSTEM.statusId)
            }
            BookingStatus.COMPLAINT -> {
                selectedStatusIds.add(BookingStatus.COMPLAINT.statusId)
                selectedStatusIds.add(BookingStatus.SETTLED_FOR_CUSTOMER.statusId)
            }
            BookingStatus.COMPLETED -> {
                selectedStatusIds.add(BookingStatus.COMPLETED.statusId)
                selectedStatusIds.add(BookingStatus.SETTLED_FOR_ARTISAN.statusId)
            }
            // ALL adds nothing, so the list stays empty and the request is sent with null
            // statusIds.
            BookingStatus.ALL -> null
            else -> {
                selectedStatusIds.add(bookingStatus.statusId)
            }
        }

        // A copy: the request is read on another thread, after the next click may have refilled the list.
        val statusIds = if(selectedStatusIds.size>0) selectedStatusIds.toList() else null

        // The header is updated before the load starts, so it already shows the clicked status and
        // xPos while bookings reload.
        setStatusRequest(BookingListStatusRequest(bookingStatus, xPos, true))

        // For example, CANCELED_BY_SYSTEM loads page 1 with limit 10, forceReload true, and the
        // three cancellation ids.
        loadBookings(true, statusIds)
    }

    companion object {

    }

}
