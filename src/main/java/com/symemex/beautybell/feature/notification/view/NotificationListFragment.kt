/*
 * Shows the notification list on top of the generic ListFragment, using an injected cache, adapter
 * and two view models. Each loaded result replaces the adapter items and reports the unread count
 * to the Listener. Tapping an unread item marks it read in place, updates the cache, reports the
 * new count and sends a status update. Swiping an item submits a delete request by id and removes
 * the item from the cache and the adapter. Injection happens in onAttach, before the base class
 * runs, so the injected fields are ready by onCreateView.
 */
package com.symemex.beautybell.feature.notification.view

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.swipe.SwipeHolder
import com.symemex.beautybell.commonui.swipe.SwipeOnItemTouchAdapter
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.notification.data.model.Notification
import com.symemex.beautybell.module.notification.viewmodel.UpdateNotificationStatusViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class NotificationListFragment : ListFragment<ListRequest, DataList<Notification>, Notification>(), AdapterListener<Notification> {
    interface Listener {
        fun onItemClicked(notification: Notification)
        fun onUnreadCountChanged(unreadCount: Int)
    }

    companion object {
        /**
         * Arguments are stored on the fragment before it is attached, so they survive recreation.
         */
        fun newInstance(emptyTitle: String, emptyMessage: String) = NotificationListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("bundle.allow_refresh", true)
                putString("bundle.empty_title", emptyTitle)
                putString("bundle.empty_subtitle", emptyMessage)
            }
        }
    }

    @Inject
    lateinit var cache: Cache<ListRequest, Notification>

    @Inject
    lateinit var deleteNotificationViewModel: ViewModel<ListRequest, Status>

    @Inject
    lateinit var updateNotificationStatusViewModel: UpdateNotificationStatusViewModel<Status>

    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<Notification>, Notification, *>

    lateinit var listing: RecyclerView

    override fun bindReactions() {
        super.bindReactions()
        // Success values are ignored and errors are only logged, tagged with the app name. The
        // subscriptions go into the base class disposables.
        disposables.add(updateNotificationStatusViewModel.output.results.subscribe({}, { e -> Timber.tag(getString(R.string.app_name)).e(e) }))
        disposables.add(deleteNotificationViewModel.output.responseStream.subscribe({}, { e -> Timber.tag(getString(R.string.app_name)).e(e) }))
    }

    /**
     * This is not saved across recreation, so the host must assign it again.
     */
    var listener: Listener? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ret = super.onCreateView(inflater, container, savedInstanceState)
        // Without an attached context, the base view is returned without list setup.
        val context = context ?: return ret

        // If the base layout has no listing view, this falls through to the throw below.
        ret?.findViewById<RecyclerView?>(R.id.listing)?.let {
            listing = it
            listing.setAdapter(adapter)
            adapter.setupItem(this)

            skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_notification_item, 5, 0, 0.0F, false, 0, 0L, 124)

            // Swiping an item removes it locally and requests deletion of its id
            listing.addOnItemTouchListener(object : SwipeOnItemTouchAdapter(context, listing, layoutManager) {
                override fun onItemClicked(position: Int) {}
                override fun onSwiped(swipeHolder: SwipeHolder, position: Int) {
                    // getOrNull ignores a stale position. Inside run, this and id refer to the
                    // swiped Notification. The delete request goes out first, then the item leaves
                    // the cache and the adapter, the swipe is reset, and the empty state is shown
                    // once the last item is gone. For example, swiping the only item gives an
                    // empty visibleItems, so showEmpty(true) is called.
                    adapter.visibleItems.getOrNull(position)?.run {
                        val input = deleteNotificationViewModel.input
                        val request = ListRequest(id = id)
                        input.submitRequest(Optional.Some(request))
                        cache.dataSource.delete(this)
                        adapter.removeItem(this)
                        swipeHolder.resetPosition()
                        showEmpty(adapter.visibleItems.isEmpty())
                    }
                }
            })

            return ret
        }

        throw Throwable("Listing is null")
    }

    /**
     * Returning true tells the base class the result was handled.
     */
    override fun onResultLoaded(response: ListResult<ListRequest, Notification>): Boolean {
        // The results hold every page loaded so far.
        adapter.replaceItems(response.items)

        // The count runs over adapter.items rather than visibleItems. For example, statuses
        // UNREAD, READ, UNREAD report 2.
        listener?.onUnreadCountChanged(adapter.items.filter { it.status == Notification.Status.UNREAD }.size)
        return true
    }

    /**
     * Messages from the base list are ignored.
     */
    override fun onMessage(msg: String) {}

    override fun setLoading(loading: Boolean) {
        // Toggles the loading row and redraws the whole list.
        adapter.showLoadingItem = loading
        adapter.notifyDataSetChanged()
    }

    override fun onItemClicked(notification: Notification) {
        // Only unread items change. The object is mutated in place, then written to the cache, so
        // a count of 3 becomes 2. The view model receives the ids and the status before reset is
        // called.
        if (notification.status == Notification.Status.UNREAD) {
            notification.status = Notification.Status.READ
            cache.dataSource.update(notification)
            adapter.notifyDataSetChanged()

            listener?.onUnreadCountChanged(adapter.items.filter { it.status == Notification.Status.UNREAD }.size)

            updateNotificationStatusViewModel.input.setIds(listOf(notification.id))
            updateNotificationStatusViewModel.input.setStatus(Notification.Status.READ)
            updateNotificationStatusViewModel.input.reset()
        }

        // The host is notified on every tap, whether or not the item was unread.
        listener?.onItemClicked(notification)
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
