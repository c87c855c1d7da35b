package com.symemex.beautybell.commonui.view.list

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.faltenreich.skeletonlayout.Skeleton
import com.symemex.beautybell.commonui.R as CommonR
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.view.custom.EmptyView
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.commonui.view.base.RxFragment
import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import com.symemex.beautybell.data.ListableRequest
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status

/**
 * Base of the list screens: R is the request, T the loaded page type and E the item type. The
 * view is a RecyclerView (R.id.listing); results, loading state and messages of the injected
 * ListViewModel go to the abstract callbacks.
 */
abstract class ListFragment<R, T, E> : RxFragment() {

    lateinit var viewModel: ListViewModel<R, E>

    lateinit var layoutManager: RecyclerView.LayoutManager

    lateinit var tracker: Tracker<EventTrackingRequest, Status>

    /**
     * Placeholder rows shown until the first result arrives.
     */
    var skeleton: Skeleton? = null

    /**
     * The latest request given to load; loadMore asks for its further pages.
     */
    var request: R? = null

    /**
     * The paging of the latest page shown, and whether a page is loading.
     */
    private var paging: Paging? = null
    private var isLoading = false

    /**
     * Shows a loaded page; true when it was shown, which hides the skeleton.
     */
    abstract fun onResultLoaded(response: ListResult<R, E>): Boolean

    abstract fun setLoading(isLoading: Boolean)

    abstract fun onMessage(message: String)

    open fun onUnauthorized(message: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with tracker.dispose in onDestroy.
        tracker.subscribe()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layout given in "bundle.layout" replaces the plain list; it must hold R.id.listing.
        val layout = arguments?.getInt("bundle.layout").takeIf { it != 0 } ?: CommonR.layout.fragment_list
        val view = inflater.inflate(layout, container, false)
        val listing = view.findViewById<RecyclerView>(CommonR.id.listing)
        listing.layoutManager = layoutManager
        // At the end of the list the next page of the latest request is asked for, while the server has more.
        listing.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = paging ?: return
                if (!isLoading && last.currentPage < last.totalPage && !recyclerView.canScrollVertically(1)
                        && !recyclerView.canScrollHorizontally(1)) pageOf(last.currentPage + 1)?.let { loadMore(it) }
            }
        })
        bindReactions()
        // "bundle.allow_refresh" turns on the layout's pull to refresh (R.id.refresh_layout, if any): it reloads the latest request.
        view.findViewById<SwipeRefreshLayout>(CommonR.id.refresh_layout)?.let { refresh ->
            refresh.isEnabled = arguments?.getBoolean("bundle.allow_refresh") == true
            refresh.setOnRefreshListener { request?.let { load(it) } }
            disposables.add(viewModel.output.isLoading.filter { !it }.subscribe { refresh.isRefreshing = false })
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass's onCreateView has made its views by now.
        pendingRequest?.let { pendingRequest = null; load(it) }
    }

    override fun bindReactions() {
        val output = viewModel.output
        disposables.add(output.results.subscribe {
            paging = it.paging
            if (onResultLoaded(it)) skeleton?.showOriginal()
            // A list given an empty title shows it on an empty first page from the server.
            if (!it.isFromInitialCache && (it.paging?.currentPage ?: 1) <= 1 && arguments?.getString("bundle.empty_title") != null)
                showEmpty(it.items.isEmpty())
        })
        disposables.add(output.isLoading.subscribe { isLoading = it; setLoading(it) })
        disposables.add(output.statusDetail.subscribe { onMessage(it.message ?: getString(CommonR.string.unknown_error)) })
        disposables.add(output.errors.subscribe { onMessage(it.message ?: getString(CommonR.string.unknown_error)) })
        disposables.add(output.unauthorized.subscribe { onUnauthorized(it) })
    }

    /**
     * Loads the first page of request; it replaces the list.
     */
    fun load(request: R) {
        this.request = request
        viewModel.input.get(request)
    }

    private var pendingRequest: R? = null

    /**
     * Loads request; before the view exists it is kept and loaded once the view is made.
     */
    fun filter(request: R) {
        if (view == null) pendingRequest = request else load(request)
    }

    /**
     * Same as filter: the request is loaded now, or once the view is made.
     */
    @JvmName("setPendingRequest")
    fun setRequest(request: R) = filter(request)

    /**
     * Shows or hides the layout's empty view (R.id.custom_empty_view, if any) with the
     * "bundle.empty_title" and "bundle.empty_subtitle" arguments.
     */
    fun showEmpty(isEmpty: Boolean) {
        view?.findViewById<EmptyView>(CommonR.id.custom_empty_view)?.run {
            visibility = if (isEmpty) View.VISIBLE else View.GONE
            title = arguments?.getString("bundle.empty_title")
            subtitle = arguments?.getString("bundle.empty_subtitle")
        }
    }

    /**
     * Loads a further page; it is appended to the list.
     */
    fun loadMore(request: R) {
        viewModel.input.loadMore(request)
    }

    /**
     * A copy of the latest request (through its Parcelable form) that asks for the given page.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pageOf(page: Int): R? {
        val latest = request as? ListableRequest ?: return null
        val parcel = Parcel.obtain()
        parcel.writeParcelable(latest, 0)
        parcel.setDataPosition(0)
        val next = parcel.readParcelable<ListableRequest>(latest.javaClass.classLoader)
        parcel.recycle()
        return next?.apply { this.page = page } as R?
    }

    override fun onDestroy() {
        tracker.dispose()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (request as? Parcelable)?.let { outState.putParcelable("bundle.request", it) }
    }
}
