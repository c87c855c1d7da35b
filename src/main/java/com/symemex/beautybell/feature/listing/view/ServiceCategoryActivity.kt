/*
 * Hosts ServiceCategoryFragment and hands a choice back to its caller in two steps. A category
 * picked in the fragment starts CategoryTypeActivity for a result. When that returns OK, the
 * category type it sent back is copied into this activity's own result and the activity finishes.
 * On first launch the fragment is created with refresh allowed; after recreation it is looked up
 * again, and both paths then get a new ListRequest and this activity as listener.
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

class ServiceCategoryActivity : BaseActivity(), ServiceCategoryFragment.Listener {

    private val categoryRequestCode = 1

    private lateinit var mFragment: ServiceCategoryFragment

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // SplitCompat.install lets this activity reach code and resources from installed split
        // modules, and it has to come after super.attachBaseContext.
        SplitCompat.install(this)
    }

    override fun onCategorySelected(category: Category) {
        // The target activity is named by strings, so the compiler doesn't check it, and a wrong
        // package or class name only fails when the activity is started.
        startActivityForResult(Intent().setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.listing.view.CategoryTypeActivity").apply {
            putExtra("bundle.category", category)
        }, categoryRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or any other request code leaves this activity open. The category type may be
        // null if the result has none, and it is passed on as is.
        if(requestCode == categoryRequestCode && resultCode == Activity.RESULT_OK) {

            val categoryType = data?.getParcelableExtra<CategoryType>("bundle.category_type")
            val intent = Intent()
            intent.putExtra("bundle.category_type", categoryType)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            savedInstanceState != null -> {
                // After recreation the fragment manager has already restored the fragment, so it
                // is looked up instead of added a second time. The cast fails if something else
                // fills the content view.
                mFragment = supportFragmentManager.findFragmentById(android.R.id.content) as ServiceCategoryFragment
            }
            else -> {
                mFragment = ServiceCategoryFragment().apply {
                    arguments = Bundle().apply { putBoolean("bundle.allow_refresh", true) }
                }

                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(android.R.id.content, mFragment)
                    .commit()
            }
        }

        // This runs on both paths, so every onCreate, including recreation, starts a new load once
        // the fragment's view exists.
        mFragment.request = ListRequest()
        // Set on both paths so the fragment reports its choice to this activity instance,
        // including after recreation.
        mFragment.listener = this
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item?.itemId) {

            android.R.id.home -> {
                // The up arrow acts like back, and the item still goes on to super.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
