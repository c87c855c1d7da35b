/*
 * Shows a checkable list of service categories, built on ListFragment, and reports every change to
 * a Listener set by the host. When a load finishes, onResultLoaded copies the selected flags from
 * the argument categories onto the matching loaded items. It then fills the injected adapter and
 * attaches the argument category types to their categories as name lists. Taps flip a category's
 * selection, long presses ask the listener for type picking, and the apply button calls onApply.
 * The host can call updateCategoryTypes again later to refresh those names.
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
import com.symemex.beautybell.commonui.view.list.ClickableViewListListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FilterServiceCategoryFragment : ListFragment<ListRequest, DataList<Category>, Category>(), ClickableViewListListener<Category> {

    @Inject
    lateinit var adapter: RecyclerViewAdapter<ClickableViewListListener<Category>, Category, *>

    var listener: Listener? = null

    /**
     * Assigned only in onResultLoaded. Reading it before the first load completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categories: List<Category>

    var categoryTypes = ArrayList<CategoryType>()

    fun toggleCategory(model: Category) {
        model.selected = !model.selected
        // Finds the row by id among the visible items. indexOfFirst gives -1 when no item matches.
        val index = adapter.visibleItems.indexOfFirst { it.id == model.id }
        adapter.notifyItemChanged(index)
        // The listener is told after the flip, so it reads the new state from model.selected.
        listener?.onCategoryToggled(model)
    }

    fun updateCategoryTypes(categoryType: ArrayList<CategoryType>) {
        categoryTypes = categoryType

        adapter.visibleItems.forEach { category ->
            category.categoryTypeNames = categoryTypes.filter { it.serviceCategoryId == category.id }.mapTo(ArrayList()) { it.name }
        }

        // The whole list is refreshed, since the names of any row may have changed.
        adapter.notifyDataSetChanged()
    }

    override fun onResultLoaded(response: ListResult<ListRequest, Category>): Boolean {
        val flags = arguments?.getParcelableArrayList<Category>("bundle.category")
        val categoryTypes = arguments?.getParcelableArrayList<CategoryType>("bundle.category_type")
        flags?.forEach { filterInfo ->
            response.items.first { it.id == filterInfo.id }.selected = filterInfo.selected
        }

        // Flags are set before replaceItems, so rows first bind with the restored selection.
        adapter.replaceItems(response.items)

        categories = response.items

        // Argument types are reapplied on every load, which keeps the names in step with fresh
        // items.
        categoryTypes?.let {
            updateCategoryTypes(it)
        }

        return true
    }

    override fun onItemClicked(item: Category) {
        toggleCategory(item)
    }

    override fun onItemLongClicked(item: Category) {
        listener?.onCategoryTypeRequested(item)
    }

    override fun setLoading(isLoading: Boolean) {
        adapter.showLoadingItem = isLoading
        // Shows or hides the adapter's loading row and redraws the list.
        adapter.notifyDataSetChanged()
    }

    override fun onMessage(message: String) {

    }

    override fun onAttach(context: Context) {
        // Injection runs before super so the adapter exists before any base-class setup.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must contain the listing and apply views, and each missing view throws.
        return (super.onCreateView(inflater, container, savedInstanceState) ?: throw Throwable("Listing is null")).apply {
            val listing = findViewById<RecyclerView>(R.id.listing) ?: throw Throwable("Listing is null")
            val button = findViewById<CustomButton>(R.id.apply) ?: throw Throwable("Button is null")
            button.setOnClickListener { listener?.onApply() }
            listing.adapter = adapter
            listing.addItemDecoration(DividerItemDecoration(this@FilterServiceCategoryFragment.context, DividerItemDecoration.VERTICAL))
            // Registers this fragment as the click listener, which routes taps to onItemClicked
            // and long presses to onItemLongClicked.
            adapter.setupItem(this@FilterServiceCategoryFragment)
            skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_checkbox_with_text, 5, 0, 0.0f, false, 0, 0L, 124)
        }
    }

    /**
     * Implemented by the host. onCategoryToggled fires after a flag flips, onCategoryTypeRequested
     * fires on a long press, and onApply fires from the button.
     */
    interface Listener {
        fun onCategoryToggled(model: Category)
        fun onCategoryTypeRequested(model: Category)
        fun onApply()
    }

    companion object {

        /**
         * The category and type lists stored here are read back in onResultLoaded on every load to
         * restore selections and type names.
         */
        fun newInstance(layoutId: Int, allowRefresh: Boolean, categories: ArrayList<Category>, categoryTypes: ArrayList<CategoryType>): FilterServiceCategoryFragment {
            val fragment = FilterServiceCategoryFragment()
            val bundle = Bundle().apply {
                putInt("bundle.layout", layoutId)
                putBoolean("bundle.allow_refresh", allowRefresh)
                putParcelableArrayList("bundle.category", categories)
                putParcelableArrayList("bundle.category_type", categoryTypes)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
