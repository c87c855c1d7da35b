/*
 * Hosts SearchBeauticianFragment full screen inside a split and opens a profile screen when the
 * fragment reports a selected beautician. onCreate reads the required application id, then either
 * reuses the restored fragment or adds a new one. In both cases the activity sets itself as
 * listener, because a restored fragment is a new instance. A selection loads the Profile module,
 * then launches its activity by class name.
 */
package com.symemex.beautybell.feature.beautician.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem

import androidx.fragment.app.FragmentTransaction

import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.data.model.Beautician
import com.google.android.play.core.splitcompat.SplitCompat

class SearchBeauticianActivity : SplitActivity(), SearchBeauticianFragment.Listener {

    lateinit var mApplicationId: String
    lateinit var mFragment: SearchBeauticianFragment

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Installing SplitCompat right after the base context is attached lets this activity use
        // code and resources from splits installed after the app started.
        SplitCompat.install(this)
    }

    override fun onBeauticianSelected(beautician: Beautician) {
        loadModule(Modules.Profile) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Profile)
            // The profile activity is named by a string in package mApplicationId, so renaming it
            // fails only at runtime with ActivityNotFoundException.
            startActivity(Intent().setClassName(
                mApplicationId,
                "com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity"
            ).putExtra("bundle.application_id", mApplicationId)
                .putExtra("bundle.beautician", beautician))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // !! throws if the launching intent has no bundle.application_id extra.
        mApplicationId = intent.getStringExtra("bundle.application_id")!!
        if (savedInstanceState != null) {
            // After recreation the FragmentManager has already restored the fragment, so it is
            // looked up here rather than added a second time.
            mFragment = supportFragmentManager.findFragmentById(android.R.id.content) as SearchBeauticianFragment
        } else {
            mFragment = SearchBeauticianFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("bundle.allow_refresh", true)
                }
            }
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(android.R.id.content, mFragment)
                .commit()
        }

        mFragment.listener = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
