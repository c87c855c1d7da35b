/*
 * Lets the user tick provinces as location filters and returns the ticked set to the caller. The
 * current selection arrives as FilterInfo items under "bundle.location". Each item seeds both
 * selectedFilters and a Province list handed to ProvinceListFragment in its arguments. The
 * fragment reports toggles through onProvinceSelected, which adds or removes entries in
 * selectedFilters. Apply returns that set under the same key, while reset unticks every province
 * but returns nothing until apply is pressed.
 */
package com.symemex.beautybell.feature.address.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.symemex.beautybell.data.model.FilterInfo
import com.symemex.beautybell.data.model.Province
import com.symemex.beautybell.domain.request.ListRequest
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.ArrayList
import java.util.HashSet

class ProvinceListActivity : BaseActivity(), ProvinceListFragment.Listener {
    private lateinit var fragment: ProvinceListFragment

    /**
     * Holds the running selection that apply returns, kept in sync with fragment toggles.
     */
    private var selectedFilters : HashSet<FilterInfo> = hashSetOf()
    private var provinces : ArrayList<Province> = arrayListOf()

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onApplyClicked() {
        val intent = Intent()
        // Uses the same key as the input, so the caller reads the result the way it sent the
        // selection.
        intent.putParcelableArrayListExtra("bundle.location", ArrayList(selectedFilters))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val selected = intent.getParcelableArrayListExtra<FilterInfo>("bundle.location")

        for (province in selected) {
            selectedFilters.add(province)
            // Carries over the id, name and selected flag so the fragment can show earlier ticks.
            provinces.add(Province(province.id, 0, province.name, province.selected, null))
        }

        // These are the same instances the loop already added, which a HashSet ignores.
        selectedFilters.addAll(selected)

        // After recreation the fragment manager restores the fragment itself, so it is looked up
        // instead of added again.
        if (savedInstanceState != null)
            fragment = supportFragmentManager.findFragmentById(android.R.id.content) as ProvinceListFragment
        else {
            val newFragment = ProvinceListFragment()
            val bundle = Bundle()
            bundle.putInt("bundle.layout", R.layout.fragment_list_with_button)
            bundle.putBoolean("bundle.allow_refresh", false)
            bundle.putParcelableArrayList("bundle.location", provinces)
            newFragment.arguments = bundle
            fragment = newFragment
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(android.R.id.content, fragment)
                .commit()
        }

        // The request and listener are set on every creation, including after a restore, because
        // the restored fragment is a new instance.
        fragment.setRequest(ListRequest(page = 1, limit = 1000))
        fragment.listener = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.reset_option_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                onBackPressed()
                true
            }
            R.id.action_reset -> {
                // Clears the set and unticks each province, refreshing each row by its position
                // among the adapter's visible items. Nothing is returned until apply is pressed.
                selectedFilters.clear()
                for (province in fragment.provinces) {
                    province.selected = false
                    fragment.adapter.notifyItemChanged(fragment.adapter.visibleItems.indexOf(province))
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onProvinceSelected(province: Province) {
        val selected = province.selected
        // Reads the flag already set on the province. Removal uses a freshly built FilterInfo, so
        // it matches a stored entry only through FilterInfo's own equality.
        val info = FilterInfo(province.id, null, province.name, selected, FilterInfo.FilterType.LOCATION)

        if (selected) {
            selectedFilters.add(info)
        } else {
            selectedFilters.remove(info)
        }
    }
}
