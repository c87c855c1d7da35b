/*
 * Runs the screen for creating or editing a customized event request, hosting a
 * CustomizedRequestEventFragment and reacting to its listener callbacks. When created without
 * saved state, it builds the fragment with the optional booking from the intent; after recreation
 * it looks the fragment up by container id instead. A new request or an update goes to
 * CustomizedRequestAddressActivity with request code 9, and an edit is pushed field by field into
 * the injected view model and submitted. The view model's output streams drive the fragment's
 * button loading states and the success or failure dialogs. The activity hands a booking back to
 * its caller and finishes when the address screen returns result code -2.
 */
package com.symemex.beautybell.feature.listing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.base.Reactable
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.module.booking.data.model.CustomizeRequestRequest
import com.symemex.beautybell.module.booking.viewmodel.CustomizedRequestAddressViewModel
import com.google.android.play.core.splitcompat.SplitCompat
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class CustomizedRequestEventActivity : SplitActivity(), Reactable,
    CustomizedRequestEventFragment.Listener {

    companion object {
        const val noneCode = 0
    }

    @Inject
    lateinit var viewModel: CustomizedRequestAddressViewModel<Detail<Booking>>

    lateinit var fragment: CustomizedRequestEventFragment

    val disposables: CompositeDisposable = CompositeDisposable()

    lateinit var applicationId: String

    var booking: Booking? = null

    override fun bindReactions() {
        // Each subscription is held in disposables so onDestroy can drop it. An error on any
        // stream is rethrown as IllegalStateException carrying the throwable's text. The fragment
        // must already be assigned before any stream emits, because the callbacks read the
        // lateinit field.
        disposables.add(viewModel.output.addressNameValidation.subscribe({
            Timber.tag("address ").d(it.isOk().toString())
        }, {
            throw IllegalStateException(it.toString())
        }))

        disposables.add(viewModel.output.addressDetailValidation.subscribe({
            Timber.tag("address detail").d(it.isOk().toString())
        }, {
            throw IllegalStateException(it.toString())
        }))

        disposables.add(viewModel.output.areaValidation.subscribe({
            Timber.tag("location ").d(it.isOk().toString())
        }, {
            throw IllegalStateException(it.toString())
        }))

        disposables.add(viewModel.output.latValidation.subscribe({

        }, {
            throw IllegalStateException(it.toString())
        }))

        disposables.add(viewModel.output.lngValidation.subscribe({

        }, {
            throw IllegalStateException(it.toString())
        }))

        // A single loading flag drives both fragment buttons, so they always show the same state.
        disposables.add(
            viewModel.output.loading.subscribe({
                fragment.nextButton.loading = it
                fragment.updateVenueButton.loading = it
            }, {
                throw IllegalStateException(it.toString())
            })
        )

        disposables.add(
            viewModel.output.createResult.subscribe({

            }, {
                throw IllegalStateException(it.toString())
            })
        )

        disposables.add(
            viewModel.output.result.subscribe({ result ->
                fragment.context?.let {
                    // This runs only while the fragment has a context. The dialog cannot be
                    // cancelled, so it closes only through the OK handler, which receives the
                    // fragment and the emitted result.
                    AlertDialog.Builder(it).apply {
                        setMessage(R.string.success_update_custom_request)
                        setPositiveButton(R.string.ok, UpdateSuccessClickListener(fragment, result))
                        setCancelable(false)
                        show()
                    }
                }
            }, {
                throw IllegalStateException(it.toString())
            })
        )

        disposables.add(
            viewModel.output.errors.subscribe({ errorResult ->
                fragment.context?.let {
                    AlertDialog.Builder(it).apply {
                        setMessage(R.string.failed_update_custom_request)
                        setPositiveButton(R.string.ok, UpdateFailedClickListener(fragment))
                        setCancelable(false)
                        show()
                    }

                    // The pair's second element is optional. When it is present, its entries are
                    // joined with commas, for example ["a","b"] becomes "a,b", and shown under the
                    // failure title.
                    errorResult.second?.let {
                        val first = fragment.getString(R.string.failed_update_custom_request)
                        MediaSessionCompat.showAlert(fragment, first, it.joinToString(","), false)
                    }
                }
            }, {
                throw IllegalStateException(it.toString())
            })
        )

        disposables.add(
            viewModel.output.exceptions.subscribe({ error ->
                MediaSessionCompat.showError(
                    fragment,
                    R.string.failed_create_custom_request,
                    R.string.failed_create_custom_request_message,
                    error
                )
            }, {
                throw IllegalStateException(it.toString())
            })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection comes before super.onCreate and bindReactions, because bindReactions reads
        // viewModel and any fragment restored by super may call back into this activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // When the caller gives no application id, the fixed fallback is used. The id later builds
        // the class-name intent for the service category screen.
        applicationId = intent.getStringExtra("bundle.application_id") ?: "com.brarenix.bella"
        booking = intent?.getParcelableExtra("bundle.booking")

        bindReactions()

        // After recreation, the fragment manager has already restored the fragment in
        // android.R.id.content. The cast throws if a different fragment occupies that container.
        if (savedInstanceState != null) {
            fragment =
                supportFragmentManager.findFragmentById(android.R.id.content) as CustomizedRequestEventFragment
        } else {
            fragment = CustomizedRequestEventFragment().apply {
                arguments = Bundle().apply {
                    // The booking argument is added only when one was passed, so the fragment sees
                    // an empty bundle for a new request.
                    booking?.let {
                        putParcelable("bundle.booking", it)
                    }
                }
            }

            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                replace(android.R.id.content, fragment)
                commit()
            }
        }

        // The listener is set in both branches, since a recreated fragment instance starts without
        // it.
        fragment.listener = this

        // A booking in the intent means the request is being edited, so the title changes only in
        // that case.
        booking?.let {
            supportActionBar?.setTitle(getString(R.string.edit_request))
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onAddRequest(customizeRequestRequest: CustomizeRequestRequest) {
        startAddressActivity(customizeRequestRequest, null)
    }

    override fun onEditRequest(customizeRequestRequest: CustomizeRequestRequest) {
        // Every field of the request is copied into the view model before create() is called, so
        // the submission sees the complete, current values.
        viewModel.input.setRequestId(customizeRequestRequest.id)

        viewModel.input.setAddressId(customizeRequestRequest.addressId)
        // Address name and detail share the min_address lower bound and the max_full_name upper
        // bound from integer resources.
        viewModel.input.setAddressName(
            customizeRequestRequest.addressName,
            resources.getInteger(R.integer.min_address),
            resources.getInteger(R.integer.max_full_name)
        )

        viewModel.input.setAddressDetail(
            customizeRequestRequest.addressDetail,
            resources.getInteger(R.integer.min_address),
            resources.getInteger(R.integer.max_full_name)
        )

        viewModel.input.setAreaId(customizeRequestRequest.areaId)

        viewModel.input.setLat(customizeRequestRequest.lat)
        viewModel.input.setLng(customizeRequestRequest.lng)

        viewModel.input.setEventName(customizeRequestRequest.eventName)
        viewModel.input.setStart(customizeRequestRequest.start)
        viewModel.input.setNote(customizeRequestRequest.note)

        viewModel.input.setServices(customizeRequestRequest.customRequestServiceRequests)

        viewModel.input.create()
    }

    override fun onUpdateRequest(
        customizeRequest: Booking,
        customizeRequestRequest: CustomizeRequestRequest
    ) {
        startAddressActivity(customizeRequestRequest, customizeRequest)
    }

    override fun onServiceTypeClick() {
        // The Listing module is loaded before its activity is started by class name, because that
        // class may live in a split that is not yet installed.
        loadModule(Modules.Listing) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Listing)
            startActivityForResult(
                Intent().setClassName(
                    applicationId,
                    "com.symemex.beautybell.feature.listing.view.ServiceCategoryActivity"
                ), 7
            )
        }
    }

    /**
     * Request code 9 marks this launch for onActivityResult. The booking extra is null for a new
     * request and set for an update.
     */
    fun startAddressActivity(
        customizeRequest: CustomizeRequestRequest,
        customizeRequestBooking: Booking?
    ) {
        Intent(this, CustomizedRequestAddressActivity::class.java).apply {
            putExtra("bundle.application_id", applicationId)
            putExtra("bundle.customize_request", customizeRequest)
            putExtra("bundle.booking", customizeRequestBooking)
        }.let {
            startActivityForResult(it, 9)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Combinations other than these two cases are ignored, including a cancelled category
        // pick.
        when {
            requestCode == 7 && resultCode == Activity.RESULT_OK -> {
                // A missing category extra leaves the fragment unchanged.
                data?.getParcelableExtra<CategoryType>("bundle.category_type")?.let {
                    fragment.setCategoryType(it)
                }
            }

            // The address screen's booking is forwarded to this activity's caller as RESULT_OK,
            // even when that booking is null, and this screen then closes.
            requestCode == 9 && resultCode == -2 -> {
                val resultBooking = data?.getParcelableExtra<Booking>("bundle.booking")

                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("bundle.booking", resultBooking)
                })

                finish()
            }
        }
    }

    override fun onDestroy() {
        // clear() disposes every subscription while leaving the composite usable. It runs before
        // super so no callback touches the fragment during teardown.
        disposables.clear()
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // SplitCompat.install runs after the base context is attached, so this activity can use
        // code and resources from dynamically delivered splits.
        SplitCompat.install(this)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The up arrow behaves like the back button. The super result is still returned for
            // every item.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
