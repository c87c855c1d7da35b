/*
 * Shows a list of category types in a RecyclerView and reports the one the user taps to an outside
 * Listener. Loaded data reaches the injected adapter through onResultLoaded and setLoading, which
 * the inherited list-loading code calls. Taps come back from the adapter through onItemClicked,
 * because onCreateView registers the fragment with the adapter. The adapter is injected in
 * onAttach, so it exists before onCreateView attaches it to the listing.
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
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CategoryTypeFragment :
        ListFragment<ListRequest, DataList<CategoryType>, CategoryType>
    (), AdapterListener<CategoryType> {

    lateinit var listing: RecyclerView

    /**
     * Set by the host; while it is null, taps on a category are dropped.
     */
    var listener: Listener? = null

    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<CategoryType>, CategoryType, *>

    @Throws
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the adapter field is filled before any
        // base-class attach logic or view creation uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResultLoaded(response: ListResult<ListRequest, CategoryType>): Boolean {
        // Replaces the adapter's whole content with this result's items instead of appending to
        // it.
        adapter.replaceItems(response.items)
        return true
    }

    override fun onMessage(message: String) {
    }

    override fun setLoading(isLoading: Boolean) {
        adapter.showLoadingItem = isLoading
        // A full refresh, so every row is rebound once the loading flag changes.
        adapter.notifyDataSetChanged()
    }

    override fun onItemClicked(model: CategoryType) {
        listener?.onCategorySelected(model)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Throws if the inflated view is null or has no RecyclerView with the id listing, since
        // the rest of the setup needs it.
        listing = view?.findViewById<RecyclerView>(R.id.listing) ?: throw Throwable("Listing is null")
        listing.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // An index of -1 appends the divider after any decorations already present.
        listing.addItemDecoration(dividerItemDecoration, -1)
        // Registers this fragment as the adapter's listener so item taps reach onItemClicked.
        adapter.setupItem(this)
        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_with_next, 5, 0, 0.0F, false, 0, 0L, 124)
        // The request set before the view existed is loaded now.
        request?.let { load(it) }
        return view
    }


    interface Listener {
        fun onCategorySelected(category: CategoryType)
    }

    companion object
}
