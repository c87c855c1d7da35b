/*
 * Shows a searchable list of locations. Typing in the options-menu search field sends a keyword
 * request to the injected view model. Its results, loading and error streams, subscribed in
 * bindReactions, fill the adapter and toggle a skeleton placeholder. Tapping an item reports it to
 * the listener and inserts it into the cache's data source. onCreateView must assign listing and
 * skeleton before bindReactions runs, because the subscriptions use skeleton.
 */
package com.symemex.beautybell.feature.address.view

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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.base.RxFragment
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.viewmodel.SearchViewModel
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.domain.request.ListRequest
import com.faltenreich.skeletonlayout.Skeleton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class SearchLocationFragment : RxFragment(), AdapterListener<Location> {

    companion object {

    }

    /**
     * The host receives the chosen location through this callback.
     */
    interface Listener {
        fun onLocationSelected(location: Location)

    }

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<Location>, Location, *>

    @Inject
    lateinit var viewModel: SearchViewModel<ListRequest, Location>

    @Inject
    lateinit var cache: Cache<ListRequest, Location>

    //region Fields
    lateinit var listing: RecyclerView

    /**
     * Null by default, and nothing in this class assigns it, so the host has to set it or
     * selections only reach the cache.
     */
    var listener: Listener? = null


    lateinit var menuSearchItem: MenuItem
    lateinit var skeleton: Skeleton

    var searchField: EditText? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    //endregion

    override fun bindReactions() {
        // Each result replaces the whole adapter content instead of appending, and reveals the
        // list in case the skeleton is still covering it; stream errors are only logged under the
        // app name tag.
        disposables.add(
            viewModel.output
                .results
                .subscribe({ result ->
                    skeleton.showOriginal()
                    adapter.replaceItems(result.items)
                }, { throwable ->
                    Timber.tag(getString(R.string.app_name))
                        .e(throwable)
                })
        )


        disposables.add(
            viewModel.output.status.subscribe({ status ->
                MediaSessionCompat.showAlert(
                    this,
                    getString(R.string.failed_loading_location),
                    status.message,
                    false
                )
            })
        )

        // Loading true covers the list with placeholders; false shows the real rows again.
        disposables.add(
            viewModel.output.loading
                .subscribe({ isLoading ->
                    if (isLoading)
                        skeleton.showSkeleton()
                    else
                        skeleton.showOriginal()
                }, { throwable ->
                    Timber.tag(getString(R.string.app_name))
                        .e(throwable)
                })
        )
        disposables.add(
            viewModel.output.errors
                .subscribe({ error ->
                    MediaSessionCompat.showError(
                        this,
                        R.string.failed_loading_location,
                        R.string.failed_loading_location_message,
                        error
                    )
                }, { throwable ->
                    Timber.tag(getString(R.string.app_name))
                        .e(throwable)
                })
        )

    }

    /**
     * The listener is notified first, then the item is stored in the cache's data source; with no
     * listener only the insert happens.
     */
    override fun onItemClicked(item: Location) {
        listener?.onLocationSelected(item)
        cache.dataSource.insert(item)
    }

    //region Fragment Lifecycle

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before onCreateView
        // and the menu callback use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_activity_search, menu)

        menuSearchItem = menu.findItem(R.id.action_search)

        // The !! throws if the search menu item has no action view, and search_field must exist
        // inside that action view.
        searchField = menuSearchItem.actionView!!.findViewById(R.id.search_field)
        searchField?.setHint(R.string.search_city_hint)
        searchField?.requestFocus()

        // Every text change sends a fresh request holding the full current text, so typing "Pa"
        // sends "P" and then "Pa".
        searchField?.onChange { newText ->
            viewModel.input.get(ListRequest(keyword = newText))
        }



    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_list, container, false)
        // Fails at once if the inflated layout lacks the listing view.
        listing = fragmentView.findViewById<RecyclerView>(R.id.listing)
                ?: throw Throwable("Listing is null")

        listing.layoutManager = layoutManager
        listing.adapter = adapter

        // Registers this fragment with the adapter so item taps reach onItemClicked.
        adapter.setupItem(this)

        // Set up a skeleton over the listing with a single placeholder item
        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_location_item, 1,
                0, 0.0f, false, 0, 0L, 124)
        // Placeholders stay visible until a result arrives or loading turns false.
        skeleton.showSkeleton()

        // Subscribing before reset means any output that reset triggers already reaches the
        // handlers.
        bindReactions()
        viewModel.input.reset()

        swipeRefreshLayout = fragmentView.findViewById(R.id.refresh_layout)
        // Pull-to-refresh is switched off; the view is looked up as optional, so a layout without
        // it is tolerated.
        swipeRefreshLayout?.isEnabled = false


        val dividerItemDecoration = DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL)
       // Index -1 appends this divider after any existing decorations.
       listing.addItemDecoration(dividerItemDecoration, -1)

        // Without this, onCreateOptionsMenu is not called and the search field never exists.
        setHasOptionsMenu(true)
        return fragmentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion
    override fun onDestroyViewCleanup() {

    }

}
