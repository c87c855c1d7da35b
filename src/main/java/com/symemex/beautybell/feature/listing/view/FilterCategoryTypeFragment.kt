/*
 * Shows the category types of one category as a checklist with an apply button and reports changes
 * to a Listener, which here is the hosting activity. The request is set from outside and loaded
 * when the view is created. When results arrive, the selections passed in the arguments are copied
 * onto the loaded items by id before the adapter receives them. A row click toggles that item's
 * selected flag, redraws the row and notifies the listener, and the apply button forwards to
 * onApply.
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
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FilterCategoryTypeFragment :
    ListFragment<ListRequest, DataList<CategoryType>, CategoryType>(),
    AdapterListener<CategoryType> {

    companion object Companion {

    }

    /**
     * Injected in onAttach, so it is available from onCreateView onward.
     */
    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<CategoryType>, CategoryType, *>

    var categoryTypes: List<CategoryType> = emptyList()

    var listener: Listener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as the dagger-android support helpers expect.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The inflated layout must contain a listing RecyclerView and an apply button; if either
        // is missing, this method throws.
        val listingView = view?.findViewById<RecyclerView>(R.id.listing) ?: throw Throwable("Listing is null")

        view.findViewById<CustomButton>(R.id.apply)?.apply {
            setOnClickListener {
                listener?.onApply()
            }
        } ?: throw Throwable("Button is null")

        listingView.adapter = adapter
        listingView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        adapter.setupItem(this)

        // Applies the checkbox item layout to the listing with fixed display options
        skeleton = MediaSessionCompat.skeleton(
            listingView,
            R.layout.view_checkbox_with_text,
            5,
            0,
            90f,
            false,
            0,
            0L,
            116
        )
        // The request set before the view existed is loaded now.
        request?.let { load(it) }
        return view
    }

    override fun setLoading(isLoading: Boolean) {
        // The adapter's loading row is shown or hidden, and the whole list is redrawn.
        adapter.showLoadingItem = isLoading
        adapter.notifyDataSetChanged()
    }

    override fun onMessage(message: String) {
    }

    override fun onItemClicked(item: CategoryType) {
        // Flips the flag in place on the shared object and redraws only the row with the same id.
        item.selected = !item.selected
        adapter.notifyItemChanged(adapter.visibleItems.indexOfFirst { it.id == item.id })
        listener?.onCategoryTypeChanged(item)
    }


    override fun onResultLoaded(response: ListResult<ListRequest, CategoryType>): Boolean {
        // Argument selections override the loaded values: if the arguments hold id 7 as selected,
        // the loaded item with id 7 becomes selected. Argument ids that are not in the response
        // are skipped.
        val categoryTypes = arguments?.getParcelableArrayList<CategoryType>(
            "bundle.category_type"
        ) ?: emptyList()

        categoryTypes.forEach { categoryType ->
            response.items.firstOrNull { it.id == categoryType.id }?.selected = categoryType.selected
        }


        adapter.replaceItems(response.items)

        // The activity's reset reads this list. Before the first response it is empty, so a reset
        // then clears nothing.
        this.categoryTypes = response.items
        return true
    }


    /**
     * Callbacks to the host; the activity implements them to keep its selected set and to return
     * the result.
     */
    interface Listener {
        fun onCategoryTypeChanged(categoryType: CategoryType)
        fun onApply()
    }
}
