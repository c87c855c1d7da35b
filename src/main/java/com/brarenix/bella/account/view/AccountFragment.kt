/*
 * Shows the signed-in user's account profile and passes menu taps to a host-supplied listener. The
 * profile comes from an injected view model: loadProfileFromPreference submits the stored user's
 * id, and each response is kept in `profile`, written back to the user preference and bound to the
 * views. While a request is loading, the views are filled from the user cached in the preference.
 * Subscriptions are made in onCreateView through bindReactions, which runs before
 * onViewStateRestored can submit a request. Across recreation the profile travels in the
 * saved-state bundle, so a restored fragment rebinds it without fetching again.
 */
package com.brarenix.bella.account.view

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.view.WebViewActivity
import com.symemex.beautybell.commonui.view.base.RxFragment
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.User
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.brarenix.bella.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account.*
import kotlinx.android.synthetic.main.fragment_account.view.*
import timber.log.Timber

/**
 * mPreference and viewModel are lateinit, so they must be injected before onCreateView; otherwise
 * bindReactions throws UninitializedPropertyAccessException.
 */
class AccountFragment : RxFragment() {

    //region Listener

    interface Listener {

        /**
         * The profile is null until a response arrives or a saved one is restored, so
         * implementations must accept null.
         */
        fun onUpdateClicked(profile: Detail<User>?)

        fun onMyInstituteClicked()

        fun onGalleryClicked()

        fun onAddressesClicked()

        fun onHelpCenterClicked()

        fun onChangePasswordClicked()

        fun onLogoutClicked()

        fun onAppVersionClicked()

    }

    //endregion

    //region Data

    private var profile: Detail<User>? = null

    /**
     * While no listener is set, every menu tap is silently ignored because each call uses a safe
     * call.
     */
    var listener: Listener? = null

    //region Preference

    @Inject
    lateinit var mPreference: UserPreference<User>

    //endregion

    //region ViewModel

    @Inject
    lateinit var viewModel: ViewModel<Int, Detail<User>>

    //endregion

    //endregion

    //region Methods

    //region Utils

    fun loadProfileFromPreference() {
        // Nothing is loaded while no user is stored.
        mPreference.user?.userId?.let { viewModel.input.submitRequest(Optional.Some(it)) }
    }

    /**
     * Returns without touching any view when the fragment is detached and context is null. A
     * missing avatar is passed to Glide as an empty string, with avatar_default as the
     * placeholder.
     */
    private fun bindProfile(profile: Detail<User>?) = context?.let { context ->
        Glide.with(context)
                .load(profile?.content?.avatar?.smallUri ?: "")
                .apply(RequestOptions().circleCrop().placeholder(R.drawable.avatar_default))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(avatar)
        // A missing name shows the unknown_error string; the other fields fall back to empty text.
        account_name.text = profile?.content
                ?.name
                ?.let { MediaSessionCompat.capitalizeWords(it) } ?: getString(R.string.unknown_error)
        phone.text = profile?.content?.phone ?: ""
        email.text = profile?.content?.email ?: ""
        // Dates are formatted with the pattern stored in the dd_MMMM_yyyy string resource.
        birth_date.text = profile?.content
                ?.dob?.let { MediaSessionCompat.formatDate(it, getString(R.string.dd_MMMM_yyyy)) } ?: ""
        gender.text = profile
                ?.content?.gender?.capitalize() ?: ""
        member_since.text = profile?.content
                ?.createdAt?.let { MediaSessionCompat.formatDate(it, getString(R.string.dd_MMMM_yyyy)) } ?: ""
    }

    /**
     * The title and file name travel as the "bundle.title" and "bundle.file_name" extras; here the
     * file name comes from the link string resources.
     */
    private fun openWebView(title: String, fileName: String) {
        startActivity(Intent(context, WebViewActivity::class.java).apply {
            putExtra("bundle.title", title)
            putExtra("bundle.file_name", fileName)
        })
    }

    //endregion

    //region View lifecycle

