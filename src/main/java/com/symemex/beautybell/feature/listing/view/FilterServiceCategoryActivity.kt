/*
 * Hosts FilterServiceCategoryFragment so the user can choose service categories and, per category,
 * category types, then returns both selections. onCreate turns the incoming FilterInfo extras into
 * the two selected sets and into Category and CategoryType lists for a new fragment. The fragment
 * reports toggles, long-press requests and Apply through its Listener, which this activity
 * implements. A long press opens a type picker for a result, and its reply replaces the type
 * selection and is pushed back into the fragment. onApply returns both sets as parcelable lists
 * under the keys they were read from.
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
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.domain.request.ListRequest
import com.google.android.play.core.splitcompat.SplitCompat

class FilterServiceCategoryActivity : BaseActivity(), FilterServiceCategoryFragment.Listener {

    /**
     * Lets onActivityResult recognise the reply from the type picker.
     */
    private val categoryTypeRequestCode = 1

    /**
     * These two sets are what onApply returns. They are seeded in onCreate and changed only by the
     * callbacks below.
     */
    private val selectedCategories = HashSet<FilterInfo>()
    private val selectedCategoryTypes = HashSet<FilterInfo>()

    private val categories = ArrayList<Category>()
    private val categoryTypes = ArrayList<CategoryType>()

    private lateinit var fragment: FilterServiceCategoryFragment

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onApply() {
        val intent = Intent().apply {
            putParcelableArrayListExtra("bundle.category", ArrayList(selectedCategories))
            putParcelableArrayListExtra("bundle.category_type", ArrayList(selectedCategoryTypes))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCategoryToggled(model: Category) {
        // Builds a category entry with no parent id, and a null name becomes an empty string.
        val filterInfo = FilterInfo(model.id, null, model.name.orEmpty(), model.selected, FilterInfo.FilterType.CATEGORY)
        if (model.selected) {
            selectedCategories.add(filterInfo)
        } else {
            selectedCategories.remove(filterInfo)
        }
    }

    override fun onCategoryTypeRequested(model: Category) {
        // The picker is addressed by package and class name strings instead of a class reference.
        // The current type selection is passed so that it can start with those types checked.
        val intent = Intent().setClassName("com.brarenix.bella", "com.symemex.beautybell.feature.listing.view.FilterCategoryTypeActivity")
        intent.putExtra("bundle.category", model)
        intent.putExtra("bundle.category_type", ArrayList(selectedCategoryTypes))
        startActivityForResult(intent, categoryTypeRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == categoryTypeRequestCode && resultCode == Activity.RESULT_OK) {
            // The reply holds the complete new type selection, so both collections are cleared and
            // refilled rather than merged.
            selectedCategoryTypes.clear()
            categoryTypes.clear()
            data?.getParcelableArrayListExtra<FilterInfo>("bundle.category_type")?.forEach { filterInfo ->
                selectedCategoryTypes.add(filterInfo)
                // A missing parentId becomes 0 for the CategoryType's parent field.
                categoryTypes.add(CategoryType(filterInfo.id, filterInfo.parentId ?: 0, filterInfo.name, null, filterInfo.selected, null))
            }

            // The fragment was assigned in onCreate, which always runs before a result arrives.
            fragment.updateCategoryTypes(categoryTypes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each incoming category is recorded as selected and also becomes an ACTIVE Category that
        // carries its selected flag. The fragment later copies that flag onto the loaded items.
        val selectedCategories = intent.getParcelableArrayListExtra<FilterInfo>("bundle.category")
        val selectedCategoryTypes = intent.getParcelableArrayListExtra<FilterInfo>("bundle.category_type")
        selectedCategories.forEach { filterInfo ->
            this.selectedCategories.add(filterInfo)
            categories.add(Category(filterInfo.id, filterInfo.name, "", 0, null, ItemStatus.ACTIVE, filterInfo.selected, null))
        }

        selectedCategoryTypes.forEach { filterInfo ->
            this.selectedCategoryTypes.add(filterInfo)
            categoryTypes.add(CategoryType(filterInfo.id, filterInfo.parentId ?: 0, filterInfo.name, null, filterInfo.selected, null))
        }

        // After recreation the fragment manager has already restored the fragment into
        // android.R.id.content. It is looked up here, because adding a new one would stack a
        // second copy.
        if (savedInstanceState != null) {
            fragment =
                supportFragmentManager.findFragmentById(android.R.id.content) as FilterServiceCategoryFragment
        } else {
            fragment = FilterServiceCategoryFragment.newInstance(R.layout.fragment_list_with_button, false, categories, categoryTypes)
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(android.R.id.content, fragment)
                .commit()
        }

        // These run on every creation, restored ones included, because listener is a plain field
        // on the fragment.
        fragment.setRequest(ListRequest(ignorePaging = true))
        fragment.listener = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.symemex.beautybell.commonui.R.menu.reset_option_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> { onBackPressed(); true }
            // Only categories are reset here, and category types chosen earlier stay in
            // selectedCategoryTypes.
            R.id.action_reset -> {
                // Marking each category selected lets the toggle clear it and notify the listener
                for (category in fragment.categories) {
                    category.selected = true
                    fragment.toggleCategory(category)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
