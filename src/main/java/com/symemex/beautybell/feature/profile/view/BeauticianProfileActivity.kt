/*
 * Shows one beautician's profile header (avatar, level badge, rating, likes, bookings) above a
 * three-tab pager of services, reviews and gallery, plus a booking summary bar for the services
 * picked. onCreate reads the beautician and application id from the intent, binds the view-model
 * streams, requests fresh details and builds the pager. Each detail response refreshes the header
 * through setProfile and is passed to the cache view model. The service list fragment reports cart
 * edits through listener callbacks that adjust serviceQuantity, totalPrice and bookedServiceNames
 * and keep the local cart copy in step, while onCartChanged redraws the bar.
 */
package com.symemex.beautybell.feature.profile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.base.BaseFragmentStatePagerAdapter
import com.symemex.beautybell.commonui.view.base.Reactable
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.model.BeauticianServiceCart
import com.symemex.beautybell.module.favorite.data.model.Favorite
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest
import com.symemex.beautybell.module.gallery.data.model.Gallery
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.splitcompat.SplitCompat
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the listener interfaces of the three tab fragments and the pager's page-change
 * listener, but onCreate only sets this activity as listener on the service list and gallery
 * fragments.
 */
class BeauticianProfileActivity : SplitActivity(), Reactable, ViewPager.OnPageChangeListener, BeauticianReviewListFragment.Listener, ArtisanGalleryFragment.Listener, BeauticianServiceListFragment.Listener {

    /**
     * Called when one more unit of a service is added. The count rises by one and the total by
     * that service's unit price, so two taps on a 50 service give quantity 2 and total 100. The
     * category name is recorded once. The carried cart item either updates the local cart entry
     * with the same id or is appended when no such entry exists yet.
     */
    override fun onCartItemChanged(model: BeauticianServiceCart) {
        serviceQuantity++
        totalPrice = totalPrice.add(model.beauticianService.price)
        bookingSummaryButtonLayout.visibility = View.VISIBLE
        if (!bookedServiceNames.contains(model.beauticianService.getCategoryNames())) {
            model.beauticianService.getCategoryNames()?.let { bookedServiceNames.add(it) }
        }
        model.cartItem?.let { item ->
            val _cartItem: Cart.Item? = cart?.items?.firstOrNull { it.id == item.id }
            _cartItem
                    ?.let { updateCartItem(item) }
                    ?: run { cart?.items?.add(item) }
        }
    }

