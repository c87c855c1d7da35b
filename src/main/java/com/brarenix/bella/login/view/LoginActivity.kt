/*
 * Runs the login screen. Email and password edits go into the view model's input, and its output
 * streams drive the screen: they enable the login button, show loading, show alerts for
 * unauthorized logins and other errors, and save the user's token on success before finishing with
 * RESULT_OK. It also opens registration (request code 1) and the forgot-password screen (request
 * code 2), and a successful forgot-password result leads to registration. bindReactions must run
 * after setContentView, because its callbacks touch the views, and onDestroy disposes every
 * subscription it adds.
 */
package com.brarenix.bella.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.widget.Toast
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.base.Reactable
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.module.login.data.model.Login
import com.symemex.beautybell.module.login.viewmodel.LoginViewModel
import com.brarenix.bella.R
import com.brarenix.bella.register.view.RegistrationActivity
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : SplitActivity(), Reactable {

    // Only read in onResume to check whether a user is already logged in, while the preference
    // field below is the one that saves the user after login.
    @Inject lateinit var mPreference: UserPreference<User>
    @Inject lateinit var viewModel: LoginViewModel<Login<User>>
    @Inject lateinit var preference: UserPreference<User>

    // Stays true for 2000 ms after a first back press, and a second press in that window leaves
    // the screen.
    private var backPressPending = false // Flag to indicate double back press
    private var exitToast: Toast? = null // Toast to display exit message

    private val disposables: CompositeDisposable = CompositeDisposable()

    // Posted through the handler to close the double-press window.
    private val resetBackPressTask = { backPressPending = false }

    private val handler = Handler()

    private companion object {
        // Holds the same value as the literal 2 used when starting the forgot-password screen,
        // which onActivityResult compares against.
        const val REQUEST_CODE_FOR_FORGOT_PASSWORD = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the view model and preferences are set before
        // anything below uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // A missing intent or extra counts as false; when it is true, registration opens at once
        // over this screen.
        val forceRegister = intent?.getBooleanExtra("bundle.force", false) ?: false

        if (forceRegister)
            startActivityForResult(Intent(this, RegistrationActivity::class.java), 1)

        // Login stays disabled until formValid emits true.
        login.isEnabled = false
        // Each change sends the field's whole current text to the view model, which may be null if
        // the field has no EditText content.
        email.editText?.onChange { viewModel.input.setEmail(email.editText?.text?.toString()) }
        password.editText?.onChange { viewModel.input.setPassword(password.editText?.text?.toString()) }
        login.setOnClickListener { viewModel.input.triggerLogin() }

        register.setOnClickListener { startActivityForResult(Intent(this, RegistrationActivity::class.java), 1) }

        forgot_password.setOnClickListener {
            // The forgot-password screen is started by class name inside the loadModule callback,
            // so this class holds no compile-time reference to it.
            loadModule(Modules.ForgotPassword) { loadedModule ->
                MediaSessionCompat.moduleLoader(this).load(Modules.ForgotPassword)
                val forgotPasswordIntent = Intent().setClassName(
                    "com.brarenix.bella",
                    "com.symemex.beautybell.feature.forgotpassword.view.ForgotPasswordActivity"
                )
                startActivityForResult(forgotPasswordIntent, 2)
            }
        }
        bindReactions()
    }

    override fun bindReactions() {
        // These empty onNext handlers only keep the streams subscribed, and an error on any stream
        // is rethrown as IllegalStateException.
        disposables.add(viewModel.output.emailValidation.subscribe({}, { throw IllegalStateException(it.toString()) }, {}, {}))
        disposables.add(viewModel.output.passwordValidation.subscribe({}, { throw IllegalStateException(it.toString()) }, {}, {}))
        disposables.add(viewModel.output.formValid.subscribe({
            login.isEnabled = it
        }, { throw IllegalStateException(it.toString()) }, {}, {}))
        // Register stays disabled while a login request is loading.
        disposables.add(viewModel.output.loading.subscribe({
            login.loading = it
            register.isEnabled = !it
        }, { throw IllegalStateException(it.toString()) }, {}, {}))
        disposables.add(viewModel.output.loginCompletion.subscribe({}, { throw IllegalStateException(it.toString()) }, {}, {}))
        disposables.add(viewModel.output.loginResult.subscribe({
            // The user is saved only when both the user and its token are non-null, but the screen
            // finishes with RESULT_OK either way.
            it.user?.run { it.token?.let { token -> preference.saveUser(this, token) } }
            setResult(Activity.RESULT_OK)
            finish()
        }, { throw IllegalStateException(it.toString()) }, {}, {}))
        disposables.add(viewModel.output.unauthorized.subscribe({
            MediaSessionCompat.showAlert(this, getString(R.string.login_failed), getString(R.string.login_unauthorized), false)
        }, { throw IllegalStateException(it.toString()) }, {}, {}))
        disposables.add(viewModel.output.errors.subscribe({
            MediaSessionCompat.showError(this, R.string.login_failed, R.string.login_error_message, it)
        }, { throw IllegalStateException(it.toString()) }, {}, {}))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful forgot-password flow, registration opens without waiting for a
        // result.
        if (requestCode == REQUEST_CODE_FOR_FORGOT_PASSWORD && resultCode == Activity.RESULT_OK) {
            val intent = Intent(this, RegistrationActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Disposing stops the view model callbacks from touching views after the activity is
        // destroyed.
        disposables.dispose()
        exitToast?.cancel() // Cancel any pending toasts
        exitToast = null // Clear toast reference
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Covers returning from registration or any other screen that already stored a user,
        // closing login as successful.
        if (mPreference.isLoggedIn) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Double tap to exit the app
     */
    override fun onBackPressed() {
        // A second press within 2000 ms cancels the hint toast and runs the default back handling.
        if (backPressPending) {
            exitToast?.cancel() // Cancel previous toast
            super.onBackPressed() // Exit the app
            return
        }

        // Each first press posts its own reset 2000 ms later, and earlier pending resets are not
        // removed.
        backPressPending = true

        // Display exit message
        exitToast = Toast.makeText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT)
        exitToast?.show()

        // Reset back press flag after 2 seconds
        handler.postDelayed(resetBackPressTask, 2000)
    }

}
