/*
 * Shows news as a horizontal banner that moves one slide at a time, auto-advances every five
 * seconds and forwards taps to a Listener. onCreateView wires the list, snap helper, touch and
 * scroll listeners and the repeating runnable. onResultLoaded swaps in items and rebuilds the page
 * indicator. The scroll listener sets currentPosition and the runnable scrolls to it, while
 * lifecycle callbacks cancel or requeue that runnable on the main-thread handler.
 */
package com.brarenix.bella.news.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.news.data.model.News
import com.chahinem.pageindicator.PageIndicator
import com.chahinem.pageindicator.ScrollListener
import com.brarenix.bella.R
import javax.inject.Inject

class NewsBannerFragment : ListFragment<ListRequest, DataList<News>, News>(), AdapterListener<News> {
    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<News>, News, *>

    private var currentPosition = 0;
    private lateinit var listing: RecyclerView
    private lateinit var moreNews: TextView

    private lateinit var mRunnable: Runnable

    /**
     * Nullable: item taps and more-news clicks do nothing until a host assigns it.
     */
    var listener: Listener? = null

    private val autoScrollDelayMillis = 5000L

    private val handler = Handler(Looper.getMainLooper())


    override fun onResultLoaded(list: ListResult<ListRequest, News>): Boolean {
        adapter.replaceItems(list.items)

        // With fewer than two visible items there is nothing to page, so the indicator is hidden.
        if (adapter.visibleItems.size < 2) {
            requireView().findViewById<PageIndicator>(R.id.page_indicator).visibility = View.GONE
        } else {
            requireView().findViewById<PageIndicator>(R.id.page_indicator).visibility = View.VISIBLE
        }

        val pageIndicatorView = requireView().findViewById<PageIndicator>(R.id.page_indicator)
        // Detaching the old indicator listener first stops repeated loads from stacking scroll
        // listeners on the list.
        listing.removeOnScrollListener(pageIndicatorView.scrollListener)
        pageIndicatorView.setCount(listing.adapter!!.itemCount)
        pageIndicatorView.scrollListener = ScrollListener(pageIndicatorView)
        listing.addOnScrollListener(pageIndicatorView.scrollListener)
        pageIndicatorView.selectPage(0)

        return true
    }


    override fun onItemClicked(item: News) {
        listener?.onNewsSelected(item)
    }

    override fun setLoading(isLoading: Boolean) {
        adapter.showLoadingItem = isLoading
        adapter.notifyDataSetChanged()
    }

    override fun onMessage(error: String) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null parent view, or a layout without R.id.listing or R.id.more_news, aborts view
        // creation with a Throwable.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: throw Throwable("Listing is null")

        listing = view.findViewById<RecyclerView>(R.id.listing) ?: throw Throwable("Listing is null")

        moreNews = view.findViewById<TextView>(R.id.more_news) ?: throw Throwable("More News Text View is null")
        moreNews.setOnClickListener {
            listener?.onMoreNewsClicked()
        }


        listing.adapter = adapter
        adapter.setupItem(this)


        var snapHelper: SnapHelper = PagerSnapHelper()
        // Placeholder list of five banner items
        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_banner_item, 5, 0, 0.0F, false, 0, 0L, 124)

        snapHelper.attachToRecyclerView(listing)
        try {
            this.mRunnable = object : Runnable {
                override fun run() {
                    // Once the fragment is detached, returning without reposting ends the loop.
                    if (context == null)
                        return

                    // A target past the end skips this scroll, but the tick still reschedules
                    // itself.
                    if (currentPosition < adapter.visibleItems.size)
                        listing.smoothScrollToPosition(currentPosition)
                    handler.postDelayed(this, autoScrollDelayMillis)
                }
            }

            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            listing.layoutManager = linearLayoutManager

            // A drag cancels pending ticks, and returning false lets RecyclerView handle the
            // touch; after a drag, ticks come back when the last slide is reached or on resume.
            listing.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE)
                    handler.removeCallbacks(mRunnable)

                false
            }

            listing.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val position = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // Example: with 4 items and slide 1 fully visible, the next target is 2; once
                    // slide 3 (itemCount - 1) is fully visible, the target wraps to 0 and the
                    // timer restarts.
                    currentPosition = position + 1
                    if (position == linearLayoutManager.itemCount - 1) {
                        currentPosition = 0
                        handler.removeCallbacks(mRunnable)
                        // A fresh Handler on the calling main thread defers the repost until after
                        // this scroll callback returns.
                        Handler().post {
                            if (context == null)
                                return@post

                            handler.postDelayed(mRunnable, autoScrollDelayMillis)
                        }
                    }
                }
            })
            adapter.setupItem(this)
            handler.postDelayed(mRunnable, autoScrollDelayMillis)
        } catch (ignore: Exception) {
        }
        return view
    }

    override fun onDestroyView() {
        // Pending ticks are dropped so the runnable does not fire against a destroyed view.
        handler.removeCallbacks(mRunnable)
        super.onDestroyView()
    }

    override fun onPause() {
        handler.removeCallbacks(mRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps resume from queuing a second tick beside one already pending.
        handler.removeCallbacks(mRunnable)
        handler.postDelayed(mRunnable, autoScrollDelayMillis)
    }

    /**
     * Host callbacks for a tapped banner item and for a tap on the more-news text.
     */
    interface Listener {
        fun onNewsSelected(news: News)
        fun onMoreNewsClicked()
    }

    companion object
}
