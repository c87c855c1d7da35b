/*
 * Hosts a NotificationListFragment as the whole screen, reads the application id and artisan flag
 * from the launching intent, and opens a booking detail screen when a notification is tapped. The
 * fragment reports unread counts back through its Listener, and the activity keeps the latest one.
 * That count is sent back as the activity result only when the user leaves through back or up
 * navigation. SplitCompat is installed in attachBaseContext, and injection runs before
 * super.onCreate.
 */
package com.symemex.beautybell.feature.notification.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem

import androidx.fragment.app.FragmentTransaction

import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.notification.data.model.Notification
import com.google.android.play.core.splitcompat.SplitCompat

import dagger.android.AndroidInjection

class NotificationListActivity : SplitActivity(), NotificationListFragment.Listener {
    private lateinit var mFragment: NotificationListFragment
    private lateinit var mApplicationId: String
    private var isArtisan = false
    private var unreadCount: Int? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The launcher must supply this extra, because the !! throws when it is absent.
        mApplicationId = intent.getStringExtra("bundle.application_id")!!
        // A missing extra or a null intent both fall back to false.
        isArtisan = intent?.getBooleanExtra("bundle.is_artisan", false) ?: false

        // On recreation the fragment manager has already restored the fragment, so the existing
        // one is reused instead of adding a second copy.
        if (savedInstanceState != null) {
            mFragment = supportFragmentManager.findFragmentById(android.R.id.content) as NotificationListFragment
        } else {
            val emptyTitle = getString(R.string.no_notification_found)
            val emptyMessage = getString(R.string.no_notification_found_message)
            mFragment = NotificationListFragment.newInstance(emptyTitle, emptyMessage)

            val ft2 = supportFragmentManager.beginTransaction()
            ft2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            ft2.replace(android.R.id.content, mFragment)
            // commitNow adds the fragment synchronously, before the lines below run.
            ft2.commitNow()
        }
        // The listener is a plain field that is not saved with the fragment, so it is set again on
        // every creation, including after a restore.
        mFragment.listener = this
        // The list is force-reloaded on every creation, rotation included.
        mFragment.setRequest(ListRequest(forceReload = true))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onBackPressed() {
        // When no count was ever reported, the activity finishes without setting a result, so the
        // caller gets the default canceled result.
        unreadCount?.let {
            val returnIntent = Intent()
            returnIntent.putExtra("int.unread", it)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } ?: finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Up navigation goes through the same path as back, so it also returns the unread count.
        android.R.id.home -> onBackPressed().let { true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onItemClicked(notification: Notification) {
        loadModule(Modules.Booking) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Booking)
            // The booking screen is addressed by a class name string inside mApplicationId and
            // gets the same id and artisan extras this activity received.
            val bookingIntent = Intent()
                    .setClassName(mApplicationId, "com.symemex.beautybell.feature.booking.view.CommonBookingDetailActivity")
            bookingIntent.putExtra("bundle.is_artisan", isArtisan)
            bookingIntent.putExtra("bundle.application_id", mApplicationId)
            // This is null when the payload carries no data.
            bookingIntent.putExtra("bundle.id", notification.payload.data?.id)
            startActivityForResult(bookingIntent, 16)
        }
    }

    override fun onUnreadCountChanged(unread: Int) {
        // The value is only stored here and is delivered when the user leaves.
        unreadCount = unread
    }
}
