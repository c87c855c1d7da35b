/*
 * Lets a user ask for a password reset by email. Each edit of the email field is pushed into the
 * view model's input, and the reset button calls the view model's reset. bindReactions subscribes
 * to the view model's output streams and adds every subscription to the shared disposables. Those
 * streams drive the field's error text, the button's enabled and loading states, and the success
 * or failure alerts. The register link and the toolbar back arrow both close the screen.
 */
package com.symemex.beautybell.feature.forgotpassword.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.widget.TextView
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.forgotpassword.viewmodel.ForgotPasswordViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.splitcompat.SplitCompat
import timber.log.Timber
import javax.inject.Inject

class ForgotPasswordActivity : RxActivity() {
    /**
     * This is lateinit, so any access before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: ForgotPasswordViewModel<Status>

    /**
     * These views are set in onCreate by findViewById, and every later call on them is
     * null-checked, so a missing view turns each update into a no-op.
     */
    private var resetButton : CustomButton? = null
    private var registerLink : TextView? = null
    private var emailLayout : TextInputLayout? = null

    override fun bindReactions() {
        disposables.add(viewModel.output.emailValidation.subscribe({
            // Errors are enabled first and switched off only in the valid branch, so Failed and
            // Empty results both keep the error area visible.
            emailLayout?.isErrorEnabled = true

            if (it is ValidationResult.Failed) {
                // Only INVALID_EMAIL gets specific text; any other failure message shows the
                // generic unknown-error string.
                when (it.message) {
                    TextInputValidation.INVALID_EMAIL ->
                        emailLayout?.error = getString(R.string.email_is_not_valid)
                    else ->
                        emailLayout?.error = getString(R.string.unknown_error)
                }
            }
            else if (it is ValidationResult.Empty) {
                emailLayout?.error = getString(R.string.field_is_required)
            } else {
                // The error is cleared before being disabled, so no old message remains when
                // errors are turned on again.
                emailLayout?.error = null
                emailLayout?.isErrorEnabled = false
            }
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }, {}, {}))

        disposables.add(viewModel.output.emailValid.subscribe({
            // The button follows email validity, starting from the disabled state set in onCreate
            // until the first emission.
            resetButton?.isEnabled = it
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }, {}, {}))

        disposables.add(viewModel.output.loading.subscribe({
            // The button shows its loading state while the reset request runs, following each
            // boolean the stream emits.
            resetButton?.loading = it
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }, {}, {}))

        disposables.add(viewModel.output.resetDone.subscribe({
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }, {}, {}))

        disposables.add(viewModel.output.result.subscribe({
            // Each success result shows a fixed success alert; the result value itself is not
            // read.
            MediaSessionCompat.showAlert(this, R.string.reset_success, R.string.reset_success_message, false, 4)
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }, {}, {}))

        disposables.add(viewModel.output.errorDetail.subscribe({
            val failure = getString(R.string.reset_failed)
            // The alert title is the generic reset-failed string, and the body is the message
            // carried by the emitted error detail.
            MediaSessionCompat.showAlert(this, failure, it.message, false)
        }))

        disposables.add(viewModel.output.errors.subscribe({
            MediaSessionCompat.showError(this, R.string.reset_failed, R.string.reset_error_message,
                it)
        }, {
            Timber.tag(getString(R.string.app_name)).e(it)
        }, {}, {}))
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // The install comes after super so this activity can reach code and resources from
        // split-installed modules.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        resetButton = findViewById(R.id.reset)
        registerLink = findViewById(R.id.register)
        emailLayout = findViewById(R.id.email)


        // The button is disabled at start so a reset cannot fire before the email passes
        // validation.
        resetButton?.isEnabled = false

        registerLink?.run {
            val doesNotHaveAccount = getString(R.string.does_not_have_account)
            val register = getString(R.string.register)
            MediaSessionCompat.setAccentedText(this, doesNotHaveAccount, register)
        }

        registerLink?.setOnClickListener {
            // The caller receives RESULT_OK when the user leaves through the register link.
            setResult(Activity.RESULT_OK)
            finish()
        }

        emailLayout?.editText?.onChange {
            // The text is read again from the layout and is null when the layout has no edit text.
            viewModel.input.setEmail(emailLayout?.editText?.text?.toString())
        }

        resetButton?.setOnClickListener {
            viewModel.input.reset()
        }

        // add back arrow to toolbar
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts like the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