    override fun bindReactions() {
        // Each response replaces `profile` and saves its user to the preference, with null as the
        // second argument. The next loadProfileFromPreference then requests that user's id.
        disposables.add(viewModel.output.responseStream
                .subscribe({
                    profile = it.item
                    it.item?.content?.let { mPreference.saveUser(it, null) }
                    bindProfile(it.item)
                }, { Timber.tag(getString(com.symemex.beautybell.commonui.R.string.app_name)).e(it) }))

        // Each loading emission shows the cached preference user as a preview. Absent fields are
        // set to null text here, not the empty string or unknown_error fallback used by
        // bindProfile.
        disposables.add(viewModel.output.loading
                .subscribe({
                    context?.let { context ->
                        Glide.with(context)
                                .load(mPreference.user?.avatar?.smallUri)
                                .apply(RequestOptions().circleCrop().placeholder(R.drawable.avatar_default))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(avatar)
                        account_name.text = mPreference
                                .user
                                ?.name
                                ?.let { MediaSessionCompat.capitalizeWords(it) }
                        phone.text = mPreference.user?.phone
                        email.text = mPreference.user?.email
                        birth_date.text = mPreference.user
                                ?.dob
                                ?.let { MediaSessionCompat.formatDate(it, getString(R.string.dd_MMMM_yyyy)) }
                        gender.text = mPreference.user?.gender
                                ?.capitalize()
                        member_since.text = mPreference.user
                                ?.createdAt
                                ?.let { MediaSessionCompat.formatDate(it, getString(R.string.dd_MMMM_yyyy)) }
                    }
                }, { Timber.tag(getString(com.symemex.beautybell.commonui.R.string.app_name)).e(it) }))

        // Each status emission shows an alert titled failed_loading_profile with the status
        // message.
        disposables.add(viewModel.output.status
                .subscribe {
                    MediaSessionCompat.showAlert(this, getString(R.string.failed_loading_profile), it.message, false)
                })

        // Errors emitted by the view model are shown through showError with the
        // failed_loading_profile title and message resources.
        disposables.add(viewModel.output.errors
                .subscribe({
                    MediaSessionCompat.showError(this, R.string.failed_loading_profile,
                            R.string.failed_loading_profile_message, it)
                }, { Timber.tag(getString(com.symemex.beautybell.commonui.R.string.app_name)).e(it) }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Subscribing here, before the view is returned, makes sure a request submitted later in
        // onViewStateRestored has observers.
        return inflater.inflate(R.layout.fragment_account, container, false).also {
            bindReactions()
            // Passes whatever profile is current at tap time, which may still be null.
            it.update.setOnClickListener { listener?.onUpdateClicked(profile) }
            it.term_of_service_layout.setOnClickListener {
                openWebView(getString(R.string.term_of_service), getString(R.string.terms_and_conditions_link))
            }
            it.privacy_policy_layout.setOnClickListener {
                openWebView(getString(R.string.privacy_policy), getString(R.string.privacy_policy_link))
            }
            it.my_institute_layout.setOnClickListener { listener?.onMyInstituteClicked() }
            it.gallery_layout.setOnClickListener { listener?.onGalleryClicked() }
            it.addresses_layout.setOnClickListener { listener?.onAddressesClicked() }
            it.help_center_layout.setOnClickListener { listener?.onHelpCenterClicked() }
            it.change_password_layout.setOnClickListener { listener?.onChangePasswordClicked() }
            it.logout_layout.setOnClickListener { listener?.onLogoutClicked() }
            it.app_version_layout.setOnClickListener { listener?.onAppVersionClicked() }
        }
    }

    /**
     * The current profile, possibly null, is stored under BUNDLE_PROFILE; Detail<User> must be
     * Parcelable for this to compile.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState.apply { putParcelable(BUNDLE_PROFILE, profile) })
    }

    /**
     * On first creation the bundle is null, so the profile is fetched from the stored user id.
     * After recreation a saved profile is bound directly with no request.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState
                ?.getParcelable<Detail<User>>(BUNDLE_PROFILE)
                .let {
                    if (it == null) {
                        loadProfileFromPreference()
                    } else {
                        profile = it
                        bindProfile(profile)
                    }
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion

    //endregion

    companion object {

        //region Data

        private const val BUNDLE_PROFILE = "bundle.profile"

        //endregion

    }

}
