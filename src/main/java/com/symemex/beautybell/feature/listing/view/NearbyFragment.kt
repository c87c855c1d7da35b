/*
 * Lists beauticians near the device's last known location, with a search row on top and, when fine
 * location isn't granted, a prompt row asking for it. The injected adapter shows the rows and
 * calls back into this fragment as its FilterListListener. The prompt button leads to
 * onCancelFilter, which checks the permission and reaches fetchLocation. The search row leads to
 * onClearFilter. fetchLocation builds a FilterRequest from the fix and passes it to load, and
 * onResultLoaded then replaces the rows and sets up the empty view. Item picks, search taps and
 * denials that can't be asked again are passed to the host's Listener.
 */
package com.symemex.beautybell.feature.listing.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.custom.EmptyView
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Request
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.CommonRequest
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.SearchRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import permissions.dispatcher.PermissionUtils

class NearbyFragment : ListFragment<FilterRequest, DataList<Beautician>, Beautician>(), FilterListListener<Beautician> {

    /**
     * Filled by injection in onAttach, which runs before onCreateView attaches it to the list.
     */
    @Inject
    lateinit var adapter : RecyclerViewAdapter<FilterListListener<Beautician>, Any, *>

    private var lastLocation: Location? = null
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Reset on every attach, so a fragment that is attached again can add the prompt row once
     * more.
     */
    private var permissionPromptAdded = false
    var listener: Listener? = null

    private lateinit var listing: RecyclerView
    private lateinit var mCustomizedEmptyView: EmptyView

    fun fetchLocation() {

        val activity = activity ?: return
        // A new client is made on each call, and lastLocation returns the cached fix, which may be
        // null if the device has none.
        locationClient = FusedLocationProviderClient(activity)
        val locationTask = locationClient?.lastLocation

        // The callback runs on the main thread, so it can show an alert or start the load
        // directly.
        locationTask?.addOnCompleteListener(TaskExecutors.MAIN_THREAD, OnCompleteListener {
            // A successful task with a null fix counts as a failure too, and with no exception the
            // alert message is empty.
            if(!it.isSuccessful || it.result == null) {

                MediaSessionCompat.showAlert(
                    this,
                    getString(R.string.failed_accessing_location),
                    it.exception?.message ?: "",
                    false
                )

            } else {

                lastLocation = it.result
                // Latitude and longitude come from the result just stored, so they are non-null
                // here. The radius is fixed at 20; the cache can't match a place, so each fix asks the server.
                val request = FilterRequest(range = 20, latitude = lastLocation?.latitude, longitude = lastLocation?.longitude, forceReload = true)

                load(request)
            }
        })

    }

    /**
     * Hides the empty view on every loading change and relies on the adapter's loading row
     * instead. onResultLoaded decides afterwards whether to show the empty view again.
     */
    override fun setLoading(loading: Boolean) {
        mCustomizedEmptyView.visibility = View.GONE
        adapter.showLoadingItem = loading
        adapter.notifyDataSetChanged()
    }

    fun hasLocationPermission() : Boolean {
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun onResultLoaded(result: ListResult<FilterRequest, Beautician>): Boolean {

        adapter.replaceItems(result.items)

        // The empty state is only updated for the first page and for results not served from the
        // initial cache. A missing paging counts as page 0, so it passes, while currentPage 2
        // skips this block and leaves the empty view unchanged.
        if(result.paging?.currentPage ?: 0 <= 1 && !result.isFromInitialCache) {

            if(result.items.isNotEmpty()) {
                mCustomizedEmptyView.visibility = View.GONE
            } else {
                mCustomizedEmptyView.visibility = View.VISIBLE
                mCustomizedEmptyView.title = getString(R.string.no_nearby_artisan_found)
                mCustomizedEmptyView.subtitle = getString(R.string.no_nearby_artisan_found_message)
            }

        }

        // Added after replaceItems so the search row is at index 0 after every result.
        val searchRequest = SearchRequest(name = "")
        adapter.insertItem(0, searchRequest)
        return true
    }

    override fun onMessage(message: String) {

    }

    /**
     * Reached when the search row is tapped.
     */
    override fun onClearFilter() {
        listener?.onSearchClick()
    }

    override fun onFavoriteChanged(item: Beautician, favorite: Boolean) {

    }

    override fun onItemClicked(item: Beautician) {
        listener?.onItemSelected(item)
    }

    /**
     * Reached when the prompt row's button is tapped.
     */
    override fun onCancelFilter() {
        requestLocationWithPermissionCheck()
    }

    override fun onApplyFilter() {

    }

    override fun onFilterViewClicked(view: View) {
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the adapter exists before any view is created.
        AndroidSupportInjection.inject(this)
        permissionPromptAdded = false
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Fails hard if the base view or its listing RecyclerView is missing, because the rest of
        // the setup needs both.
        val view =  super.onCreateView(inflater, container, savedInstanceState) ?: throw Throwable("Listing is null")
        listing = view.findViewById<RecyclerView>(R.id.listing) ?: throw Throwable("Listing is null")
        mCustomizedEmptyView = view.findViewById(R.id.custom_empty_view)

        listing.adapter = adapter
        // From here on, holder events the adapter forwards land in this fragment's listener
        // methods.
        adapter.setupItem(this)
        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_artist_list_item, 5, 0, 0.0f, false, 0, 0L, 124)

        // The prompt row is added at the top once per adapter when the view is created while fine location is
        // not granted.
        if(!hasLocationPermission() && !permissionPromptAdded) {
            val commonRequest = CommonRequest(forLocationPermission = true)
            adapter.insertItem(0, commonRequest)
            permissionPromptAdded = true
        }

        return view
    }

    companion object

    /**
     * Callbacks the host must provide: a search row tap, a picked beautician, and a location
     * denial that can't be asked again.
     */
    interface Listener {

        fun onSearchClick()

        fun onItemSelected(beautician: Beautician)

        fun onPermissionDenied()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked, which is fine location, the single permission
        // requested. When it is denied and the system no longer shows a rationale, the host is
        // told. This check runs for any request code.
        if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED &&
            !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

            listener?.onPermissionDenied()
        }

        // 2 is the request code used by requestLocationWithPermissionCheck
        if(requestCode == 2 && PermissionUtils.verifyPermissions(*grantResults)) {
            // A grant under code 2 continues straight on to the fetch that the permission check
            // had put off.
            fetchLocation()
        }

    }
}
