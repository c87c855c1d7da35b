/*
 * Shows a category's beauticians in three swipeable tabs (an artisan list, a nearby list and a
 * customized-request form) and sends the user to search, profiles, filters and request screens.
 * onCreate builds or restores the three fragments and registers itself as their listener. The
 * fragments then call back into the activity, which starts other activities with numbered request
 * codes. onActivityResult uses those codes to apply a new filter to the list, pass a category type
 * to the request form, or return a booking to this activity's caller and close. A first-run guide
 * is shown once, after a delay, over the tabs and the filter area.
 */
package com.symemex.beautybell.feature.listing.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.base.BaseFragmentStatePagerAdapter
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.FilterInfo
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.module.booking.data.model.CustomizeRequestRequest
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.splitcompat.SplitCompat
import dagger.android.AndroidInjection
import javax.inject.Inject

class CategoryTabActivity : SplitActivity(), ViewPager.OnPageChangeListener,
        ArtistListFragment.Listener, NearbyFragment.Listener, CustomizedRequestEventFragment.Listener {

    /**
     * The ordinals are used as tab and page indexes, so this order must match the order in which
     * onCreate adds fragments to the pager adapter.
     */
    enum class Tab {
        ARTISAN, NEARBY, CUSTOM_REQUEST
    }
    @Inject
    lateinit var tracker: Tracker<EventTrackingRequest, Status>
    @Inject
    lateinit var preference: UserPreference<User>
    /**
     * Nullable because findViewById finds nothing when the layout has no such view; every use goes
     * through a safe call.
     */
    private var customizedRequestButton: LinearLayout? = null
    /**
     * Read from the launching intent and used as the package name for every explicit intent and
     * the settings link.
     */
    private lateinit var applicationId: String
    private lateinit var pagerAdapter: BaseFragmentStatePagerAdapter
    private lateinit var artistListFragment: ArtistListFragment
    private lateinit var nearbyFragment: NearbyFragment
    private lateinit var customizedRequestFragment: CustomizedRequestEventFragment
    private lateinit var category: Category
    /**
     * The selections last returned by the filter screen, sent back to it on the next onFilterClick
     * so it reopens with the same choices.
     */
    private var ratings = hashSetOf<Int>()
    private var categories = hashSetOf<FilterInfo>()
    private var categoryTypes = hashSetOf<FilterInfo>()
    private var locations = hashSetOf<FilterInfo>()
    /**
     * Keeps the filter exactly as the filter screen returned it, without the fallback category or
     * forced reload that onActivityResult adds before applying it.
     */
    private var filterRequest: FilterRequest? = null
    /**
     * Set by onShowFilterGuide; when it is still null as the guide runs, the filter step is left
     * out of the guide.
     */
    var filterGuideView: View? = null
    private lateinit var tabLayout: TabLayout
    /**
     * Holds the delayed first-run guide so onDestroy can cancel it.
     */
    private val guideHandler = Handler()
    /**
     * Does nothing unless the nearby fragment is attached and reports location permission. This
     * keeps a location request away from a fragment that is not yet in the pager.
     */
    fun enableNearbyLocation() {
        if (nearbyFragment.isAdded) {
            nearbyFragment.run {
                if (hasLocationPermission()) {
                    requestLocationWithPermissionCheck()
                }
            }
        }
    }

    /**
     * Resets all three tabs to their inactive icons. onPageSelected calls this first so that only
     * the chosen tab ends up with an active icon.
     */
    private fun setTabIcons() {
        setTabIcon(Tab.ARTISAN.ordinal, ContextCompat.getDrawable(this, R.drawable.ic_artist))
        setTabIcon(Tab.NEARBY.ordinal, ContextCompat.getDrawable(this, R.drawable.ic_address))
        setTabIcon(Tab.CUSTOM_REQUEST.ordinal, ContextCompat.getDrawable(this, R.drawable.ic_custom_any))
    }

    private fun setTabIcon(index: Int, icon: Drawable?) {
        // The !! throws if the index has no tab, so callers pass only Tab ordinals.
        tabLayout.getTabAt(index)!!.run {
            this.icon = icon
        }
    }

    /**
     * Request code 9 is matched in onActivityResult, where a result of -2 clears the form and
     * closes this screen with the booking.
     */
    override fun onAddRequest(customizeRequestRequest: CustomizeRequestRequest) {
        val intent = Intent(this, CustomizedRequestAddressActivity::class.java)
        intent.putExtra("bundle.application_id", applicationId)
        intent.putExtra("bundle.customize_request", customizeRequestRequest)
        startActivityForResult(intent, 9)
    }

    override fun onEditRequest(customizeRequestRequest: CustomizeRequestRequest) {
        //Not available
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onUpdateRequest(customizeRequest: Booking, customizeRequestRequest: CustomizeRequestRequest) {
        //Not available
    }

    /**
     * The category is read again from the launching intent rather than the field, and the !!
     * throws if it is missing. Every page change re-draws the icons, may start a location request,
     * and sends one tracking event.
     */
    override fun onPageSelected(position: Int) {
        val category = intent.getParcelableExtra<Category>("bundle.category")!!
        setTabIcons()
        // A position outside the three tabs gets a null icon.
        setTabIcon(position, when (position) {
            Tab.ARTISAN.ordinal -> ContextCompat.getDrawable(this, R.drawable.ic_artist_active)
            Tab.NEARBY.ordinal -> ContextCompat.getDrawable(this, R.drawable.ic_address_active)
            Tab.CUSTOM_REQUEST.ordinal -> ContextCompat.getDrawable(this, R.drawable.ic_custom_any_active)
            else -> null
        })
        // Moving to the nearby tab is one of the two places that can start a location request;
        // onResume is the other.
        if (position == Tab.NEARBY.ordinal) {
            enableNearbyLocation()
        }
        // Any position other than custom request or nearby is logged as the artisan tab.
        val eventName = when (position) {
            Tab.CUSTOM_REQUEST.ordinal -> "filter_tab_custom_request"
            Tab.NEARBY.ordinal -> "filter_tab_nearby"
            else -> "filter_tab_artisan"
        }
        tracker.track(
            eventName, mapOf(
                "category_id" to category.id
            )
        )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pagerAdapter.getItem(position).toString()
    }

    override fun onSearchClick() {
        // The intent is built inside the block handed to loadModule, and the search screen lives
        // in the beautician module, so the block must name the same module it loads.
        loadModule(Modules.Beautician) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Beautician)
            val intent =
                    Intent().setClassName(applicationId, "com.symemex.beautybell.feature.beautician.view.SearchBeauticianActivity")
            intent.putExtra("bundle.application_id", applicationId)
            startActivity(intent)
        }
    }

    /**
     * SplitCompat.install lets this activity reach code and resources from on-demand split
     * modules, which is why other screens can be started by class name.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onItemSelected(beautician: Beautician) {
        loadModule(Modules.Profile) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Profile)
            val intent =
                    Intent().setClassName(applicationId, "com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity")
            intent.putExtra("bundle.application_id", applicationId)
            intent.putExtra("bundle.beautician", beautician)
            // Request code 6: a result of -2 from the profile is passed on to this activity's
            // caller.
            startActivityForResult(intent, 6)
        }
    }

    override fun onServiceTypeClick() {
        loadModule(Modules.Listing) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Listing)
            val intent =
                    Intent().setClassName(applicationId, "com.symemex.beautybell.feature.listing.view.ServiceCategoryActivity")
            intent.putExtra("bundle.application_id", applicationId)
            // Request code 7: the category type picked there goes to the custom-request form.
            startActivityForResult(intent, 7)
        }
    }

    /**
     * Unlike the other navigation callbacks this one does not go through loadModule. It sends the
     * stored filter and selection sets so the filter screen can restore them, and the sets are
     * copied into lists for the parcelable extras.
     */
    override fun onFilterClick() {
        val intent = Intent().setClassName(applicationId, "com.symemex.beautybell.feature.listing.view.FilterActivity")
        intent.putExtra("bundle.filter", filterRequest)
        intent.putExtra("bundle.rating", ratings)
        intent.putParcelableArrayListExtra("bundle.location", ArrayList(locations))
        intent.putParcelableArrayListExtra("bundle.category", ArrayList(categories))
        intent.putParcelableArrayListExtra("bundle.category_type", ArrayList(categoryTypes))
        startActivityForResult(intent, 37)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 37 with result -1 (RESULT_OK) is a new filter. The locals below shadow the
        // fields of the same names until they are copied in.
        if (requestCode == 37 && resultCode == -1) {
            val filter = data?.getParcelableExtra<FilterRequest>("bundle.filter")
            val ratings = data?.getSerializableExtra("bundle.rating") as? HashSet<Int>
            val categories = data?.getParcelableArrayListExtra<FilterInfo>("bundle.category")
            val categoryTypes = data?.getParcelableArrayListExtra<FilterInfo>("bundle.category_type")
            val locations = data?.getParcelableArrayListExtra<FilterInfo>("bundle.location")
            filterRequest = filter
            val categoryIds = arrayListOf<Int>()
            // An empty category list falls back to this screen's category, so a filter with no
            // category chosen still lists the current category, e.g. [] becomes [category.id]. If
            // no filter came back at all, the size check is null rather than 0, the else branch
            // iterates nothing, and the list stays empty.
            if (filterRequest?.categoryIds?.size == 0) {
                categoryIds.add(category.id)
            }
            else {
                filterRequest?.categoryIds?.forEach { id ->
                    categoryIds.add(id.toInt())
                }
            }

            // Within its own initializer the new local is not yet in scope, so every
            // filterRequest?. here reads the field that was just assigned.
            val filterRequest = FilterRequest(
                    districtIds = filterRequest?.districtIds,
                    ratings = filterRequest?.ratings,
                    categoryIds = categoryIds,
                    categoryTypeIds = filterRequest?.categoryTypeIds,
                    priceMax = filterRequest?.priceMax,
                    priceMin = filterRequest?.priceMin,
                    // the cache can't filter by fee, rating or area: a new filter asks the server
                    forceReload = true
            )
            artistListFragment.applyFilter(filterRequest)
            // Ratings are replaced outright. Categories, types and locations replace the
            // existing sets, and only entries marked selected are kept.
            ratings?.let { this.ratings = it }
            // Categories and locations are rebuilt with a null second field, while category types
            // keep all their fields through copy and only change their type.
            categories?.let { this.categories = it.filter { it.selected }.map { FilterInfo(it.id, null, it.name, it.selected, FilterInfo.FilterType.CATEGORY) }.toHashSet() }
            categoryTypes?.let { this.categoryTypes = it.filter { it.selected }.map { it.copy(type = FilterInfo.FilterType.CATEGORY_TYPE) }.toHashSet() }
            locations?.let { this.locations = it.filter { it.selected }.map { FilterInfo(it.id, null, it.name, it.selected, FilterInfo.FilterType.LOCATION) }.toHashSet() }
        }
        else if (requestCode == 9 && resultCode == -2) {
            customizedRequestFragment.clearForm()
            val booking = data?.getParcelableExtra<Booking>("bundle.booking")
            val intent = Intent().apply {
                putExtra("bundle.booking", booking)
            }
            setResult(-2, intent)
            finish()
        }
        else if (requestCode == 6 && resultCode == -2) {
            val booking = data?.getParcelableExtra<Booking>("bundle.booking")
            val intent = Intent().apply {
                putExtra("bundle.booking", booking)
            }
            setResult(-2, intent)
            finish()
        }
        else if (requestCode == 7 && resultCode == -1) {
            val categoryType = data?.getParcelableExtra<CategoryType>("bundle.category_type")
            categoryType?.let { customizedRequestFragment.setCategoryType(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the tracker and preference are set before
        // anything uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        tracker.subscribe()
        applicationId = intent.getStringExtra("bundle.application_id")!!
        category = intent.getParcelableExtra("bundle.category")!!
        // Seeds the category selection with this screen's category, marked selected. The first
        // filter uses it, and the filter screen opens with it checked.
        categories.add(FilterInfo(category.id, null, category.name.orEmpty(), true, FilterInfo.FilterType.CATEGORY))
        setContentView(R.layout.activity_category_tab)
        val customizedRequestButtonLayout = findViewById<RelativeLayout>(R.id.customized_request_button_layout)
        customizedRequestButton = findViewById(R.id.customized_request_button)
        pagerAdapter = BaseFragmentStatePagerAdapter(supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        tabLayout = findViewById(R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)
        // After a recreation the fragment manager already holds the restored fragments, so they
        // are reused. New ones are built only for the kinds not found, which avoids duplicate
        // pages.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is ArtistListFragment -> artistListFragment = it
                is NearbyFragment -> nearbyFragment = it
                is CustomizedRequestEventFragment -> customizedRequestFragment = it
            }
        }
        if (!::artistListFragment.isInitialized) artistListFragment = ArtistListFragment().apply {
            arguments = Bundle().apply {
                putInt("bundle.layout", R.layout.customized_fragment_list_layout)
                putBoolean("bundle.allow_refresh", true)
            }
        }
        if (!::nearbyFragment.isInitialized) nearbyFragment = NearbyFragment().apply {
            arguments = Bundle().apply {
                putInt("bundle.layout", R.layout.customized_fragment_list_layout)
                putBoolean("bundle.allow_refresh", true)
            }
        }
        if (!::customizedRequestFragment.isInitialized) customizedRequestFragment = CustomizedRequestEventFragment().apply {
            arguments = Bundle()
        }
        // With only the seeded entry this gives a filter of just [category.id], applied before the
        // list is attached to the pager.
        val categoryIds = arrayListOf<Int>()
        categories.forEach { categoryIds.add(it.id) }
        val filterRequest = FilterRequest(categoryIds = categoryIds)
        artistListFragment.applyFilter(filterRequest)
        pagerAdapter.run {
            this.fragmentList.add(artistListFragment)
            this.titleList.add(getString(R.string.artist))
            this.fragmentList.add(nearbyFragment)
            this.titleList.add(getString(R.string.nearby))
            this.fragmentList.add(customizedRequestFragment)
            this.titleList.add(getString(R.string.custom))
        }
        // The adapter must be set before the tabs are given icons, because the tabs come from the
        // adapter's pages.
        viewPager.setAdapter(pagerAdapter)
        setTabIcons()
        // Called by hand for the first tab before the listener is registered. This gives the
        // artisan tab its active icon and logs one tracking event at start.
        onPageSelected(Tab.ARTISAN.ordinal)
        viewPager.addOnPageChangeListener(this)
        artistListFragment.listener = this
        nearbyFragment.listener = this
        customizedRequestFragment.listener = this
        customizedRequestButton?.setOnClickListener {
            val intent =
                    Intent().setClassName(applicationId, "com.symemex.beautybell.feature.listing.view.CustomizedRequestEventActivity")
            intent.putExtra("bundle.application_id", applicationId)
            // Request code 8 has no branch in onActivityResult, so whatever this screen returns is
            // dropped.
            startActivityForResult(intent, 8)
        }
        // The guide waits one second, presumably for the tabs to be laid out, and runs only while
        // the preference flag is set. The flag is cleared right after show(), so the guide appears
        // once even if the user skips it.
        if (preference.isFirstListingGuide) {
            guideHandler.postDelayed({
                //Tab Guide
                val artisanTab = tabLayout.getTabAt(Tab.ARTISAN.ordinal) ?: throw Throwable("Layout must not null")
                val artisanTabGuide = BubbleShowCaseBuilder(this).apply {
                    title(getString(R.string.filter_guide_title))
                    description(getString(R.string.filter_guide_message))
                    arrowPosition(BubbleShowCase.ArrowPosition.TOP)
                    backgroundColor(ContextCompat.getColor(this@CategoryTabActivity, R.color.colorAccent))
                    textColor(ContextCompat.getColor(this@CategoryTabActivity, android.R.color.white))
                    targetView(artisanTab.view)
                }
                val nearbyTab = tabLayout.getTabAt(Tab.NEARBY.ordinal) ?: throw Throwable("Layout must not null")
                val nearbyTabGuide = BubbleShowCaseBuilder(this).apply {
                    title(getString(R.string.nearby_list_guide_title))
                    description(getString(R.string.nearby_list_guide_message))
                    arrowPosition(BubbleShowCase.ArrowPosition.TOP)
                    backgroundColor(ContextCompat.getColor(this@CategoryTabActivity, R.color.colorAccent))
                    textColor(ContextCompat.getColor(this@CategoryTabActivity, android.R.color.white))
                    targetView(nearbyTab.view)
                }
                val customizedRequestTab = tabLayout.getTabAt(Tab.CUSTOM_REQUEST.ordinal) ?: throw Throwable("Layout must not null")
                val customizedRequestTabGuide = BubbleShowCaseBuilder(this).apply {
                    title(getString(R.string.custom_guide_title))
                    description(getString(R.string.custom_guide_message))
                    arrowPosition(BubbleShowCase.ArrowPosition.TOP)
                    backgroundColor(ContextCompat.getColor(this@CategoryTabActivity, R.color.colorAccent))
                    textColor(ContextCompat.getColor(this@CategoryTabActivity, android.R.color.white))
                    targetView(customizedRequestTab.view)
                }
                //Filter Guide
                val filterAndSearchGuide = filterGuideView?.let { view ->
                    val filterAndSearchTarget = view.findViewById<View>(R.id.filter_and_search_layout)
                    BubbleShowCaseBuilder(this).apply {
                        title(getString(R.string.filter_guide_title))
                        description(getString(R.string.filter_guide_message))
                        arrowPosition(BubbleShowCase.ArrowPosition.TOP)
                        backgroundColor(ContextCompat.getColor(this@CategoryTabActivity, R.color.colorAccent))
                        textColor(ContextCompat.getColor(this@CategoryTabActivity, android.R.color.white))
                        targetView(filterAndSearchTarget)
                    }
                }
                // Steps run in tab order, and the filter step comes last only if a fragment has
                // reported its view by now.
                val showCaseSequence = BubbleShowCaseSequence().apply {
                    addShowCase(artisanTabGuide)
                    addShowCase(nearbyTabGuide)
                    addShowCase(customizedRequestTabGuide)
                    filterAndSearchGuide?.let {
                        addShowCase(it)
                    }
                    show()
                }
                preference.isFirstListingGuide = false
            }, 1000L)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(category.name?.capitalize())
    }

    override fun onDestroy() {
        // Cancels the pending guide so it cannot run against a destroyed activity, then stops the
        // tracker subscribed in onCreate.
        guideHandler.removeCallbacksAndMessages(null)
        tracker.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves like the back button, so any result already set is
            // kept.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The fine-location check here comes before the fragment's own check in
        // enableNearbyLocation, so returning from settings with permission granted starts a
        // location request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            enableNearbyLocation()
        }
    }

    override fun onShowFilterGuide(view: View) {
        filterGuideView = view
    }

    /**
     * Opens this app's system details page, using applicationId as the package name, so the user
     * can grant the denied permission there.
     */
    override fun onPermissionDenied() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", applicationId, null)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
}
