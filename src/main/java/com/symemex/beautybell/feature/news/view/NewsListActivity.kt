/*
 * Hosts a NewsListFragment as the whole content view, hands it a first-page request and opens the
 * detail screen for a picked item. The fragment calls back through its Listener interface, which
 * this activity sets every time it is created.
 */
package com.symemex.beautybell.feature.news.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.FragmentTransaction

import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.news.data.model.News
import com.google.android.play.core.splitcompat.SplitCompat

class NewsListActivity : BaseActivity(), NewsListFragment.Listener {

    private lateinit var mFragment: NewsListFragment

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null)
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up rather than added again; the cast throws if no fragment is there.
            mFragment = supportFragmentManager.findFragmentById(android.R.id.content) as NewsListFragment
        else {
            mFragment = NewsListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("bundle.allow_refresh", true)
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.replace(android.R.id.content, mFragment)
            // commitNow attaches the fragment synchronously, before the request and listener are
            // set below.
            transaction.commitNow()
        }

        // Runs in both branches because the request and the plain listener field are not kept in
        // the fragment's saved state; it asks for page 1 with 30 items.
        mFragment.setRequest(ListRequest(page = 1, limit = 30))
        mFragment.listener = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    override fun onNewsSelected(news: News) {
        // The news travels as a parcelable extra under the key NewsDetailActivity reads.
        Intent().setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.news.view.NewsDetailActivity").apply {
            putExtra("bundle.news", news)
        }.also { startActivity(it) }
    }
}
