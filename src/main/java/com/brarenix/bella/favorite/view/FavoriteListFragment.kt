/*
 * Lists favorite beauticians and lets their favorite flag be changed from the list. Loaded results
 * replace the adapter's items. A toggle removes the row at once, queues the model in
 * pendingFavorites and submits a FavoriteRequest through setFavoriteViewModel. The response,
 * status and error streams each take the oldest queued model, and only a successful response
 * deletes it from the cache.
 */
package com.brarenix.bella.favorite.view

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.favorite.data.model.Favorite
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest
import com.brarenix.bella.R
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import javax.inject.Inject
import timber.log.Timber

class FavoriteListFragment : ListFragment<FilterRequest, DataList<Beautician>, Beautician>(), FilterListListener<Beautician> {
    interface Listener {
        fun onBeauticianSelected(beautician: Beautician)
    }
    @Inject lateinit var adapter: RecyclerViewAdapter<FilterListListener<Beautician>, Beautician, *>
    @Inject lateinit var cache: Cache<FilterRequest, Beautician>
    @Inject lateinit var setFavoriteViewModel: ViewModel<FavoriteRequest, Detail<Favorite>>
    lateinit var listing: RecyclerView
    var listener : Listener? = null
    /**
     * FIFO queue of models awaiting a set-favorite answer; onFavoriteChanged appends, and each of
     * the three answer handlers removes the head once.
     */
    private val pendingFavorites = mutableListOf<Beautician>()

    /**
     * Returns null on an empty queue instead of letting removeAt(0) throw, so an answer with
     * nothing queued is ignored.
     */
    private fun takePendingFavorite(): Beautician? =
            if (pendingFavorites.isEmpty()) null else pendingFavorites.removeAt(0)

    /**
     * Replaces the whole adapter content with these items rather than appending to it.
     */
    override fun onResultLoaded(response: ListResult<FilterRequest, Beautician>): Boolean {
        adapter.replaceItems(response.items)
        return true
    }
    override fun bindReactions() {
        super.bindReactions()

        // Successful answers go to successSetFavorite; errors on the stream itself are only logged
        // through error.
        disposables.add(setFavoriteViewModel.output.responseStream
                .subscribe(Consumer(this::successSetFavorite),
                        Consumer(this::error),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                )
        )
        // Each status detail is handled as a failed update; errors on this stream go to
        // Functions.ERROR_CONSUMER rather than to error.
        disposables.add(setFavoriteViewModel.output.status
                .subscribe(Consumer(this::failedSetFavorite),
                        Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                )
        )
        // Request failures delivered as throwables reach exceptionSetFavorite; errors of the
        // stream itself are logged.
        disposables.add(setFavoriteViewModel.output.errors
                .subscribe(Consumer(this::exceptionSetFavorite),
                        Consumer(this::error),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                )
        )
    }
    /**
     * The deletion takes the oldest pending model, so each response removes the model of the
     * request it answers.
     */
    private fun successSetFavorite(response: ServiceResponse<FavoriteRequest, Detail<Favorite>>) {
        // the beautician whose favorite flag changed leaves the local cache
        takePendingFavorite()?.let {
            cache.dataSource.delete(it)
        }
    }
    /**
     * Drops the head entry so later answers stay matched to their requests; the model is not
     * deleted from the cache.
     */
    private fun failedSetFavorite(detail: Status.Detail) {
        takePendingFavorite()
        MediaSessionCompat.showAlert(this, getString(R.string.failed_update_favorite), detail.message, false)
    }
    /**
     * Same queue handling as failedSetFavorite, with the throwable passed on to the error display.
     */
    private fun exceptionSetFavorite(t: Throwable) {
        takePendingFavorite()
        MediaSessionCompat.showError(this, R.string.failed_update_favorite, R.string.failed_update_favorite_message, t)
    }
    private fun error(t: Throwable) {
        // Logs under a tag read from the app name string resource.
        Timber.tag(getString(com.symemex.beautybell.commonui.R.string.app_name)).e(t)
    }
    /**
     * Toggles the adapter's loading row and redraws every row.
     */
    override fun setLoading(isActive: Boolean) {
        adapter.showLoadingItem = isActive
        adapter.notifyDataSetChanged()
    }
    override fun onMessage(string: String) {
    }
    override fun onClearFilter() { }
    override fun onApplyFilter() {}
    override fun onCancelFilter() {}
    override fun onItemClicked(data: Beautician) {
        // Forwarded to the host Listener; with none set, the click is ignored.
        listener?.onBeauticianSelected(data)
    }
    override fun onFavoriteChanged(model: Beautician, isFavorite: Boolean) {
        // The model is queued before the request is submitted so successSetFavorite can find it.
        // Each change is queued in order, so a second toggle does not overwrite the first.
        pendingFavorites.add(model)
        // The row disappears immediately, before the server answers.
        adapter.removeItem(model)
        val favoriteRequest = FavoriteRequest(model.id, isFavorite)
        // Example: toggling A and then B before any answer leaves [A, B] with both rows gone; the
        // first answer deletes A from the cache and the second deletes B.
        setFavoriteViewModel.input.submitRequest(Optional.Some(favoriteRequest))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the inflated view is null or lacks R.id.listing, a plain Throwable is thrown and no
        // view is returned.
        view?.findViewById<RecyclerView>(R.id.listing)?.let {
            listing = it
        } ?: kotlin.run {
            throw Throwable("Listing is null")
        }

        listing.adapter = this.adapter
        // Registering the fragment after attaching the adapter routes item clicks and favorite
        // toggles to onItemClicked and onFavoriteChanged.
        adapter.setupItem(this)
        // item decoration for the listing rows
        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_artist_list_item, 5, 0, 0.0f, false, 0, 0L, 124)
        return view
    }
    override fun onFilterViewClicked(view: View) {
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
    }
}
