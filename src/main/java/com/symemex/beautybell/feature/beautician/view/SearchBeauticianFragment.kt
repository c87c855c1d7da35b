/*
 * Shows a searchable list of beauticians. Typing in the menu's search field sends keyword requests
 * to the search view model, whose results fill the injected adapter, while loading state switches
 * a skeleton placeholder over the list. onCreateView wires the list and shows the skeleton. It
 * then subscribes to view-model output through bindReactions before resetting the search input, so
 * the subscriptions exist before the first load. Tapping an item notifies the host listener and
 * caches the item. Toggling a favorite updates the cached item and then submits a request to a
 * second view model.
 */
package com.symemex.beautybell.feature.beautician.view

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
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.base.RxFragment
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.viewmodel.SearchViewModel
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.Request
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.module.favorite.data.model.Favorite
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest
import com.faltenreich.skeletonlayout.Skeleton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as its own list item listener, so the adapter reports clicks, favorite toggles and filter
 * events back here; the filter callbacks do nothing.
 */
class SearchBeauticianFragment : RxFragment(), FilterListListener<Beautician> {

    @Inject
    lateinit var viewModel: SearchViewModel<FilterRequest, Beautician>
    @Inject
    lateinit var setFavoriteViewModel: ViewModel<FavoriteRequest, Detail<Favorite>>
    @Inject
    lateinit var adapter: RecyclerViewAdapter<FilterListListener<Beautician>, Any, *>
    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Local store of beauticians: clicked items are inserted and favorite toggles are written back
     * through its dataSource.
     */
    @Inject
    lateinit var cache: Cache<FilterRequest, Beautician>

    /**
     * Set by the host to hear about selected beauticians; when null, a click only reaches the
     * cache.
     */
    var listener: Listener? = null
    var searchField: EditText? = null
    lateinit var menuSearchView: MenuItem
    lateinit var listing: RecyclerView
    lateinit var skeleton: Skeleton
    var refreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are filled before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_activity_search, menu)
        menuSearchView = menu.findItem(R.id.action_search)
        // The search field lives inside the action view of the search menu item; if it is not
        // found, searchField stays null and no keyword search is wired.
        searchField = menuSearchView.actionView.findViewById<View>(R.id.search_field) as EditText?
        searchField?.setHint(R.string.search_artisan)
        val field = searchField

        field?.requestFocus()
        field?.onChange {
            // Each text change issues a new FilterRequest carrying only the keyword, so typing "a"
            // then "n" sends two requests, for "a" and "an".
            viewModel.input.get(FilterRequest(keyword = it))
        }
    }

    override fun bindReactions() {

        // Every subscription goes into disposables. A result ends the skeleton and replaces,
        // rather than appends to, the adapter's items.
        disposables.add(viewModel.output.results.subscribe({ beauticians ->
            // Stop loading view
            skeleton.showOriginal()
            adapter.replaceItems(beauticians.items)
        }, { ex -> Timber.tag(getString(R.string.app_name)).e(ex) }))
        disposables.add(viewModel.output.status.subscribe({ message ->
            MediaSessionCompat.showAlert(this, getString(R.string.load_failed), message.message, false)
        }))
        disposables.add(viewModel.output.loading.subscribe({ isLoading ->
            if (isLoading) {
                skeleton.showSkeleton()
            } else
                skeleton.showOriginal()
        }, { ex -> Timber.tag(getString(R.string.app_name)).e(ex) }))
        disposables.add(viewModel.output.errors.subscribe({ error ->
            MediaSessionCompat.showError(this, R.string.load_failed, R.string.load_failed_message, error)
        }, { ex -> Timber.tag(getString(R.string.app_name)).e(ex) }))
        // Responses are only subscribed so that errors get logged; the local favorite state was
        // already changed in onFavoriteChanged.
        disposables.add(setFavoriteViewModel.output.responseStream.subscribe({ response ->
            // Nothing to do once the favorite is saved
        }, { ex -> Timber.tag(getString(R.string.app_name)).e(ex) }))
        disposables.add(setFavoriteViewModel.output.status.subscribe({ message ->
            MediaSessionCompat.showAlert(this, getString(R.string.failed_update_favorite), message.message, false)
        }))
        disposables.add(setFavoriteViewModel.output.errors.subscribe({ error ->
            MediaSessionCompat.showError(this, R.string.failed_update_favorite, R.string.failed_update_favorite_message, error)
        }, { ex -> Timber.tag(getString(R.string.app_name)).e(ex) }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_list, container, false)

        val list: RecyclerView? = view.findViewById(R.id.listing)
        // A layout without the listing view fails here instead of leaving the lateinit field
        // unset.
        if (list == null) throw Throwable("Listing is null")
        listing = list
        listing.layoutManager = layoutManager
        listing.adapter = adapter
        adapter.setupItem(this)

        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_artist_list_item, 1, 0, 0.0f, false, 0, 0L, 124)
        // The skeleton is shown before bindReactions and the reset load, so the list stays covered
        // until a result or a loading value of false arrives.
        skeleton.showSkeleton() // Show loader animation on start

        // Bind view model observables to their observers
        bindReactions()

        // Load data
        viewModel.input.reset()

        refreshLayout = view?.findViewById(R.id.refresh_layout)
        // Pull to refresh is turned off, so new results come only from the reset load or the
        // search field.
        refreshLayout?.setEnabled(false)
        // Notify that we will be manipulating menus
        setHasOptionsMenu(true)

        return view
    }

    override fun onItemClicked(item: Beautician) {
        listener?.onBeauticianSelected(item)
        // The clicked beautician is inserted into the cache after the listener has been told.
        cache.dataSource.insert(item)
    }

    override fun onFavoriteChanged(item: Beautician, isFavorite: Boolean) {
        val request = FavoriteRequest(item.id, isFavorite)
        // With no favorite record yet, one is created and marked as favorite; otherwise the stored
        // flag is flipped. The request sent below uses the isFavorite argument, not this local
        // value.
        if (item.favorite == null) {
            item.favorite = Beautician.Favorite(1, true)
            cache.dataSource.update(item)
        } else {
            item.favorite?.isFavorite = !item.favorite!!.isFavorite
            cache.dataSource.update(item)
        }
        // Submitted after the cache update, so the cached item has already changed before any
        // response arrives.
        setFavoriteViewModel.input.submitRequest(Optional.Some(request))
    }

    override fun onFilterViewClicked(view: View) {
    }

    override fun onClearFilter() {}

    override fun onApplyFilter() {}

    override fun onCancelFilter() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {}

    /**
     * Implemented by the host that sets listener, to react when a beautician is tapped.
     */
    interface Listener {
        fun onBeauticianSelected(beautician: Beautician)
    }

    companion object
}
