/*
 * Shows news items in a RecyclerView inside the layout ListFragment inflates, using an injected
 * adapter and a skeleton placeholder. ListFragment drives loading: results arrive in
 * onResultLoaded, which replaces the adapter's items, and loading state arrives in setLoading,
 * which toggles the adapter's loading row. Item clicks come back through AdapterListener and are
 * forwarded to the host's Listener.
 */
package com.symemex.beautybell.feature.news.view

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
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.news.data.model.News

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class NewsListFragment : ListFragment<ListRequest, DataList<News>, News>(), AdapterListener<News> {

    /**
     * Implemented by the host activity to react to a chosen item.
     */
    interface Listener {
        fun onNewsSelected(news: News)
    }

    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<News>, News, *>

    lateinit var listing: RecyclerView

    /**
     * Null until the host sets it, and clicks that arrive before then are dropped.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The fragment only works when the base layout exists and contains a RecyclerView with id
        // listing; otherwise the throw below ends creation.
        if (view != null) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.listing)
            if (recyclerView != null) {
                listing = recyclerView
                recyclerView.adapter = this.adapter
                // Index -1 appends the divider after any decorations already present.
                listing.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL),
                    -1
                )
                // Registers this fragment as the adapter's AdapterListener, so taps reach
                // onItemClicked.
                adapter.setupItem(this)

                skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_news_item, 5, 0, 0.0f,
                    false, 0, 0L, 124)
                return view
            }
        }

        // Reached when either the base view or its listing is missing
        throw Throwable("Listing is null")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so adapter is set by the time onCreateView uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResultLoaded(response: ListResult<ListRequest, News>): Boolean {
        // Each result replaces the whole list rather than appending to it.
        this.adapter.replaceItems(response.items)
        return true
    }

    override fun onItemClicked(news: News) {
        listener?.onNewsSelected(news)
    }

    override fun setLoading(isLoading: Boolean) {
        adapter.showLoadingItem = isLoading
        // A full refresh, so the loading row appears or disappears with the new flag.
        adapter.notifyDataSetChanged()
    }

    override fun onMessage(string: String) {
    }
}
