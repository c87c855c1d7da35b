/*
 * Hosts a screen where the user picks category types for one category, then returns the picks to
 * the caller. onCreate reads the category and the earlier choices from the intent and seeds
 * selectedFilters from them. It passes the same choices to a FilterCategoryTypeFragment as
 * category types in its arguments. The fragment reports each toggle through the Listener
 * callbacks, which keep selectedFilters in step. onApply sends the set back as the activity
 * result, and the reset menu item also works through the fragment so each change passes through
 * onCategoryTypeChanged.
 */
package com.symemex.beautybell.feature.listing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.FilterInfo
import com.symemex.beautybell.domain.request.ListRequest
import com.google.android.play.core.splitcompat.SplitCompat

class FilterCategoryTypeActivity : BaseActivity(), FilterCategoryTypeFragment.Listener {
    val selectedFilters: HashSet<FilterInfo> = HashSet()
    val categoryTypes: ArrayList<CategoryType> = ArrayList()
    lateinit var category: Category
    lateinit var fragment: FilterCategoryTypeFragment

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Called after super so the activity can use code and resources from installed dynamic
        // feature modules.
        SplitCompat.installActivity(this)
    }

    override fun onCategoryTypeChanged(categoryType: CategoryType) {
        val filterInfo = FilterInfo(
            id = categoryType.id,
            parentId = categoryType.serviceCategoryId,
            name = categoryType.name,
            selected = categoryType.selected,
            type = FilterInfo.FilterType.CATEGORY_TYPE
        )

        // Selected types are added and deselected ones removed; the removal only takes effect when
        // the new FilterInfo equals one already in the set.
        if (categoryType.selected) {
            selectedFilters.add(filterInfo)

        } else {
            selectedFilters.remove(filterInfo)
        }
    }

    override fun onApply() {
        val intent = Intent().apply {
            // This is the key onCreate reads, so the caller can pass this list straight back when
            // it reopens the screen.
            putParcelableArrayListExtra("bundle.category_type", ArrayList(selectedFilters))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required: a missing category fails this cast, and a missing filter list
        // fails the !! check, so onCreate throws.
        category = intent.getParcelableExtra<Category>("bundle.category") as Category

        val filters = intent.getParcelableArrayListExtra<FilterInfo>("bundle.category_type")!!
        filters.forEach {
            selectedFilters.add(
                FilterInfo(
                    id = it.id,
                    name = it.name,
                    type = FilterInfo.FilterType.CATEGORY_TYPE,
                    selected = it.selected,
                    parentId = it.parentId
                )
            )

            // A filter with no parent is placed under the current category; for example, a filter
            // with a null parentId under category 3 becomes a type with serviceCategoryId 3.
            val parentId = it.parentId ?: category.id
            categoryTypes.add(
                CategoryType(
                    id = it.id,
                    serviceCategoryId = parentId,
                    name = it.name,
                    description = "",
                    selected = it.selected,
                    null
                )
            )

        }
        selectedFilters.addAll(filters)

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up here rather than a second copy being added.
        if (savedInstanceState != null) {
            fragment =
                supportFragmentManager.findFragmentById(android.R.id.content) as FilterCategoryTypeFragment
        } else {
            fragment = FilterCategoryTypeFragment()
            fragment.arguments = Bundle().apply {
                putInt("bundle.layout", R.layout.fragment_list_with_button)
                putBoolean("bundle.allow_refresh", false)
                putParcelableArrayList("bundle.category_type", categoryTypes)
            }
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, fragment)
                .commit()

        }

        // request and listener are plain fields that do not survive recreation, so both paths set
        // them; the fragment loads the request once its view is created.
        fragment.request = ListRequest(category.id, ignorePaging = true)
        fragment.listener = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.reset_option_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Going back finishes without setting a result, so the caller receives
                // RESULT_CANCELED.
                this.onBackPressed()
                true
            }
            R.id.action_reset -> {
                // Each item is forced to selected and then toggled by onItemClicked, so every
                // loaded type ends unselected and the activity is told about each one.
                fragment.categoryTypes.forEach {
                    it.selected = true
                    fragment.onItemClicked(it)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
