/*
 * Shows a paged list of beauticians for a FilterRequest, with a search/filter header row always at
 * position 0, and passes item taps, header taps and the first filter-view tap to the hosting
 * Listener. Injection happens in onAttach. onCreateView then wires the RecyclerView, adapter,
 * empty view and skeleton, and loads any filter that applyFilter stored earlier. Each loaded
 * result replaces the adapter rows and re-inserts the header. Favorite toggles go to
 * setFavoriteViewModel, whose response, status and error streams are subscribed in bindReactions.
 */
package com.symemex.beautybell.feature.listing.view

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.custom.EmptyView
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Request
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.SearchRequest
import com.symemex.beautybell.module.favorite.data.model.Favorite
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class ArtistListFragment : ListFragment<FilterRequest, DataList<Beautician>, Beautician>(), FilterListListener<Beautician> {

    var listener: Listener? = null

    /**
     * Makes sure the filter guide is requested only on the first filter-view tap during this
     * fragment instance's life.
     */
    var filterGuideShown = false

    @Inject
    lateinit var adapter: RecyclerViewAdapter<FilterListListener<Beautician>, Any, *>

    @Inject
    lateinit var setFavoriteViewModel: ViewModel<FavoriteRequest, Detail<Favorite>>

    private lateinit var listing: RecyclerView

    private lateinit var mCustomizedEmptyView: EmptyView

    companion object {}

    override fun onResultLoaded(response: ListResult<FilterRequest, Beautician>): Boolean {
        adapter.replaceItems(response.items)

        // The empty view changes only for a first page that did not come from the initial cache;
        // with no paging the page counts as 0, so it is treated as first. A page-2 result never
        // touches it.
        if((response.paging?.currentPage ?: 0) <= 1 && !response.isFromInitialCache) {
            if(response.items.isNotEmpty()) {
                mCustomizedEmptyView.visibility = View.GONE
            }
            else {
                mCustomizedEmptyView.visibility = View.VISIBLE
                mCustomizedEmptyView.title = getString(R.string.no_artisan_found)
                mCustomizedEmptyView.subtitle = getString(R.string.no_artisan_found_message)
            }
        }

        // The search/filter header always sits at the top of the list
        val searchRequest = SearchRequest("")
        // The header is inserted after replaceItems so it lands at index 0 of the new rows, and
        // every beautician row shifts down by one.
        adapter.insertItem(0, searchRequest)

        return true
    }

    override fun bindReactions() {
        // The base reactions stay bound; the favorite streams are added on top, in the same
        // disposables container.
        super.bindReactions()
        disposables.add(
            setFavoriteViewModel.output.responseStream
                .subscribe(
                    ServiceResponseConsumer,
                    { Timber.tag(getString(R.string.app_name)).e(it) }
                )
        )

        // Each status emission is shown to the user as an alert with that status's message.
        disposables.add(
            setFavoriteViewModel.output.status
                .subscribe {
                    MediaSessionCompat.showAlert(this, getString(R.string.failed_update_favorite),
                        it.message, false)
                }
        )

        // Errors are shown as a dialog, while a failure of the stream itself is only logged under
        // the app-name tag.
        disposables.add(
            setFavoriteViewModel.output.errors
                .subscribe(
                    { MediaSessionCompat.showError(this, R.string.failed_update_favorite, R.string.failed_update_favorite_message, it) },
                    { Timber.tag(getString(R.string.app_name)).e(it) }
                )
        )
    }

    fun onQueryChanged(query: String?) {

    }

    fun onResetFilter() {

    }

    override fun onClearFilter() {
        listener?.onSearchClick()
    }

    override fun onCancelFilter() {

    }

    override fun onMessage(message: String) {

    }

    override fun onApplyFilter() {
        listener?.onFilterClick()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the adapter and view model are set before the
        // base fragment can use them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Fails fast if the inflated base layout has no list view.
        val rView = view?.findViewById<RecyclerView>(R.id.listing) ?: throw Throwable("Listing is null")
        listing = rView
        mCustomizedEmptyView = view.findViewById(R.id.custom_empty_view)

        listing.adapter = adapter
        // This fragment is given to the adapter as its FilterListListener, which is how header and
        // row taps reach onApplyFilter, onClearFilter and onItemClicked.
        adapter.setupItem(this)

        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_artist_list_item, 5, 0,
            0.0f, false, 0, 0L, 124)

        // The filter given before the view existed is loaded now.
        request?.let { load(it) }

        return view
    }

    /**
     * Keeps the filter as the list's request; it is loaded at once when the view exists, else
     * when it is created.
     */
    fun applyFilter(filter: FilterRequest) {
        request = filter
        if (view != null) load(filter)
    }

    override fun onItemClicked(item: Beautician) {
        listener?.onItemSelected(item)
    }

    /**
     * The result of the favorite update arrives later through the streams bound in bindReactions,
     * not here.
     */
    override fun onFavoriteChanged(item: Beautician, favorite: Boolean) {
        val request = FavoriteRequest(item.id, favorite)
        setFavoriteViewModel.input.submitRequest(Optional.Some(request))
    }

    override fun onFilterViewClicked(view: View) {
        if(!filterGuideShown) {
            listener?.onShowFilterGuide(view)
            filterGuideShown = true
        }
    }

    /**
     * The empty view is hidden on every loading change, so a stale message never shows under the
     * loading row; onResultLoaded may show it again.
     */
    override fun setLoading(isLoading: Boolean) {
        mCustomizedEmptyView.visibility = View.GONE
        adapter.showLoadingItem = isLoading
        // A full refresh is needed to add or remove the loading row.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host must implement this to receive navigation events; with no listener set, those
     * events are dropped.
     */
    interface Listener {
        fun onSearchClick()
        fun onItemSelected(beautician: Beautician)
        fun onFilterClick()
        fun onShowFilterGuide(view: View)
    }

}
