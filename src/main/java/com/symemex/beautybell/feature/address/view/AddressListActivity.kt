/*
 * Shows the user's addresses in an AddressListFragment placed in the content view, and handles
 * adding and editing them. Swiping an address either returns it to the caller as the activity
 * result, when the activity was launched with the only-get-result flag, or opens
 * UpdateAddressActivity after the location permission check. That activity reports back under
 * request code 22. The returned address then replaces the matching list entry or is appended.
 * Permission results are routed to the pending request kept by the dispatcher functions.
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
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.domain.request.ListRequest
import com.google.android.play.core.splitcompat.SplitCompat

import permissions.dispatcher.PermissionUtils

class AddressListActivity : BaseActivity(), AddressListFragment.Listener {

    private lateinit var fragment: AddressListFragment
    private lateinit var applicationId: String
    private var isOnlyGetResult: Boolean = false

    override fun attachBaseContext(newBase: Context) {
        // SplitCompat.install runs after the base context is attached, so this activity can load
        // code and resources delivered in a split install.
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            val address: Address? = data?.getParcelableExtra("bundle.address")

            if (address != null) {
                val adapter = fragment.adapter
                // Matching is by id, so an edited address replaces its old entry while a new one
                // finds no match and is appended; with three items, the new address goes in at
                // position 3.
                val item = adapter.visibleItems
                        .firstOrNull {
                            (it as Address).id == address.id
                        }

                if (item != null) {
                    val index = adapter.items.indexOf(item)

                    // indexOf gives -1 when the visible item is not in the full list, and then
                    // nothing is changed.
                    if (index > -1) {
                        adapter.items[index] = address
                        adapter.notifyItemChanged(index)
                    }
                } else {
                    val size = adapter.items.size
                    adapter.items.add(address)
                    adapter.notifyItemInserted(size)
                }

                fragment.showEmpty(adapter.visibleItems.isEmpty())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launching intent must carry the application id; without it, the non-null assertion
        // throws and creation fails.
        applicationId = intent.getStringExtra("bundle.application_id")!!

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up instead of adding a second one.
        if (savedInstanceState != null) {
            fragment = supportFragmentManager.findFragmentById(android.R.id.content) as AddressListFragment
        } else {
            val emptyTitle = getString(R.string.no_address_found)
            val emptySubtitle = getString(R.string.no_address_found_message)
            val newFragment = AddressListFragment()
            val bundle = Bundle()
            bundle.putBoolean("bundle.allow_refresh", true)
            bundle.putString("bundle.empty_title", emptyTitle)
            bundle.putString("bundle.empty_subtitle", emptySubtitle)
            newFragment.arguments = bundle
            fragment = newFragment
            supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(android.R.id.content, fragment)
                    .commit()
        }

        // The request and the listener are set on both paths because neither is stored in the
        // fragment arguments.
        fragment.setRequest(ListRequest())
        fragment.listener = this
        isOnlyGetResult = intent.getBooleanExtra("bundle.is_only_get_result", false)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_option_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_add -> {
                // Adding passes a null address, and isAddAddress makes startUpdateAddressActivity
                // attach the add-address title.
                updateAddressWithPermissionCheck(null, isAddAddress = true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_UPDATE_ADDRESS -> {
                // The stored request runs only when every permission was granted; it is cleared
                // either way, so a later result cannot replay it.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    pendingRequest?.grant()
                }

                pendingRequest = null
            }
        }
    }

    override fun onAddressSwiped(address: Address) {
        if (isOnlyGetResult) {
            val result = Intent()
            result.putExtra("bundle.address", address)
            result.putExtra("bundle.application_id", applicationId)

            setResult(Activity.RESULT_OK, result)
            finish()
        } else {
            updateAddressWithPermissionCheck(address, isAddAddress = false)
        }
    }

    /**
     * Called directly and from the permission dispatcher once location access is held; the result
     * comes back to onActivityResult under request code 22.
     */
    fun startUpdateAddressActivity(address: Address?, isAddAddress: Boolean) {
        val intent = Intent(this, UpdateAddressActivity::class.java)

        if (isAddAddress) {
            intent.putExtra("string.action_bar_title", getString(R.string.add_address))
        }

        intent.putExtra("bundle.address", address)
        intent.putExtra("bundle.application_id", applicationId)

        startActivityForResult(intent, 22)
    }
}
