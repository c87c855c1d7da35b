/*
 * Shows categories in a RecyclerView driven by the ListFragment base class, and reports events to
 * an optional Listener. Each loaded result replaces the adapter's items. onCreateView attaches the
 * injected adapter to the listing and registers this fragment as its item listener, so injection
 * must finish before the view is created. The first non-empty result fires onContentLoaded(true).
 * An unauthorized response shows a non-cancelable session-expired dialog only when an
 * authorization code is stored.
 */
package com.brarenix.bella.category.view

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.domain.request.ListRequest
import com.brarenix.bella.R
import javax.inject.Inject

class CategoryListFragment : ListFragment<ListRequest, DataList<Category>, Category>(), AdapterListener<Category> {

    interface Listener {
        fun onContentLoaded(isSuccess: Boolean)
        fun onSessionExpired()
        fun onCategoryClick(category: Category)

    }

    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<Category>, Category, *>


    @Inject
    lateinit var mPreference:UserPreference<User>
    var listener: Listener? = null
    /**
     * Set by the first non-empty result, so onContentLoaded fires at most once per fragment
     * instance. Empty results leave it false.
     */
    var hasLoadedContent = false

    /**
     * Items are replaced even when the result is empty, which clears the list. Returns true in
     * every case.
     */
    override fun onResultLoaded(response: ListResult<ListRequest, Category>): Boolean {
        adapter.replaceItems(response.items)
        if (!response.items.isEmpty() && !hasLoadedContent) {
            hasLoadedContent = true
            listener?.onContentLoaded(true)
        }
        return true
    }

    override fun onUnauthorized(message: String) {
        // With no stored authorization code the unauthorized message is dropped. The dialog needs
        // a context, so nothing shows once the fragment is detached.
        if(mPreference.getAuthorizationCode()!=null)
        {

                context?.let {
                    val alertDialogBuilder = AlertDialog.Builder(it)
                    alertDialogBuilder.setTitle(R.string.session_expired)
                    alertDialogBuilder.setMessage(R.string.session_expired_message)
                    alertDialogBuilder.setCancelable(false)
                    // The dialog is non-cancelable, so only this button closes it, and only this
                    // button forwards the expiry to the listener.
                    alertDialogBuilder.setPositiveButton(R.string.ok) { dialog, id ->

                            this@CategoryListFragment.listener?.onSessionExpired()


                    }
                    alertDialogBuilder.show()
                }
        }
    }

    override fun onMessage(message: String) {}

    /**
     * Toggles the adapter's loading item and redraws the whole list.
     */
    override fun setLoading(isLoading: Boolean) {
        adapter.showLoadingItem=isLoading
        adapter.notifyDataSetChanged()
    }

    override fun onItemClicked(item: Category) {

        listener?.onCategoryClick(item)

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.findViewById<RecyclerView?>(R.id.listing)?.let {
            it.adapter = adapter
            adapter.setupItem(this)
            // Sets up the listing with the category item layout
            skeleton = MediaSessionCompat.skeleton(it, R.layout.view_category_item, 5, 0, 90.0f, false, 0, 0L, 116)
            return view
        }
        // Reached when the base view is null or has no R.id.listing view, so a layout without the
        // listing fails at once.
        throw Throwable("Listing is null")
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object

}
