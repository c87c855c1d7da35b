/*
 * Shows service categories in a list. Dagger injects the adapter in onAttach. onCreateView wires
 * the adapter and a divider into the base class's RecyclerView, makes this fragment the adapter's
 * item listener and loads any request already set. Each loaded result replaces the adapter's rows,
 * the loading flag toggles a loading row, and a tap on a category goes to the optional Listener.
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
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ServiceCategoryFragment : ListFragment<ListRequest, DataList<Category>, Category>(), AdapterListener<Category> {

    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<Category>, Category, *>

    var listener: Listener? = null
    lateinit var listing: RecyclerView

    /**
     * The whole adapter content is swapped for the response items, so a new page replaces earlier
     * rows instead of being appended.
     */
    override fun onResultLoaded(response: ListResult<ListRequest, Category>): Boolean {
        adapter.replaceItems(response.items)
        return true
    }

    /**
     * With no listener set the elvis yields Unit, so taps are dropped.
     */
    override fun onItemClicked(item: Category) = listener?.onCategorySelected(item) ?: Unit

    /**
     * Injection runs before super.onAttach, so the lateinit adapter is set before onCreateView
     * reads it; reading it earlier throws.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Throws if the base view is null or lacks R.id.listing, rather than going on with no
        // list.
        listing = view?.findViewById<RecyclerView>(R.id.listing) ?: throw Throwable("Listing is null")
        listing.adapter = adapter
        listing.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Passes this fragment as the AdapterListener, which is how taps reach onItemClicked.
        adapter.setupItem(this)

        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_with_next, 5, 0, 0.0f, false, 0, 0L, 124)
        // The request set before the view existed is loaded now.
        request?.let { load(it) }
        return view
    }

    /**
     * notifyDataSetChanged redraws every row, so the loading row appears or goes at once.
     */
    override fun setLoading(isLoading: Boolean) {
        adapter.showLoadingItem = isLoading
        adapter.notifyDataSetChanged()
    }

    override fun onMessage(message: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host sets listener to receive the chosen category.
     */
    interface Listener {
        fun onCategorySelected(category: Category)
    }

    companion object
}
