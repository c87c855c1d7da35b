/*
 * Shows a beautician's services as a list and keeps each row paired with the matching item of that
 * beautician's cart. When the service list arrives, the cart is either taken from saved state or
 * requested through cartViewModel; its response then merges cart items into the rows via
 * applyCart. Row actions from the adapter come back to this fragment, which submits save or update
 * requests, records tracking events and reports changes to the host through Listener. The list
 * result, cart and pending scroll position are shared state, so applyCart can run whenever the
 * second of list and cart arrives.
 */
package com.symemex.beautybell.feature.profile.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.feature.profile.view.list.BeauticianServiceListListener
import com.symemex.beautybell.module.booking.data.model.BeauticianServiceCart
import dagger.android.support.AndroidSupportInjection
import io.reactivex.internal.functions.Functions
import javax.inject.Inject
import timber.log.Timber

class BeauticianServiceListFragment : ListFragment<ListRequest, DataList<BeauticianService>, BeauticianService>(), BeauticianServiceListListener<BeauticianServiceCart> {

    /**
     * Rows of this adapter are BeauticianServiceCart values, and their callbacks are routed back
     * to this fragment once setupItem is called.
     */
    @Inject
    lateinit var adapter: RecyclerViewAdapter<BeauticianServiceListListener<BeauticianServiceCart>, BeauticianServiceCart, *>

    @Inject
    lateinit var cartViewModel: ViewModel<ListRequest, DataList<Cart>>

    @Inject
    lateinit var saveCartViewModel: ViewModel<Pair<Beautician, BeauticianService>, DataList<Cart>>

    @Inject
    lateinit var updateCartViewModel: ViewModel<Pair<BeauticianService, Cart.Item>, DataList<Cart>>

    private lateinit var listing: RecyclerView
    private var scrollPosition: Parcelable? = null

    /**
     * Last service list loaded, kept so a cart that arrives later can still be merged into the
     * rows.
     */
    private var listResult: ListResult<ListRequest, BeauticianService>? = null

    /**
     * Cart applied to the rows; it is also saved in the instance state so a restored fragment can
     * skip the cart request.
     */
    private var cart: Cart? = null
    private var beautician: Beautician? = null

    var listener: Listener? = null

