/*
 * Runs the sign-up screen: each text field, the terms checkbox and the register button push their
 * values into the injected view model's input, and the view model's output streams drive field
 * errors, button state and the result dialogs. onCreate wires the inputs and builds the agreement
 * text with tappable terms and privacy links. bindReactions subscribes to every output and keeps
 * each subscription in disposables. Per-field validation results pass through
 * showValidationResult, which turns a ValidationResult into error text on the matching
 * TextInputLayout.
 */
package com.brarenix.bella.register.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.extension.logErrorFromResource
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.WebViewActivity
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.registration.data.model.Registration
import com.symemex.beautybell.registration.viewmodel.RegistrationViewModel
import com.google.android.material.textfield.TextInputLayout
import com.brarenix.bella.R
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_register.*
import javax.inject.Inject

class RegistrationActivity : RxActivity() {
    companion object {
        /**
         * Holds 0, the same value as the platform's Activity.RESULT_CANCELED.
         */
        const val RESULT_CANCELED = 0
    }

    @Inject lateinit var viewModel: RegistrationViewModel<Registration>
    /**
     * Read in onResume to close the screen once a user is logged in.
     */
    @Inject lateinit var mPreference: UserPreference<User>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's creation code runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        // Stays disabled until the buttonEnabled stream emits true.
        register.isEnabled = false
        password.typeface = ResourcesCompat.getFont(this, R.font.light)
        password_confirmation.typeface = ResourcesCompat.getFont(this, R.font.light)
        // Seeds the agreement input with null, so the view model starts with no answer until the
        // checkbox listener sends a Boolean.
        viewModel.input.setAgreeToTerms(null)

        MediaSessionCompat.setAccentedText(login, getString(R.string.already_have_account), getString(R.string.login))
        login.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Each listener reads the field's whole current text on every change. If editText is null,
        // no listener is attached. The name bounds come from the same integer resources used in
        // the INVALID_LENGTH message.
        full_name.editText?.onChange {
            viewModel.input.setName(
                full_name.editText?.text?.toString(),
                resources.getInteger(R.integer.min_full_name),
                resources.getInteger(R.integer.max_full_name)
            )
        }

        email.editText?.onChange {
            viewModel.input.setEmail(email.editText?.text?.toString())
        }

        phone.editText?.onChange {
            viewModel.input.setPhone(phone.editText?.text?.toString())
        }

        password.editText?.onChange {
            viewModel.input.setPassword(password.editText?.text?.toString())
        }

        password_confirmation.editText?.onChange {
            viewModel.input.setConfirmation(password_confirmation.editText?.text?.toString())
        }