    /**
     * Redraws the like count from likeCount and swaps the heart icon, so callers must change
     * likeCount before calling for the text to match the new state.
     */
    private fun updateFavoriteState(isFavorite: Boolean) {
        totalLikeText.setText(likeCount.toString())
        if (isFavorite) {
            favorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_like_on))
        } else {
            favorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_like_normal))
        }
    }

    /**
     * Fills the header from a beautician, and a null argument leaves every view untouched. It is
     * called once in onCreate with the intent's copy and again for each detail response.
     */
    private fun setProfile(_beautician: Beautician?) {
        _beautician?.let { beautician ->
            beautician.avatarUrl?.let { media ->
                Glide
                        .with(this)
                        .load(media.smallUri)
                        .apply(RequestOptions().circleCrop().placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(avatar)
                // The avatar becomes tappable only when avatar media exists, and a tap opens its
                // originalUri in the image viewer as a one-item list.
                avatar.setOnClickListener {
                    // The block runs once the ShowImage module is available, and the viewer is
                    // addressed by class name under applicationId rather than by a class
                    // reference.
                    loadModule(Modules.ShowImage) {
                        MediaSessionCompat.moduleLoader(this@BeauticianProfileActivity).load(Modules.ShowImage)
                        val showImageIntent = Intent().setClassName(applicationId,
                                "com.symemex.beautybell.feature.showimage.view.ShowImageActivity")
                        showImageIntent.putStringArrayListExtra("intent.list",
                                ArrayList(listOf(media.originalUri.toString())))
                        startActivity(showImageIntent)
                    }
                }
            } ?: run {
                // Clearing the Glide target when there is no avatar drops any image left from an
                // earlier call.
                Glide
                        .with(this)
                        .clear(avatar)
            }
            // A level makes the badge visible, and a null level hides it.
            beautician.level?.let { level ->
                badgeLevelIcon.visibility = View.VISIBLE
                val drawableBadge = when (level) {
                    Beautician.Level.GOLD -> {
                        R.drawable.ic_badge_gold
                    }
                    Beautician.Level.PLATINUM -> {
                        R.drawable.ic_badge_platinum
                    }
                    Beautician.Level.SILVER -> {
                        R.drawable.ic_badge_silver
                    }
                    else -> {
                        // Any other level loads a transparent color, so the badge view stays
                        // visible but shows nothing.
                        android.R.color.transparent
                    }
                }
                Glide
                        .with(this)
                        .load(drawableBadge)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(badgeLevelIcon)
            } ?: run { badgeLevelIcon.visibility = View.GONE }
            name.text = MediaSessionCompat.capitalizeWords(beautician.name)
            service.text = beautician.categoryName
            // isFavorite is reset from server data on every call, while likeCount is left alone
            // here. The response handler sets likeCount before calling, and on the first call from
            // onCreate it is still 0.
            isFavorite = beautician.favorite?.isFavorite ?: false
            updateFavoriteState(isFavorite)
            // The toggle changes state and count locally first, so 12 likes become 13 on liking,
            // and then submits the new state. A failure shows an alert through the favorite view
            // model's status or error stream.
            favorite.setOnClickListener {
                if (isFavorite) {
                    isFavorite = false
                    likeCount--
                    updateFavoriteState(isFavorite)
                } else {
                    isFavorite = true
                    likeCount++
                    updateFavoriteState(isFavorite)
                }
                val _favoriteRequest = FavoriteRequest(id = beautician.id, isFavorite = isFavorite)
                favoriteViewModel.input.submitRequest(Optional.Some(_favoriteRequest))
            }
            description.text = beautician.about
            // A missing rating counts as 0, and the same float feeds both the bar and the label,
            // so 4.5 shows as 4.5 stars and the text 4.5.
            val rating = (beautician.reviewRating ?: 0.0).toFloat()
            ratingBar.rating = rating
            ratingCount.text = rating.toString()
            totalLikeText.setText(likeCount.toString())
            // A null booking summary shows 0.
            totalBookingText.setText((beautician.booking?.count ?: 0).toString())
        }
    }

    companion object {

        private const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Fetches the full detail for the id in a FilterRequest, and its responses drive the header.
     */
    @Inject
    lateinit var beauticianViewModel: ViewModel<FilterRequest, Detail<Beautician>>

    /**
     * Receives each fetched beautician, and its response stream is subscribed with an empty
     * handler.
     */
    @Inject
    lateinit var beauticianCacheViewModel: ViewModel<Beautician, DataList<Beautician>>

    @Inject
    lateinit var favoriteViewModel: ViewModel<FavoriteRequest, Detail<Favorite>>

    /**
     * Subscribed in bindReactions and disposed in onDestroy. It logs the booking summary event.
     */
    @Inject
    lateinit var tracker: Tracker<EventTrackingRequest, Status>

    /**
     * Formats prices in the image viewer descriptions.
     */
    @Inject
    lateinit var locale: Locale

    private lateinit var tabLayout: TabLayout
    private lateinit var adapter: BaseFragmentStatePagerAdapter
    private lateinit var serviceListFragment: BeauticianServiceListFragment
    private lateinit var reviewListFragment: BeauticianReviewListFragment
    private lateinit var artisanGalleryFragment: ArtisanGalleryFragment
    /**
     * Number of service units in the summary. onServiceQuantityChanged resets it to 0 whenever it
     * falls below 1.
     */
    private var serviceQuantity: Int = 0
    /**
     * Starts as the intent's parcel and is replaced by each detail response that has content.
     */
    private lateinit var beautician: Beautician
    /**
     * Package name under which screens from other modules are started by class name, read from the
     * intent.
     */
    private lateinit var applicationId: String
    private lateinit var avatar: ImageView
    private lateinit var name: TextView
    private lateinit var service: TextView
    private lateinit var favorite: ImageView
    private lateinit var description: TextView
    private lateinit var ratingBar: RatingBar
    private lateinit var ratingCount: TextView
    private lateinit var totalLikeText: TextView
    private lateinit var totalBookingText: TextView
    private lateinit var bookingSummaryButtonLayout: RelativeLayout
    private lateinit var bookingSummaryButton: LinearLayout
    private lateinit var totalServiceQuantityText: TextView
    private lateinit var totalServicePriceView: CurrencyTextView
    private lateinit var bookedServiceText: TextView
    private lateinit var badgeLevelIcon: ImageView
    /**
     * Local copy set by onCartLoaded and edited in place by the item callbacks. While it is null,
     * those edits do nothing.
     */
    private var cart: Cart? = null
    /**
     * Title of the page last reported by onPageScrolled. The summary bar shows only while it
     * equals the services title.
     */
    private var currentTabTitle: String? = null
    private var isFavorite = false
    private var likeCount = 0
    /**
     * Holds every view-model subscription made in bindReactions so that onDestroy can end them
     * together.
     */
    private val disposables = CompositeDisposable()
    /**
     * BigDecimal keeps the summed currency amounts exact.
     */
    private var totalPrice = BigDecimal.ZERO
    /**
     * Names joined by commas in the summary bar. Callers check contains before adding.
     */
    private var bookedServiceNames: ArrayList<String> = arrayListOf()

    /**
     * SplitCompat.install after the base context is attached lets this activity use code and
     * resources from split modules that are installed later.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    /**
     * Opens the image viewer on the tapped service, passing every service's cover URL in order
     * together with the tapped position. A service without a cover contributes an empty string,
     * which keeps the list aligned with the position.
     */
    override fun onItemSelected(services: List<BeauticianServiceCart>, position: Int) {
        loadModule(Modules.ShowImage) {
            MediaSessionCompat.moduleLoader(this@BeauticianProfileActivity).load(Modules.ShowImage)
            val showImageIntent = Intent().setClassName(applicationId,
                    "com.symemex.beautybell.feature.showimage.view.ShowImageActivity")
            showImageIntent.putExtra("intent.position", position)
            val imageList = services.map { it.beauticianService.cover?.originalUri?.toString().orEmpty() }
            showImageIntent.putStringArrayListExtra("intent.list", ArrayList(imageList))
            val descriptionList = services.map {
                val beauticianService = it.beauticianService
                // Each description is the category names, a comma, the price in the injected
                // locale's currency format, a line break and the description text.
                val currencyFormat = NumberFormat.getCurrencyInstance(locale)
                "${beauticianService.getCategoryNames()}, ${currencyFormat.format(beauticianService.price!!.toDouble())}\n${beauticianService.description}"
            }
            showImageIntent.putStringArrayListExtra("intent.description_list", ArrayList(descriptionList))
            startActivity(showImageIntent)
        }
    }

    /**
     * Only stores the cart, and the bar is redrawn by onCartChanged.
     */
    override fun onCartLoaded(cart: Cart?) {
        this.cart = cart
    }

    /**
     * With a cart, quantity and total are recomputed from scratch. Quantity is the sum of item
     * quantities and the total is the sum of serviceFee times quantity, so items of 30 x 2 and 45
     * x 1 give quantity 3 and total 105. Service type names are added without clearing the list
     * first. With null, the stored values are kept and only the views are redrawn, which is how
     * page scrolls refresh the bar.
     */
    override fun onCartChanged(cart: Cart?) {
        cart?.let { _cart ->
            val list = _cart.items.map { it.serviceFee.multiply(BigDecimal.valueOf(it.quantity.toLong())) }
            _cart.items.forEach {
                it.serviceTypes?.forEach {
                    if (!bookedServiceNames.contains(it.name)) {
                        bookedServiceNames.add(it.name.orEmpty())
                    }
                }
            }
            serviceQuantity = _cart.items.sumBy { it.quantity }
            totalPrice = list.fold(BigDecimal.ZERO) { a, b -> a.add(b) }
            bookingSummaryButtonLayout.visibility = View.VISIBLE
        }
        // This overrides the VISIBLE set just above, so the bar shows only with at least one unit
        // and while the services tab is current.
        bookingSummaryButtonLayout.visibility = if (serviceQuantity > 0 && currentTabTitle == getString(R.string.services)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        totalServiceQuantityText.text = String.format(getString(R.string.quantity_services), serviceQuantity)
        totalServicePriceView.setAmount(totalPrice.toPlainString(), false, "")
        bookedServiceText.text = bookedServiceNames.joinToString(",")
    }

    /**
     * Called when one unit of a service is removed: quantity drops by one and the total by the
     * unit price. The category name is dropped only when the cart item reports a quantity below 1,
     * and a missing cart item counts as 1 and keeps the name. A count that falls below 1 resets
     * all three summary values, so quantity never goes negative. This method does not redraw the
     * bar.
     */
    override fun onServiceQuantityChanged(model: BeauticianServiceCart) {
        serviceQuantity--
        totalPrice = totalPrice.subtract(model.beauticianService.price)
        if (bookedServiceNames.contains(model.beauticianService.getCategoryNames()) && (model.cartItem?.quantity ?: 1) < 1) {
            bookedServiceNames.remove(model.beauticianService.getCategoryNames())
        }
        model.cartItem?.let { updateCartItem(it) }
        if (serviceQuantity < 1) {
            serviceQuantity = 0
            totalPrice = BigDecimal.ZERO
            bookedServiceNames.clear()
        }
    }

    /**
     * Copies the new quantity onto the local entry with the same id, or removes that entry when
     * the quantity is 0 or less. An unknown id or a null cart changes nothing.
     */
    private fun updateCartItem(model: Cart.Item) {
        val _cartItem: Cart.Item? = cart?.items?.firstOrNull { it.id == model.id }
        _cartItem
                ?.let {
                    if (model.quantity <= 0) cart?.items?.remove(it) else it.quantity = model.quantity
                }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * This fires repeatedly while scrolling, so the stored title and the bar's visibility follow
     * the page at the current position. Passing null redraws the bar without recomputing totals.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentTabTitle = adapter.getPageTitle(position).toString()
        onCartChanged(null)
    }

    override fun onPageSelected(position: Int) {}

    /**
     * Handles results from the cart screen, which is started with request code 36. The viewer's
     * code 35 gets no handling here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK the returned cart replaces what the service list shows. Every visible
        // item's cart item is cleared and then re-matched by service id to the returned items. The
        // fragment's listener, which is this activity, then rebuilds the totals through
        // onCartChanged.
        if (requestCode == 36 && resultCode == Activity.RESULT_OK) {
            val _cart = data?.getParcelableExtra<Cart>("bundle.cart")
            // The names are cleared first because onCartChanged only adds to this list.
            bookedServiceNames.clear()
            serviceListFragment.adapter.visibleItems.forEach { it.cartItem = null }
            serviceListFragment.adapter.visibleItems.forEach { it.cartItem = _cart?.items?.firstOrNull { item -> item.id == it.beauticianService.id } }
            serviceListFragment.adapter.notifyDataSetChanged()
            serviceListFragment.listener?.onCartChanged(_cart)
        } else if (requestCode == 36 && resultCode == -2) {
            val _booking = data?.getParcelableExtra<Booking>("bundle.booking")
            val _intent = Intent()
            _intent.putExtra("bundle.booking", _booking)
            setResult(-2, _intent)
            finish()
        }
    }

    /**
     * Opens the image viewer at the tapped position over the gallery's URL list, for a result with
     * request code 35.
     */
    override fun onGallerySelected(gallery: Gallery, position: Int, imageUrls: ArrayList<String>) {
        loadModule(Modules.ShowImage) {
            MediaSessionCompat.moduleLoader(this@BeauticianProfileActivity).load(Modules.ShowImage)
            val showImageIntent = Intent().setClassName(applicationId,
                    "com.symemex.beautybell.feature.showimage.view.ShowImageActivity")
            showImageIntent.putExtra("intent.position", position)
            showImageIntent.putStringArrayListExtra("intent.list", imageUrls)
            startActivityForResult(showImageIntent, 35)
        }
    }

    /**
     * Injection runs before super.onCreate and bindReactions so the injected view models and
     * tracker are set before they are used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Both extras are read without a fallback into lateinit fields.
        applicationId = intent.getStringExtra("bundle.application_id")
        bindReactions()
        setContentView(R.layout.activity_beautician_profile)
        beautician = intent.getParcelableExtra("bundle.beautician")
        avatar = findViewById(R.id.avatar)
        name = findViewById(R.id.name)
        service = findViewById(R.id.service)
        favorite = findViewById(R.id.favorite)
        description = findViewById(R.id.description)
        ratingBar = findViewById(R.id.beautician_rating)
        ratingCount = findViewById(R.id.rating_count)
        totalLikeText = findViewById(R.id.total_like)
        totalBookingText = findViewById(R.id.total_booking)
        bookingSummaryButtonLayout = findViewById(R.id.booking_summary_button_layout)
        bookingSummaryButton = findViewById(R.id.booking_summary_button)
        totalServiceQuantityText = findViewById(R.id.total_services_quantity)
        totalServicePriceView = findViewById(R.id.total_services_price)
        bookedServiceText = findViewById(R.id.booked_service)
        badgeLevelIcon = findViewById(R.id.badge_icon)
        beauticianViewModel.input.submitRequest(Optional.Some(FilterRequest(beautician.id)))
        adapter = BaseFragmentStatePagerAdapter(supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        tabLayout = findViewById(R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)
        // Fragments restored by the fragment manager are matched by type here, and the assignments
        // below then replace all three with new instances.
        supportFragmentManager.fragments.forEach { _fragment ->
            when (_fragment) {
                is BeauticianServiceListFragment -> serviceListFragment = _fragment
                is BeauticianReviewListFragment -> reviewListFragment = _fragment
                is ArtisanGalleryFragment -> artisanGalleryFragment = _fragment
            }
        }
        // Only the service list gets the beautician parcel. All three fragments get refresh
        // enabled and learn the id through setRequest.
        val serviceListArguments = Bundle()
        serviceListArguments.putParcelable("bundle.beautician", beautician)
        serviceListArguments.putBoolean("bundle.allow_refresh", true)
        val newServiceListFragment = BeauticianServiceListFragment()
        newServiceListFragment.arguments = serviceListArguments
        serviceListFragment = newServiceListFragment
        val reviewListArguments = Bundle()
        reviewListArguments.putBoolean("bundle.allow_refresh", true)
        val newReviewListFragment = BeauticianReviewListFragment()
        newReviewListFragment.arguments = reviewListArguments
        reviewListFragment = newReviewListFragment
        val galleryArguments = Bundle()
        galleryArguments.putBoolean("bundle.allow_refresh", true)
        val newGalleryFragment = ArtisanGalleryFragment()
        newGalleryFragment.arguments = galleryArguments
        artisanGalleryFragment = newGalleryFragment

        setProfile(_beautician = beautician)
        // Services load in pages of 20 starting at page 1, reviews and gallery use the ListRequest
        // defaults, and all three force a reload.
        serviceListFragment.setRequest(ListRequest(id = beautician.id, page = 1, limit = 20, forceReload = true))
        reviewListFragment.setRequest(ListRequest(id = beautician.id, forceReload = true))
        artisanGalleryFragment.setRequest(ListRequest(id = beautician.id, forceReload = true))
        // Titles are added in fragment order, so title i names fragment i. onPageScrolled relies
        // on this to recognise the services tab.
        adapter.fragmentList.add(serviceListFragment)
        adapter.titleList.add(getString(R.string.services))
        adapter.fragmentList.add(reviewListFragment)
        adapter.titleList.add(getString(R.string.review))
        adapter.fragmentList.add(artisanGalleryFragment)
        adapter.titleList.add(getString(R.string.gallery))
        viewPager.setAdapter(adapter)
        viewPager.addOnPageChangeListener(this)
        serviceListFragment.listener = this
        artisanGalleryFragment.listener = this
        // Opens the cart screen for request code 36 and logs the beautician id with the cart's
        // service names, or an empty string when there is no cart.
        bookingSummaryButton.setOnClickListener {
            loadModule(Modules.Booking) {
                MediaSessionCompat.moduleLoader(this@BeauticianProfileActivity).load(Modules.Booking)
                val cartIntent = Intent().setClassName(applicationId,
                        "com.symemex.beautybell.feature.booking.view.CartActivity")
                cartIntent.putExtra("bundle.beautician", beautician)
                cartIntent.putExtra("bundle.application_id", applicationId)
                startActivityForResult(cartIntent, 36)
                val _serviceList = cart?.serviceNames() ?: ""
                tracker.track("booking_sum_qty", mapOf("artisan_id" to beautician.id, "service_list" to _serviceList))
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Every subscription goes into disposables. Detail responses whose content is null are
     * ignored. The status and error streams of both request view models show alerts, and an
     * onError signal on a stream that has an error handler is rethrown as IllegalStateException.
     */
    override fun bindReactions() {
        tracker.subscribe()
        disposables.add(
                beauticianViewModel.output
                        .responseStream
                        .subscribe({ response ->
                            val _beautician = response.item.content
                            _beautician?.let { data ->
                                beauticianCacheViewModel.input.submitRequest(Optional.Some(data))
                                beautician = data
                                // likeCount is set before setProfile so the header shows the
                                // server's count.
                                likeCount = beautician.favorite?.count ?: 0
                                setProfile(_beautician = data)
                            }
                        },
                                { throw IllegalStateException(it.toString()) }
                        )
        )
        disposables.add(
                beauticianViewModel.output
                        .status
                        .subscribe { data: Status.Detail ->
                            MediaSessionCompat.showAlert(this, getString(R.string.load_failed), data.message, false)
                        }
        )
        disposables.add(
                beauticianViewModel.output
                        .errors
                        .subscribe({ data: Throwable ->
                            MediaSessionCompat.showError(this, R.string.load_failed, R.string.load_failed_message, data)
                        },
                                { throw IllegalStateException(it.toString()) }
                        )
        )
        disposables.add(
                beauticianCacheViewModel.output
                        .responseStream
                        .subscribe({ },
                                { throw IllegalStateException(it.toString()) }
                        )
        )
        disposables.add(
                favoriteViewModel.output
                        .responseStream
                        .subscribe({},
                                { throw IllegalStateException(it.toString()) }
                        )
        )
        disposables.add(
                favoriteViewModel.output
                        .status
                        .subscribe { data: Status.Detail ->
                            MediaSessionCompat.showAlert(this, getString(R.string.failed_update_favorite), data.message, false)
                        }
        )
        disposables.add(
                favoriteViewModel.output
                        .errors
                        .subscribe({ data: Throwable ->
                            MediaSessionCompat.showError(this, R.string.failed_update_favorite, R.string.failed_update_favorite_message, data)
                        },
                                { throw IllegalStateException(it.toString()) }
                        )
        )
    }

    /**
     * Disposing before super.onDestroy stops view-model callbacks from reaching this activity
     * while it is torn down.
     */
    override fun onDestroy() {
        disposables.dispose()
        tracker.dispose()
        super.onDestroy()
    }

    /**
     * The up arrow enabled in onCreate acts as back, and other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
