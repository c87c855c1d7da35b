/*
 * Hosts a SearchBookingFragment and opens a booking's detail screen when the fragment reports a
 * selection. onCreate reads the artisan flag and application id from the intent. It then reuses
 * the fragment restored after recreation, or adds a new one that allows refresh. In both cases it
 * sets itself as the fragment's listener. On selection it loads the Booking module, then starts
 * the detail activity for result with request code 16, passing the flag, booking id and
 * application id.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.data.model.Booking
import com.google.android.play.core.splitcompat.SplitCompat
import dagger.android.AndroidInjection

class SearchBookingActivity : SplitActivity(), SearchBookingFragment.Listener {
    lateinit var fragment: SearchBookingFragment
    var isArtisan: Boolean = false
    lateinit var applicationId: String

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Installing SplitCompat after super lets this activity reach code and resources from
        // dynamically installed split modules.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        isArtisan = intent?.getBooleanExtra("bundle.is_artisan", false) ?: false
        applicationId = intent.getStringExtra("bundle.application_id")

        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored the fragment in
            // android.R.id.content, so adding a new one here would stack a duplicate.
            fragment = supportFragmentManager.findFragmentById(android.R.id.content) as SearchBookingFragment
        } else {
            fragment = SearchBookingFragment().apply {
                arguments = Bundle().apply { putBoolean("bundle.allow_refresh", true) }
            }

            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // fragment open transition
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.replace(android.R.id.content, fragment)
            transaction.commit()
        }

        // Set in both branches because a restored fragment instance is a new object that would
        // otherwise report selections to nobody.
        fragment.listener = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == android.R.id.home) {
                onBackPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    override fun onBookingSelected(booking: Booking) {
        val bookingId = booking.bookingId
        // The intent is built only inside the callback, once the Booking module is available,
        // because the detail activity is addressed by class name within applicationId rather than
        // by class reference.
        loadModule(Modules.Booking) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Booking)
            Intent().run {
                setClassName(applicationId, "com.symemex.beautybell.feature.booking.view.CommonBookingDetailActivity").run {
                    putExtra("bundle.is_artisan", isArtisan)
                    putExtra("bundle.id", bookingId)
                    putExtra("bundle.application_id", applicationId)
                    startActivityForResult(this, 16)
                }
            }
        }
    }

}
