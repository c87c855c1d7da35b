/*
 * Hosts a SearchLocationFragment full screen and returns the location the user picks to the
 * calling activity as its result. On first start the fragment is created with refresh allowed.
 * After recreation it is found again in the content container, and in both cases this activity is
 * set as its listener.
 */
package com.symemex.beautybell.feature.address.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.symemex.beautybell.data.model.Location
import com.google.android.play.core.splitcompat.SplitCompat

class SearchLocationActivity : BaseActivity(), SearchLocationFragment.Listener {
    private lateinit var mFragment: SearchLocationFragment

    override fun onLocationSelected(location: Location) {
        // The caller reads the picked location from the result intent under "bundle.location".
        setResult(Activity.RESULT_OK, Intent().putExtra("bundle.location", location))

        finish()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

        // Installs SplitCompat on this context so code and resources from split APK modules can be
        // used here.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up rather than created again; its listener is not restored and is set below for both
        // branches.
        if (savedInstanceState != null) {
            mFragment = supportFragmentManager.findFragmentById(android.R.id.content) as SearchLocationFragment
        } else {
            mFragment = SearchLocationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("bundle.allow_refresh", true)
                }
            }
            supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(android.R.id.content, mFragment).commit()
        }

        mFragment.listener = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