        // Both spans open WebViewActivity with a title and a file-name extra under the keys
        // "bundle.title" and "bundle.file_name", differing only in the strings passed.
        val termsAndCondition = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(Intent(this@RegistrationActivity, WebViewActivity::class.java).apply {
                    putExtra(
                        "bundle.title",
                        getString(R.string.term_of_service)
                    )
                    putExtra(
                        "bundle.file_name",
                        getString(R.string.terms_and_conditions_link)
                    )
                })
            }
        }

        val privacy = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(Intent(this@RegistrationActivity, WebViewActivity::class.java).apply {
                    putExtra(
                        "bundle.title",
                        getString(R.string.privacy_policy)
                    )
                    putExtra(
                        "bundle.file_name",
                        getString(R.string.privacy_policy_link)
                    )
                })
            }
        }

        val info = getString(R.string.agreement_info)
        val text = SpannableString(info)

        // The offsets are fixed character positions in the agreement_info string, and end is
        // exclusive, so 49 to 69 covers 20 characters and 74 to 88 covers 14. Rewording the string
        // means updating all six calls, and an end beyond the text length makes setSpan throw
        // IndexOutOfBoundsException.
        text.setSpan(termsAndCondition, 49, 69, 0)
        text.setSpan(privacy, 74, 88, 0)
        // Colour and underline are applied over the same ranges as the clickable spans, so the
        // tappable words are marked.
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
            49,
            69,
            0
        )
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
            74,
            88,
            0
        )
        text.setSpan(UnderlineSpan(), 49, 69, 0)
        text.setSpan(UnderlineSpan(), 74, 88, 0)

        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers.
        agreement_info.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans attached to the displayed text.
        agreement_info.setText(text, TextView.BufferType.SPANNABLE)
        agreement_info.isSelected = true

        agreement_tnc.setOnCheckedChangeListener { _, isChecked ->
            viewModel.input.setAgreeToTerms(isChecked)
        }

        register.setOnClickListener {
            // Nothing is handled here; the outcome returns through the registrationComplete,
            // registrationFailed and registrationException streams.
            viewModel.input.submit()
        }
    }

    override fun bindReactions() {
        // Every subscription follows one pattern: values update a view, errors are logged with the
        // app name resource, and the Disposable is stored in disposables.
        disposables.add(viewModel.output.fullNameValidation().subscribe({
            showValidationResult(full_name, it)
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        disposables.add(viewModel.output.emailValidation().subscribe({
            showValidationResult(email, it)
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        disposables.add(viewModel.output.phoneValidation().subscribe({
            showValidationResult(phone, it)
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        disposables.add(viewModel.output.passwordValidation().subscribe({
            showValidationResult(password, it)
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        disposables.add(viewModel.output.passwordConfirmationValidation().subscribe({
            showValidationResult(password_confirmation, it)
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        disposables.add(viewModel.output.buttonEnabled().subscribe({
            register.isEnabled = it
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        disposables.add(viewModel.output.buttonLoading().subscribe({
            // loading is a property of the register view itself.
            register.loading = it
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        // Values are ignored; only errors from this stream are acted on, by logging.
        disposables.add(viewModel.output.submitted().subscribe({
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        disposables.add(viewModel.output.registrationComplete().subscribe({
            val user = it.user
            // Marked non-cancelable, so the dialog closes only through OK. If the user is null, OK
            // closes the dialog but leaves the activity open.
            AlertDialog.Builder(this).apply {
                setTitle(R.string.registration_success)
                setMessage(R.string.registration_success_message)
                setPositiveButton(R.string.ok) { _, _ ->
                    if (user != null) {
                        // Users with a Gmail address are sent to the Gmail app
                        if (user.email?.contains("@gmail") == true) {
                            try {
                                val launchIntent = packageManager.getLaunchIntentForPackage("com.google.android.gm")
                                if (launchIntent != null) {
                                    startActivity(launchIntent)
                                }
                            } catch (e: ActivityNotFoundException) {
                            } finally {
                                finish()
                            }
                        } else {
                            finish()
                        }
                    }
                }
                setCancelable(false)
            }.show()
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        disposables.add(viewModel.output.registrationFailed().subscribe({
            // second is a nullable list of errors. A null list shows nothing, and parameters other
            // than "email" and "phone" are ignored. Messages are shown with their first letter
            // capitalized.
            it.second?.forEach { error ->
                when (error.parameter) {
                    "email" -> {
                        email.isErrorEnabled = true
                        email.error = error.message?.capitalize()
                    }
                    "phone" -> {
                        phone.isErrorEnabled = true
                        phone.error = error.message?.capitalize()
                    }
                }
            }
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))

        disposables.add(viewModel.output.registrationException().subscribe({
            // Receives the error title, the message and the emitted value itself.
            MediaSessionCompat.showError(
                this,
                getString(R.string.registration_failed),
                getString(R.string.registration_error_message),
                it
            )
        }, {
            logErrorFromResource(R.string.app_name, it)
        }))
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning to this screen after a login elsewhere ends it
        // with RESULT_OK.
        if (mPreference.isLoggedIn) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun showValidationResult(view: TextInputLayout, validation: ValidationResult<TextInputValidation>) {
        // Error display is enabled up front so the Failed and Empty branches can show text. Only
        // the final branch turns it off again.
        view.isErrorEnabled = true
        when (validation) {
            is ValidationResult.Failed -> {
                // Each known failure maps to its own string resource, and any other
                // TextInputValidation value falls back to unknown_error.
                when (validation.message) {
                    TextInputValidation.INVALID_EMAIL -> {
                        view.error = getString(R.string.email_is_not_valid)
                    }
                    TextInputValidation.INVALID_CHARACTERS -> {
                        view.error = getString(R.string.full_name_can_only_contains_alphabet)
                    }
                    TextInputValidation.INVALID_PHONE -> {
                        view.error = getString(R.string.phone_is_not_valid)
                    }
                    TextInputValidation.INVALID_PASSWORD -> {
                        view.error = getString(R.string.password_is_not_valid)
                    }
                    TextInputValidation.INVALID_CONFIRMATION -> {
                        view.error = getString(R.string.password_confirmation_is_not_valid)
                    }
                    TextInputValidation.INVALID_LENGTH -> {
                        // Always uses the full-name bounds, whichever field is passed, because
                        // only the name input is given length limits.
                        view.error = getString(
                            R.string.min_max_value,
                            resources.getInteger(R.integer.min_full_name),
                            resources.getInteger(R.integer.max_full_name)
                        )
                    }
                    else -> {
                        view.error = getString(R.string.unknown_error)
                    }
                }
            }
            is ValidationResult.Empty -> {
                view.error = getString(R.string.field_is_required)
            }
            else -> {
                // Any result that is neither Failed nor Empty clears the error and collapses the
                // error area.
                view.error = null
                view.isErrorEnabled = false
            }
        }
    }
}
