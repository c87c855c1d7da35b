/*
 * Shows a list of addresses loaded through the inherited list flow, and lets the user delete an
 * address by swiping it. Dependencies are injected in onAttach. onCreateView attaches the injected
 * adapter, a divider, a skeleton and a touch adapter to the listing view. bindReactions subscribes
 * to the outputs of the load and delete view models to show alerts or errors and to log failures.
 * A swipe updates the delete view model, the cache and the adapter together, while a tap only
 * passes the address to the listener.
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
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.swipe.SwipeHolder
import com.symemex.beautybell.commonui.swipe.SwipeOnItemTouchAdapter
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class AddressListFragment : ListFragment<ListRequest,
  DataList<Address>, Address>() {

  companion object {

  }

  /**
   * Takes an address id as its request and reports the delete result as a Status.
   */
  @Inject
  lateinit var deleteViewModel: ViewModel<Int, Status>

  @Inject
  lateinit var adapter: RecyclerViewAdapter<*, Address, *>

  /**
   * Swiped addresses are removed from this cache's data source so the local copy stays in step
   * with the list.
   */
  @Inject
  lateinit var cache: Cache<ListRequest, Address>

  lateinit var listing: RecyclerView

  /**
   * Optional. While it is null, taps on rows do nothing.
   */
  var listener: Listener? = null

  interface Listener {

    fun onAddressSwiped(address: Address)
  }

  /**
   * Replaces every adapter item with the items from the loaded result and reports true to the base
   * class.
   */
  override fun onResultLoaded(response: ListResult<ListRequest, Address>): Boolean {
    adapter.replaceItems(response.items)
    return true
  }

  override fun bindReactions() {
    super.bindReactions()

    // Successful delete responses need no handling here. Stream failures are only logged, tagged
    // with the app name.
    disposables.add(deleteViewModel.output.responseStream
      .subscribe({ }, { e ->
        Timber.tag(getString(R.string.app_name)).e(e)
      }))

    // A non-error delete status is shown as an alert that carries the status message.
    disposables.add(deleteViewModel.output.status
      .subscribe({ detail ->
        MediaSessionCompat.showAlert(this, getString(R.string.failed_delete_address),
          detail.message, false)
      }))

    disposables.add(deleteViewModel.output.errors
      .subscribe({ e ->
        MediaSessionCompat.showError(this, R.string.failed_delete_address,
          R.string.failed_loading_profile_message,
          e)
      }, { e ->
        Timber.tag(getString(R.string.app_name)).e(e)
      }))

    // The load view model reports status details and errors the same way as the delete reactions,
    // but with the address-loading messages.
    disposables.add(viewModel.output.statusDetail
      .subscribe({ detail ->
        MediaSessionCompat.showAlert(this, getString(R.string.failed_loading_address),
          detail.message, false)
      }))

    disposables.add(viewModel.output.errors
      .subscribe({ e ->
        MediaSessionCompat.showError(this, R.string.failed_loading_address,
          R.string.failed_loading_address_message,
          e)
      }, { e ->
        Timber.tag(getString(R.string.app_name)).e(e)
      }))
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so the injected fields are set before any later
    // lifecycle step reads them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState:
                            Bundle?): View? {
    val view = super.onCreateView(inflater, container,
      savedInstanceState)
    val context = context
    // The view is wired up only while the fragment has a context. Otherwise the inflated view is
    // returned untouched.
    if (context !== null) {
      // The base layout must contain the listing view. If it is missing, an exception is thrown
      // instead of leaving the list unwired.
      listing = view?.findViewById(R.id.listing) ?: throw Throwable(
        "Listing is null")

      val listing = listing
      listing.adapter = adapter
      // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a line between stacked rows.
      val separator = DividerItemDecoration(getContext(), 1)
      // Index -1 appends the divider after any decorations that are already attached.
      listing.addItemDecoration(separator, -1)

      skeleton = MediaSessionCompat.skeleton(
        listing,
        R.layout.view_address_item, 5, 0, 0.0f, false,
        0, 0L, 124)

      val touchAdapter: SwipeOnItemTouchAdapter = object : SwipeOnItemTouchAdapter(
        context, listing, layoutManager) {

        // getOrNull ignores taps at positions outside the visible items. A tapped address is
        // handed to onAddressSwiped.
        override fun onItemClicked(position: Int) {
          (this@AddressListFragment.adapter.visibleItems.getOrNull(position) as Address?)?.let { address ->
            listener?.onAddressSwiped(address)
          }
        }

        // The delete is sent to the view model and applied to the cache and the adapter at once,
        // without waiting for the server result. A failure only produces an alert.
        override fun onSwiped(swipeHolder: SwipeHolder, position: Int) {
          (this@AddressListFragment.adapter.visibleItems.getOrNull(position) as Address?)?.let { address ->
            deleteViewModel.input.submitRequest(Optional.Some(address.id))
            cache.dataSource.delete(address)
            this@AddressListFragment.adapter.removeItem(address)
            // Resets the swiped row so a recycled holder does not stay slid open.
            swipeHolder.resetPosition()
            // The empty state appears once the last address is swiped away. For example, swiping
            // the only row leaves zero items, so showEmpty(true) is called.
            showEmpty(this@AddressListFragment.adapter.visibleItems.isEmpty())
          }
        }
      }
      listing.addOnItemTouchListener(touchAdapter)
    }
    return view
  }

  override fun onMessage(message: String) {

  }

  override fun setLoading(isLoading: Boolean) {
    val adapter = adapter
    // Toggles the adapter's loading row, then refreshes the whole list so the row appears or
    // disappears.
    adapter.showLoadingItem = isLoading
    adapter.notifyDataSetChanged()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
