/*
 * A list fragment for top beauticians. Each loaded result replaces all of the adapter's items, and
 * a tapped item goes to the Listener. onCreateView needs the superclass view to contain a
 * RecyclerView with id listing. It attaches the injected adapter, registers itself for item clicks
 * and stores a skeleton placeholder built from the avatar layout. Unlike the editor-choice screen,
 * it adds no spacing decoration. Messages and loading state are not shown.
 */
package com.brarenix.bella.beautician.view

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ListResult
import com.brarenix.bella.R
import javax.inject.Inject

class TopBeauticianFragment : ListFragment<FilterRequest, DataList<Beautician>, Beautician>(),
        AdapterListener<Beautician> {

    companion object

    interface Listener {
        fun onTopBeauticianSelected(beautician: Beautician)
    }

    @JvmField
    var listener: Listener? = null

    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<Beautician>, Beautician, *>

    override fun onMessage(message: String) {
        // nothing yet
    }

    override fun setLoading(isLoading: Boolean) {
        // nothing yet
    }

    /**
     * Items are replaced on every result, so a result with no items empties the list.
     */
    override fun onResultLoaded(response: ListResult<FilterRequest, Beautician>): Boolean {
        adapter.replaceItems(response.items)
        return true
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // If the superclass returns no view, or no listing is found, control falls through to the
        // throw below.
        super.onCreateView(inflater, container, savedInstanceState)?.let {
            it.findViewById<RecyclerView>(R.id.listing)
                    ?.also { listing ->
                        listing.adapter = adapter
                        // Registering this fragment routes adapter item clicks to onItemClicked
                        // below.
                        adapter.setupItem(this)
                        // The placeholder goes into the inherited skeleton field once the adapter
                        // is attached.
                        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_beautician_avatar_layout, 5, 0, 90.0f, false, 0, 0L, 116)

                        return it
                    }
        }
        // A plain Throwable is not caught by catch (e: Exception) handlers.
        throw Throwable("Listing is null")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With no Listener set, the click is dropped.
     */
    override fun onItemClicked(item: Beautician) {
        listener?.onTopBeauticianSelected(item)
    }
}
