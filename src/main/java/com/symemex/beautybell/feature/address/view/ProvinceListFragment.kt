/*
 * Lists provinces for multi-selection, marks those passed in the arguments as already chosen, and
 * reports each toggle and the apply button to its Listener. Dagger injects the adapter in
 * onAttach. onCreateView then attaches the adapter to the listing and registers this fragment
 * through setupItem, so row clicks reach onModelSelected. Loaded results go into the adapter with
 * a search row on top, and the adapter does the filtering itself.
 */
package com.symemex.beautybell.feature.address.view

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.SearchListListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Searchable
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.Province
import com.symemex.beautybell.data.model.SearchRequest
import com.symemex.beautybell.domain.request.ListRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ProvinceListFragment : ListFragment<ListRequest, DataList<Province>, Province>(), SearchListListener<Searchable> {
    companion object;

    @Inject
    lateinit var adapter: RecyclerViewAdapter<SearchListListener<Searchable>, Searchable, *>

    lateinit var provinces: List<Province>

    interface Listener {
        fun onProvinceSelected(province: Province)
        fun onApplyClicked()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so adapter is set before later lifecycle steps use
        // it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = super.onCreateView(inflater, container, savedInstanceState)
        val listing = layout?.findViewById<RecyclerView>(R.id.listing)

        listing ?: throw Throwable("Listing is null")

        val apply = layout?.findViewById<CustomButton>(R.id.apply) ?: throw Throwable("Button is null")

        apply.setOnClickListener {
            listener?.onApplyClicked()
        }

        listing.adapter = adapter
        listing.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL), -1)

        // Without this, the adapter's onModelSelected has no listener and row clicks are lost.
        adapter.setupItem(this)

        // setLoading and onResultLoaded switch this skeleton between the placeholder and the real
        // content.
        this.skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_checkbox_with_text, 5, 0, 90.0f, false, 0, 0L, 116)

        return layout
    }

    override fun onResultLoaded(response: ListResult<ListRequest, Province>): Boolean {
        skeleton?.showOriginal()
        // Copies the selected flag from each passed province onto the loaded one with the same id;
        // first throws NoSuchElementException if a passed id is not in the response.
        arguments?.getParcelableArrayList<Province>("bundle.location")?.forEach {
            response.items.first { x -> x.id == it.id }.selected = it.selected
        }

        adapter.replaceItems(response.items)
        provinces = response.items
        // Inserted after replaceItems so the clear there does not remove it; at position 0 it gets
        // view type 0, and it stays out of the adapter's filter source.
        adapter.insertItem(0, SearchRequest(""))

        return true
    }

    // Filtering is done by the adapter
    override fun onSearch(keyword: String) {
    }

    fun onSearchResult(text: String) {
    }

    override fun onMessage(message: String) {
    }

    var listener : ProvinceListFragment.Listener? = null

    override fun onModelSelected(model: Searchable) {
        if (model is Province) {
            model.selected = !model.selected
            // The row is found by name in the visible, possibly filtered, list and redrawn so its
            // checkbox shows the new state.
            adapter.visibleItems.indexOfFirst { it.name == model.name }.let {
                adapter.notifyItemChanged(it)
                listener?.onProvinceSelected(model)
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        adapter.showLoadingItem = isLoading
        adapter.notifyDataSetChanged()
        if (isLoading) skeleton?.showSkeleton() else skeleton?.showOriginal()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