    override fun onAttach(context: Context) {
        // The injected fields must be set before the base class attaches, because onCreateView
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The inherited layout must contain the listing view; without it, view creation fails at
        // once.
        listing = view?.findViewById(R.id.listing)
            ?: throw Throwable("Listing is null")
        listing.adapter = adapter
        listing.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        this.adapter.setupItem(this)

        skeleton = MediaSessionCompat.skeleton(
            listing,
            R.layout.view_beautician_service_item,
            5, 0, 0.0f, false, 0, 0L, 124
        )

        // The beautician comes from the fragment arguments; when it is absent, cart lookup and
        // booking are skipped.
        beautician = arguments?.getParcelable("bundle.beautician")

        disposables.add(
            cartViewModel
                .output
                .responseStream
                .subscribe(
                    { response: ServiceResponse<ListRequest, DataList<Cart>> ->
                        val integer = beautician?.id
                        // The cart is matched by comparing its id with the beautician's id, so a
                        // response holding carts 4 and 9 for beautician 9 yields cart 9. When
                        // nothing matches, null is applied and every row shows no cart item.
                        val foundCart = response.item.items?.find { it.id == integer }
                        applyCart(foundCart)
                        listener?.onCartLoaded(foundCart)
                    },
                    { throwable: Throwable ->
                        Timber.tag(getString(R.string.app_name))
                            .e(throwable)
                    },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )

        // Save responses are not used here; only their errors are logged.
        disposables.add(
            saveCartViewModel
                .output
                .responseStream
                .subscribe(
                    {},
                    { throwable: Throwable ->
                        Timber.tag(getString(R.string.app_name))
                            .e(throwable)
                    },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )

        // Update responses are likewise ignored apart from logging errors.
        disposables.add(
            updateCartViewModel
                .output
                .responseStream
                .subscribe(
                    {},
                    { throwable: Throwable ->
                        Timber.tag(getString(R.string.app_name))
                            .e(throwable)
                    },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            "bundle.scroll_position",
            listing.layoutManager?.onSaveInstanceState()
        )
        // The cart is stored with the scroll state so that onResultLoaded can reuse it after
        // recreation.
        outState.putParcelable("bundle.cart", cart)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        scrollPosition = savedInstanceState?.getParcelable("bundle.scroll_position")
        cart = savedInstanceState?.getParcelable("bundle.cart")
    }

    /**
     * The first load has no cart, so a cart request is sent, using beautician id 0 if there is no
     * beautician, and the rows are filled when that response arrives. After a restore, the saved
     * cart is applied straight away.
     */
    override fun onResultLoaded(response: ListResult<ListRequest, BeauticianService>): Boolean {
        val cart = this.cart
        if(cart == null) {
            cartViewModel.input.submitRequest(
                Optional.Some(
                    ListRequest(
                            beautician?.id ?: 0
                    )
                )
            )
            listResult = response
        }
        else {
            listResult = response
            applyCart(cart)
            listener?.onCartLoaded(cart)
        }
        return false
    }

    override fun onServiceSelected(cart: BeauticianServiceCart) {

        // The update request, and the tracked quantity, are sent only when the row already has a
        // cart item. The listener is told of the quantity change in either case.
        cart.cartItem
            ?.let {
                updateCartViewModel.input.submitRequest(Optional.Some(Pair(cart.beauticianService, it)))

                tracker.track("booking_set_qty", mapOf(
                    Pair("artisan_id", cart.beauticianService.artisanId),
                    Pair("service_id", cart.beauticianService.id),
                    Pair("quantity", it.quantity)))
            }

        listener?.onServiceQuantityChanged(cart)

        resetCartSelection(null)
    }

    override fun onServiceRemoved(cart: BeauticianServiceCart) {
        // Removal sends the item through the same update request as a quantity change. Nothing
        // happens at all when the row has no cart item.
        cart.cartItem
            ?.let {
                updateCartViewModel.input.submitRequest(Optional.Some(Pair(cart.beauticianService, it)))

                listener?.onCartItemChanged(cart)

                resetCartSelection(null)

                tracker.track("booking_set_qty", mapOf(
                    Pair("artisan_id", cart.beauticianService.artisanId),
                    Pair("service_id", cart.beauticianService.id),
                    Pair("quantity", it.quantity)))
            }
    }

    override fun onItemClicked(list: List<BeauticianServiceCart>, position: Int) {
        listener?.onItemSelected(list, position)
    }

    /**
     * Booking needs a beautician to pair with the service. The booking_start event is tracked even
     * when no beautician is set.
     */
    override fun onServiceBooked(cart: BeauticianServiceCart) {
        beautician?.let{

            saveCartViewModel.input.submitRequest(
                Optional.Some(
                    Pair(
                        it,
                        cart.beauticianService
                    )
                )
            )

            listener?.onCartItemChanged(cart)

            resetCartSelection(null)
        }

        tracker.track("booking_start", mapOf(
            Pair("artisan_id", cart.beauticianService.artisanId),
            Pair("service_id", cart.beauticianService.id)))
    }

    /**
     * Tells the listener the selection is cleared by passing null to onCartChanged.
     */
    private fun resetCartSelection(cart: Cart?) {
        listener?.onCartChanged(null)
    }

    private fun applyCart(cart: Cart?) {

        // Each loaded service is paired with the cart item of the same id. For services 3 and 7
        // and a cart holding item 7, row 3 gets null and row 7 gets that item. The adapter is left
        // unchanged when no list has loaded yet.
        listResult?.items?.map { beauticianService ->
            BeauticianServiceCart(
                beauticianService,
                cart?.items?.find { it.id == beauticianService.id }
            )
        }?.let { adapter.replaceItems(it) }

        this.cart = cart

        // The listener hears of the cart only when one exists.
        cart?.let {
            listener?.onCartChanged(cart)
        }

        // A saved scroll position is restored once, after the rows are filled, then cleared so
        // later reloads keep the user's current position.
        scrollPosition?.let {
            listing.layoutManager?.onRestoreInstanceState(it)
            scrollPosition = null
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // The loading row is toggled with a full refresh, since the adapter is not told which
        // position changed.
        adapter.showLoadingItem = isLoading
        adapter.notifyDataSetChanged()
    }

    override fun onMessage(string: String) {

    }

    companion object {

    }

    /**
     * Host callbacks for row selection, cart loading and cart changes.
     */
    interface Listener {

        fun onItemSelected(cart: List<BeauticianServiceCart>, position: Int)

        fun onCartLoaded(cart: Cart?)

        fun onCartChanged(cart: Cart?)

        fun onServiceQuantityChanged(model: BeauticianServiceCart)

        fun onCartItemChanged(model: BeauticianServiceCart)
    }

}
