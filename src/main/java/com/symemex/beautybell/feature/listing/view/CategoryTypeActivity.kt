/*
 * Hosts a CategoryTypeFragment for the category passed in the "bundle.category" extra. When the
 * user picks a CategoryType, it returns it to the caller as a RESULT_OK extra and finishes. On a
 * fresh start it creates the fragment with refresh allowed and puts it in the content view; after
 * recreation it reuses the fragment restored there. In both cases the request and listener are set
 * again in each onCreate, so a restored fragment gets them too.
 */
package com.symemex.beautybell.feature.listing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.domain.request.ListRequest
import com.google.android.play.core.splitcompat.SplitCompat

class CategoryTypeActivity : BaseActivity(), CategoryTypeFragment.Listener {

    lateinit var mCategory: Category

    lateinit var mFragment: CategoryTypeFragment

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

        // Runs after super so this activity can use code and resources from dynamically installed
        // split modules.
        SplitCompat.install(this)
    }

    override fun onCategorySelected(categoryType: CategoryType) {
        val intent = Intent()
        intent.putExtra("bundle.category_type", categoryType)

        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(savedInstanceState != null) {
            // The cast throws if the restored fragment is not a CategoryTypeFragment.
            mFragment = supportFragmentManager.findFragmentById(android.R.id.content) as CategoryTypeFragment
        }
        else {
            val fragment = CategoryTypeFragment()
            val bundle = Bundle()
            bundle.putBoolean("bundle.allow_refresh", true)
            fragment.arguments = bundle
            mFragment = fragment

            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(android.R.id.content, mFragment)
                .commit()
        }

        // Throws if the caller started this activity without the category extra.
        mCategory = intent.getParcelableExtra<Category>("bundle.category")!!

        // forceReload asks for fresh data for this category instead of a cached list.
        mFragment.request = ListRequest(id = mCategory.id, forceReload = true)
        mFragment.listener = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item?.itemId == android.R.id.home) {
            // The action-bar Up button acts the same as Back.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
