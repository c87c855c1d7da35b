/*
 * Hosts the main tabbed screen: a bottom navigation bar swaps one fragment per tab into
 * R.id.frame_container, and the activity is the listener for all four tab fragments, turning their
 * clicks into intents for screens in other modules. A tab change goes through
 * onNavigationItemSelected to switchTab, which saves the outgoing fragment's state into
 * savedStates, keyed by menu item id, and gives it back when that tab is rebuilt. That map and
 * currentTabId survive recreation through onSaveInstanceState. Each screen starts with a request
 * code that onActivityResult uses to refresh the current tab, switch to the booking tab, or update
 * login and onboarding state, while onResume chooses between onboarding and login for a logged-out
 * user.
 */
package com.brarenix.bella.main.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.base.Reactable
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.module.booking.data.model.BookingListStatusRequest
import com.symemex.beautybell.module.news.data.model.News
import com.symemex.beautybell.module.notification.viewmodel.PushTokenViewModel
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.brarenix.bella.R
import com.brarenix.bella.RemoveCacheViewModel
import com.brarenix.bella.account.view.AccountFragment
import com.brarenix.bella.booking.view.BookingListFragment
import com.brarenix.bella.favorite.view.FavoriteListFragment
import com.brarenix.bella.home.view.HomeFragment
import com.brarenix.bella.login.view.LoginActivity
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : SplitActivity(),
    Reactable,
    BottomNavigationView.OnNavigationItemSelectedListener,
    HomeFragment.Listener,
    AccountFragment.Listener,
    BookingListFragment.Listener,
    FavoriteListFragment.Listener {

    // Set by the first back press and cleared by resetExitPending two seconds later; while it is
    // true, the next back press exits.
    private var exitPending = false
    // Kept so the toast can be cancelled on exit or in onDestroy.
    private var exitToast: Toast? = null
    // Fragment state per tab, keyed by bottom navigation menu item id; switchTab fills it, and it
    // is saved and restored under CONTAINER_KEY.
    private var savedStates = SparseArray<Fragment.SavedState>()
    // Menu item id of the tab whose fragment is in the container; the fragment's state is stored
    // under this key when another tab replaces it.
    private var currentTabId = R.id.home
    // The booking tab's view in the bar, found in onCreate; addSpotlight does nothing while it is
    // null.
    private var bookingItemView: BottomNavigationItemView? = null
    // Set from the onboarding result (request 55) and used by the next onResume, which passes it
    // to login as the force flag and then clears it.
    private var pendingForceRegister = false
    // onBackPressed posts this with a delay; the same lambda instance is reused on every press.
    private val resetExitPending = { exitPending = false }
    // Created with the looper of the thread that builds the activity, so resetExitPending runs on
    // that thread.
    private val handler = Handler()
    private val disposables = CompositeDisposable()

    // Injected by AndroidInjection at the start of onCreate, like the other lateinit fields below.
    @Inject
    lateinit var mRemoveCacheViewModel: RemoveCacheViewModel

    // Source of the login, first-install and guide flags and of the current user; logout clears
    // it.
    @Inject
    lateinit var mPreference: UserPreference<User>

    // registerPushToken feeds this view model's input, and bindReactions subscribes to its
    // results.
    @Inject
    lateinit var viewModel: PushTokenViewModel<Status>


    // Successful results are ignored, and an error is rethrown as IllegalStateException from the
    // error callback. onCreate calls this once, before registerPushToken.
    override fun bindReactions() {
        disposables.add(
            viewModel.output.results
                .subscribe(
                    { /* do nothing */ },
                    { error -> throw IllegalStateException(error.toString()) }
                )
        )
    }

    // Shows a two-step guide, first on the given view and then on the booking tab item. It runs
    // only while firstHomeGuide is set and after onCreate has found bookingItemView.
    override fun addSpotlight(view: View) {
        if (!mPreference.firstHomeGuide || bookingItemView == null) {
            return
        }
        val categoryTitle = getString(R.string.category_guide_title)
        val categoryMsg = getString(R.string.category_guide_message)
        val bookingTitle = getString(R.string.booking_guide_title)
        val bookingMsg = getString(R.string.booking_guide_message)

        // Waits one second before building the guide, and only then reads bookingItemView.
        Handler().postDelayed({
            val bookingItem = this.bookingItemView ?: throw Throwable("Layout must not null")

            val builder = BubbleShowCaseBuilder(this)
                .title(categoryTitle)
                .description(categoryMsg)
                .arrowPosition(BubbleShowCase.ArrowPosition.TOP)
                .backgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
                .textColor(ContextCompat.getColor(this, android.R.color.white))
                .targetView(view)

            // The second bubble points at the booking tab with its arrow at the bottom, and taps
            // on that tab are turned off while it shows.
            val builder2 = BubbleShowCaseBuilder(this)
                .title(bookingTitle)
                .description(bookingMsg)
                .disableTargetClick(true)
                .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                .backgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
                .textColor(ContextCompat.getColor(this, android.R.color.white))
                .targetView(bookingItem)

            // The sequence shows builder, then builder2, in the order they are added.
            val bubbleShowCaseSequence = BubbleShowCaseSequence()
            bubbleShowCaseSequence.addShowCase(builder)
            bubbleShowCaseSequence.addShowCase(builder2)

            bubbleShowCaseSequence.show()
            // Cleared after show(), so a later call returns at the first check and the guide
            // appears only once while this preference is kept.
            mPreference.firstHomeGuide = false

        }, 1000L)
    }

    // Asks Firebase Messaging for the device token. When the task succeeds, it sets the token and
    // the source "android" on the view model input and then calls reset(); a failed task returns
    // without touching the view model. It runs from onCreate and again after a successful login.
    private fun registerPushToken() {
        val instanceId = FirebaseMessaging.getInstance()
        instanceId.token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val pushToken = task.result
                viewModel.input.setToken(pushToken)
                viewModel.input.setSource("android")
                viewModel.input.reset()
            }
    }

    // Replaces the container fragment with a new one for the tab id, tagged with tag. Example,
    // going from home to booking: the home fragment's state is stored under R.id.home,
    // currentTabId becomes R.id.booking, and a new BookingListFragment gets
    // savedStates[R.id.booking], which is null on its first visit.
    private fun switchTab(id: Int, tag: String) {
        // The lookup by tag keeps a reselected tab from being rebuilt and from losing its current
        // state.
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            // The tab is already shown
            return
        }

        val fragment = supportFragmentManager.findFragmentById(R.id.frame_container)

        if (fragment != null) {
            //save its state
            savedStates.put(currentTabId, supportFragmentManager.saveFragmentInstanceState(fragment))
        }

        // Updated only after the old state is stored, because that state must be keyed by the
        // previous tab id.
        this.currentTabId = id

        val newFragment = when (id) {
            // The favorite tab gets refresh turned on and its empty-state title and subtitle
            // through arguments set before the fragment is attached.
            R.id.favorite -> {
                val title = getString(R.string.no_favorite_found)
                val message = getString(R.string.no_favorite_found_message)
                val favoriteFragment = FavoriteListFragment()
                val bundle = Bundle()
                bundle.putBoolean("bundle.allow_refresh", true)
                bundle.putString("bundle.empty_title", title)
                bundle.putString("bundle.empty_subtitle", message)
                favoriteFragment.arguments = bundle
                favoriteFragment
            }
            // The booking tab gets refresh turned on and R.layout.fragment_booking_list under
            // bundle.layout.
            R.id.booking -> {
                val bookingFragment = BookingListFragment()
                val bundle = Bundle()
                bundle.putBoolean("bundle.allow_refresh", true)
                bundle.putInt("bundle.layout", R.layout.fragment_booking_list)
                bookingFragment.arguments = bundle
                bookingFragment
            }
            // The else branch covers R.id.home and any other id.
            R.id.account -> AccountFragment()
            else -> HomeFragment()
        }

        // A new favorite tab starts with an empty FilterRequest, and a new booking tab with a
        // forced load with statusIds null. Both calls happen before the fragment is committed.
        if (newFragment is FavoriteListFragment) {
            val request = FilterRequest()
            newFragment.filter(request)
        } else {
            (newFragment as? BookingListFragment)?.loadBookings(force = true, statusIds = null)
        }

        bindFragmentListener(newFragment)

        // savedStates[id] is null for a tab not shown before, which gives a fresh fragment.
        newFragment.setInitialSavedState(savedStates[id])

        // replace removes the previous tab's fragment, which is why its state was saved above. No
        // back stack entry is added, so back does not return to the previous tab.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, newFragment, tag)
            .commit()
    }

    // Points the listener field of each of the four tab fragment types at this activity and
    // ignores any other fragment or null. switchTab uses it for new fragments and onResume for
    // restored ones.
    private fun bindFragmentListener(fragment: Fragment?) {
        when (fragment) {
            is HomeFragment -> {
                fragment.listener = this
            }
            is AccountFragment -> {
                fragment.listener = this
            }
            is BookingListFragment -> {
                fragment.listener = this
            }
            is FavoriteListFragment -> {
                fragment.listener = this
            }
        }
    }

    // Clears the stored user data and the cache, then opens login. A non-OK login result finishes
    // this activity.
    private fun logout() {
        mPreference.clear()
        mRemoveCacheViewModel.clearCache()
        openLogin(force = false)
    }

    // Opens LoginActivity with the force flag under bundle.force; its result comes back in
    // onActivityResult as request 17.
    private fun openLogin(force: Boolean) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("bundle.force", force)
        startActivityForResult(intent, 17)
    }

    /// --------------------------------------------------------------------------------------------
    /// LIFECYCLES
    /// --------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injection comes before super.onCreate, where restored fragments are recreated, so
        // the injected fields are set by then.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        bindReactions()
        registerPushToken()

        // Handle intent
        if (intent != null) {
            // A notification launch carries the booking id under bundle.id. A missing id reads as
            // 0, and 0 or a negative id opens nothing. A positive id opens booking detail with
            // request 16, the same request onBookingClicked uses.
            if (intent.action == "ActionNotification") {
                val id = intent.getIntExtra("bundle.id", 0)
                if (id > 0) {
                    loadModule(Modules.Booking) {
                        MediaSessionCompat.moduleLoader(this).load(Modules.Booking)
                        val intent = Intent()
                            .setClassName(
                                "com.brarenix.bella",
                                "com.symemex.beautybell.feature.booking.view.CommonBookingDetailActivity"
                            )
                        intent.putExtra("bundle.id", id)
                        // The current user's id, which is null when no user is stored.
                        intent.putExtra("bundle.beautician", mPreference.user?.userId)
                        intent.putExtra("bundle.application_id", "com.brarenix.bella")
                        startActivityForResult(intent, 16)
                    }
                }
            }
        }

        setSupportActionBar(toolbar)

        // Restore state
        savedInstanceState?.getSparseParcelableArray<Fragment.SavedState>(CONTAINER_KEY)?.let { this.savedStates = it }

        // Restore tab
        this.currentTabId = savedInstanceState?.getInt(CURRENT_TAB_KEY) ?: R.id.home

        // Bind tab bar. It restores no selection of its own, so after a restore it shows the home
        // tab selected below.
        tab_bar.setOnNavigationItemSelectedListener(this)
        tab_bar.isSaveEnabled = false

        // Kept as the target of the second guide bubble in addSpotlight.
        val menu = tab_bar.findViewById<BottomNavigationItemView>(R.id.booking)

        this.bookingItemView = menu

        // The listener is attached first, so this selection goes through onNavigationItemSelected
        // to switchTab. After a restore where home was shown, switchTab finds the home tag and
        // returns. If another tab was restored, its state is stored under the restored
        // currentTabId and home replaces it.
        tab_bar.selectedItemId = R.id.home
    }

    override fun onDestroy() {
        // Cancels a pending exit toast so it does not outlive the activity.
        exitToast?.cancel()
        exitToast = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Only deep link intents are handled here, and only to send a logged-out user to login;
        // the intent's data is not read.
        if (intent == null || "ActionDeepLink" != intent.action) {
            return
        }
        if (!mPreference.isLoggedIn) {
            openLogin(force = false)
        }
    }

    override fun onResume() {
        super.onResume()


        // Handle fragment
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_container)

        if (fragment != null) {
            // Fragments recreated by the FragmentManager after recreation do not pass through
            // switchTab, so their listener is set again here.
            bindFragmentListener(fragment)
        }

        // Handle user
        if (!mPreference.isLoggedIn) {
            // For a logged-out user on first install, onboarding opens with request 55 and login
            // is skipped. Once onboarding returns OK, isFirstInstall becomes false and the next
            // onResume opens login.
            if (mPreference.isFirstInstall) {
                loadModule(Modules.Onboard) {
                    MediaSessionCompat.moduleLoader(this).load(Modules.Onboard)
                    val intent = Intent()
                        .setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.onboard.view.OnboardActivity")
                    intent.putExtra("bundle.application_id", "com.brarenix.bella")
                    startActivityForResult(intent, 55)
                }
                return
            }
        }

        // Open login
        if (!mPreference.isLoggedIn) {
            // Trace: onboarding returns OK with bundle.force true and onActivityResult sets
            // pendingForceRegister. Because onActivityResult runs before onResume, this call opens
            // login with force true and then clears the flag.
            if (!mPreference.isFirstInstall) {
                openLogin(force = pendingForceRegister)
                pendingForceRegister = false
            }
        }
    }

    // Writes the per-tab states and the current tab id under the companion keys that onCreate
    // reads back.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)


        // Save all instance state
        outState.putSparseParcelableArray(CONTAINER_KEY, savedStates)

        // Save tab
        outState.putInt(CURRENT_TAB_KEY, currentTabId)
    }

    // Dispatches on the request codes used when starting other screens. Requests 19 and 20, and
    // any code paired with an unmatched result, take no action.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The fragment in the container when the result arrives; the branches that switch tabs
        // look fragments up by tag instead.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_container)

        // Login result: on OK the push token is registered again and the current tab reloads. Any
        // other result finishes the activity, so leaving login closes the main screen.
        if (requestCode == 17) {
            if (resultCode == Activity.RESULT_OK) {
                registerPushToken()
                when (fragment) {
                    is HomeFragment -> {
                        fragment.refreshAll()
                    }
                    is AccountFragment -> {
                        fragment.loadProfileFromPreference()
                    }
                }
            } else {
                finish()
            }
        } else if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            if (fragment is AccountFragment) {
                fragment.loadProfileFromPreference()
            }
        } else if (requestCode == 6 && resultCode == -2) {
            val booking: Booking? = data?.getParcelableExtra("bundle.booking")

            // Switch to booking tab
            val bottomNav = findViewById<BottomNavigationView>(R.id.tab_bar)
            // If the booking tab is already shown, switchTab returns early and the existing
            // fragment is used below.
            bottomNav.selectedItemId = R.id.booking

            val fragment2 = supportFragmentManager.findFragmentByTag(TabItem.BOOKING.getString())

            // The filter holds one status id, the returned booking's. setStatusRequest gets the
            // same status with 0 and true.
            if (fragment2 is BookingListFragment && booking != null) {
                val filter = arrayListOf<Int>()
                filter.add(booking.status.statusId)
                fragment2.loadBookings(force = true, statusIds = filter)
                fragment2.setStatusRequest(BookingListStatusRequest(booking.status, 0, true))
            }
        } else if (requestCode == 56 && resultCode == -2) {
            val booking: Booking? = data?.getParcelableExtra("bundle.booking")

            // Switch to booking tab
            val bottomNav = findViewById<BottomNavigationView>(R.id.tab_bar)
            bottomNav.selectedItemId = R.id.booking

            val fragment2 = supportFragmentManager.findFragmentByTag(TabItem.BOOKING.getString())

            if (fragment2 is BookingListFragment && booking != null) {
                val filter = arrayListOf<Int>()
                filter.add(booking.status.statusId)
                fragment2.loadBookings(force = true, statusIds = filter)
                fragment2.setStatusRequest(BookingListStatusRequest(booking.status, 0, true))
            }
        } else if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
            // Notification list returned OK: the unread count from int.unread, 0 when absent, goes
            // to the home fragment if it is attached under the home tag. A null data intent skips
            // the update.
            val fragment2 = supportFragmentManager.findFragmentByTag(TabItem.HOME.getString())
            if (fragment2 is HomeFragment) {
                val unread = data?.getIntExtra("int.unread", 0)
                unread?.let {
                    fragment2.setUnreadCount(it)
                }
            }
        } else if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            // Onboarding finished, so onResume now takes the login path and reads
            // pendingForceRegister; the flag is false when data or the extra is missing.
            mPreference.isFirstInstall = false
            pendingForceRegister = data?.getBooleanExtra("bundle.force", false) ?: false
        } else if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // Booking detail (request 16) returned OK: if the booking tab is showing, it reloads
            // filtered to the returned booking's status.
            val booking: Booking? = data?.getParcelableExtra("bundle.booking")

            if (booking != null && fragment is BookingListFragment) {
                val filter = arrayListOf<Int>()
                filter.add(booking.status.statusId)
                fragment.loadBookings(force = true, statusIds = filter)
                fragment.setStatusRequest(BookingListStatusRequest(booking.status, 0, true))
            }
        }
    }


    // Maps each of the four menu ids to its TabItem tag and ignores any other id. Returning true
    // shows the item as selected in every case.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.booking -> switchTab(item.itemId, TabItem.BOOKING.getString())
            R.id.account -> switchTab(item.itemId, TabItem.ACCOUNT.getString())
            R.id.favorite -> switchTab(item.itemId, TabItem.FAVORITE.getString())
            R.id.home -> switchTab(item.itemId, TabItem.HOME.getString())
        }
        return true
    }

    // Only the first visible fragment is checked, because every path in the loop returns. Its
    // child back stack is popped first. Otherwise the first press shows a toast and sets
    // exitPending for 2000 ms, and a second press inside that window calls super.onBackPressed.
    // With no visible fragment, back behaves as usual.
    override fun onBackPressed() {
        supportFragmentManager.fragments
            .filter { it?.isVisible == true }
            .forEach {
                val childManager = it.childFragmentManager
                if (childManager.backStackEntryCount > 0) {
                    childManager.popBackStack()
                    return
                }
                if (exitPending) {
                    exitToast?.cancel()
                    super.onBackPressed()
                    return
                }
                // Example: presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms show the
                // toast twice, because resetExitPending has cleared the flag in between.
                exitPending = true
                exitToast = Toast.makeText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT)
                exitToast?.show()
                handler.postDelayed(resetExitPending, 2000)
                return
            }
        super.onBackPressed()
    }

    /// --------------------------------------------------------------------------------------------
    /// HOME LISTENER
    /// --------------------------------------------------------------------------------------------

    override fun onSearchClicked() {
        // Each launch from here on is wrapped in loadModule with the module that holds the target
        // activity. The activity is named by a class name string, and the application id is passed
        // under bundle.application_id.
        loadModule(Modules.Booking) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Booking)
            val intent = Intent()
                .setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.booking.view.SearchBookingActivity")
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            startActivity(intent)
        }
    }

    // Started with request 19, which onActivityResult has no branch for.
    override fun onMoreNewsClicked() {
        loadModule(Modules.News) {
            MediaSessionCompat.moduleLoader(this).load(Modules.News)
            val intent = Intent()
                .setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.news.view.NewsListActivity")
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            startActivityForResult(intent, 19)
        }
    }

    override fun onGalleryClicked() {
        loadModule(Modules.Gallery) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Gallery)
            val intent = Intent()
                .setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.gallery.view.GalleryListActivity")
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            startActivity(intent)
        }
    }

    // Started with request 52 so the unread count it returns can update the home tab.
    override fun onNotifClicked() {
        loadModule(Modules.Notification) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Notification)
            val intent = Intent()
                .setClassName(
                    "com.brarenix.bella",
                    "com.symemex.beautybell.feature.notification.view.NotificationListActivity"
                )
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            startActivityForResult(intent, 52)
        }
    }

    // Request 56; a result of -2 switches to the booking tab.
    override fun onCategoryClicked(category: Category) {
        loadModule(Modules.Listing) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Listing)
            val intent = Intent()
                .setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.listing.view.CategoryTabActivity")
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            intent.putExtra("bundle.category", category)
            startActivityForResult(intent, 56)
        }
    }

    // Started with request 20, which onActivityResult has no branch for.
    override fun onBannerClicked(news: News) {
        loadModule(Modules.News) {
            MediaSessionCompat.moduleLoader(this).load(Modules.News)
            val intent = Intent()
                .setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.news.view.NewsDetailActivity")
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            intent.putExtra("bundle.news", news)
            startActivityForResult(intent, 20)
        }
    }

    // Same profile screen and request 6 as onTopBeauticianClicked and onBeauticianSelected, so all
    // three share the booking-tab result handling.
    override fun openEditorChoice(beautician: Beautician) {
        loadModule(Modules.Profile) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Profile)
            val intent = Intent()
                .setClassName(
                    "com.brarenix.bella",
                    "com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity"
                )
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            intent.putExtra("bundle.beautician", beautician)
            startActivityForResult(intent, 6)
        }
    }

    override fun onTopBeauticianClicked(beautician: Beautician) {
        loadModule(Modules.Profile) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Profile)
            val intent = Intent()
                .setClassName(
                    "com.brarenix.bella",
                    "com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity"
                )
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            intent.putExtra("bundle.beautician", beautician)
            startActivityForResult(intent, 6)
        }
    }

    override fun onTopBeauticianMoreClick() {
        logout()
    }

    /// --------------------------------------------------------------------------------------------
    /// FAVORITE LISTENER
    /// --------------------------------------------------------------------------------------------

    override fun onBeauticianSelected(beautician: Beautician) {
        loadModule(Modules.Profile) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Profile)
            val intent = Intent()
                .setClassName(
                    "com.brarenix.bella",
                    "com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity"
                )
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            intent.putExtra("bundle.beautician", beautician)
            startActivityForResult(intent, 6)
        }
    }

    /// --------------------------------------------------------------------------------------------
    /// BOOKING LISTENER
    /// --------------------------------------------------------------------------------------------

    override fun onBookingClicked(model: Booking) {
        // Same detail screen and request 16 as the notification launch in onCreate.
        val id = model.bookingId

        loadModule(Modules.Booking) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Booking)
            val intent = Intent()
                .setClassName(
                    "com.brarenix.bella",
                    "com.symemex.beautybell.feature.booking.view.CommonBookingDetailActivity"
                )
            intent.putExtra("bundle.id", id)
            intent.putExtra("bundle.beautician", mPreference.user?.userId)
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            startActivityForResult(intent, 16)
        }
    }

    /// --------------------------------------------------------------------------------------------
    /// ACCOUNT LISTENER
    /// --------------------------------------------------------------------------------------------

    override fun onUpdateClicked(detail: Detail<User>?) {
        // Request 18; an OK result reloads the account tab from preference. detail may be null and
        // is passed on as it is.
        loadModule(Modules.Profile) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Profile)
            val intent = Intent()
                .setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.profile.view.UpdateProfileActivity")
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            intent.putExtra("bundle.profile", detail)
            startActivityForResult(intent, 18)
        }
    }

    override fun onLogoutClicked() {
        val actionSheet = ActionSheet(
            getString(R.string.logout_confirmation),
            getString(R.string.logout_message)
        )

        // The confirm button is labelled with the logout string; it calls logout and closes the
        // sheet, while cancel only closes it.
        actionSheet.show(supportFragmentManager, "ActionSheet")

        actionSheet.negativeButtonText = getString(R.string.logout)
        actionSheet.negativeAction = {
            logout()
            actionSheet.dismiss()
        }
        actionSheet.cancelAction = {
            actionSheet.dismiss()
        }
    }

    override fun onMyInstituteClicked() {
        // TODO: Unimplemented
    }

    // Started without a request code, so its result is not handled.
    override fun onAddressesClicked() {
        loadModule(Modules.Address) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Address)
            val intent = Intent()
                .setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.address.view.AddressListActivity")
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            startActivity(intent)
        }
    }

    override fun onHelpCenterClicked() {
        // TODO: Unimplemented
    }

    override fun onChangePasswordClicked() {
        loadModule(Modules.ChangePassword) {
            MediaSessionCompat.moduleLoader(this).load(Modules.ChangePassword)
            val intent = Intent()
                .setClassName(
                    "com.brarenix.bella",
                    "com.symemex.beautybell.feature.changepassword.view.ChangePasswordActivity"
                )
            intent.putExtra("bundle.application_id", "com.brarenix.bella")
            startActivity(intent)
        }
    }

    override fun onAppVersionClicked() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // API 28 and above read longVersionCode, and older versions read the int versionCode. The
        // format string gets the app name, the version code and the version name in that order.
        val versionMessage = getString(
            R.string.version_x,
            getString(R.string.app_name),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toString() else packageInfo.versionCode.toString(),
            packageInfo.versionName
        )

        // The OK button has an empty handler; the dialog closes on click by default.
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.app_version)
            .setMessage(versionMessage)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .create()

        dialog.show()
    }

    /// --------------------------------------------------------------------------------------------
    /// HELPER
    /// --------------------------------------------------------------------------------------------

    enum class TabItem(private val string: String) {
        HOME("home"),
        FAVORITE("favorite"),
        BOOKING("booking"),
        ACCOUNT("account");

        /**
         * Returns the tag string; switchTab names each tab fragment with it, and onActivityResult
         * finds the fragments by it.
         */
        fun getString(): String {
            return string
        }
    }

    companion object {
        /**
         * Bundle keys for currentTabId and savedStates, shared by onSaveInstanceState and
         * onCreate.
         */
        private const val CURRENT_TAB_KEY: String = "CurrentTabKey"
        private const val CONTAINER_KEY: String = "ContainerKey"
        const val DEFAULT_INDEX: Int = 0
    }

}
