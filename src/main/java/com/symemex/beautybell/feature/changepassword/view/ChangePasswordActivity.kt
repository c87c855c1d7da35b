/*
 * Lets a user change their password by feeding three text fields into a view model and reflecting
 * its output streams back onto the screen. Each edit pushes that field's current text into the
 * view model's input. The view model's validation, form-valid and loading streams drive per-field
 * errors and the submit button's enabled and loading states. bindReactions holds every
 * subscription in the inherited disposables. Success opens a blocking dialog that closes the
 * screen, while server field errors and exceptions are shown on the fields or through showError.
 */
package com.symemex.beautybell.feature.changepassword.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.extension.showError
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.module.changepassword.data.model.ChangePassword
import com.symemex.beautybell.module.changepassword.viewmodel.ChangePasswordViewModel
import com.google.android.play.core.splitcompat.SplitCompat
import timber.log.Timber
import javax.inject.Inject

class ChangePasswordActivity : RxActivity() {
  @Inject lateinit var viewModel: ChangePasswordViewModel<ChangePassword>
  private var currentPassword: EditText? = null
  private var newPassword: EditText? = null
  private var newPasswordConfirmation: EditText? = null
  private var changePasswordButton: CustomButton? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_change_password)

    currentPassword = findViewById(R.id.current_password)
    newPassword = findViewById(R.id.new_password)
    newPasswordConfirmation = findViewById(R.id.new_password_confirmation)
    // The button starts disabled, so nothing can be submitted until formValid emits true.
    changePasswordButton = findViewById<CustomButton>(R.id.change_password)?.apply {
      isEnabled = false
    }

    // No validation stream for the current password is subscribed here, so this field only shows
    // errors that the server returns under the "password" parameter.
    currentPassword?.onChange {
      viewModel.input.setPassword(currentPassword?.text?.toString())
    }
    newPassword?.onChange {
      viewModel.input.setNewPassword(newPassword?.text?.toString())
    }
    newPasswordConfirmation?.onChange {
      viewModel.input.setConfirmation(newPasswordConfirmation?.text?.toString())
    }

    // submit takes no arguments. The view model works from the values it already received through
    // the three setters.
    changePasswordButton?.setOnClickListener {
      viewModel.input.submit()
    }

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)
    // SplitCompat.install runs after super so that this activity can reach code and resources
    // delivered in split modules.
    SplitCompat.install(this)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The action bar's Up arrow behaves the same as the back button.
      android.R.id.home -> {
        onBackPressed()

        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun bindReactions() {
    // Each stream logs its errors under the app-name tag. An onError also ends that subscription,
    // so the stream stops updating the screen.
    disposables.add(viewModel.output.newPasswordValidation.subscribe({
      newPassword?.showValidationResult(it)
    }, {
      Timber.tag(getString(R.string.app_name)).e(it)
    }))

    disposables.add(viewModel.output.confirmationValidation.subscribe({
      newPasswordConfirmation?.showValidationResult(it)
    }, {
      Timber.tag(getString(R.string.app_name)).e(it)
    }))

    disposables.add(viewModel.output.formValid.subscribe({
      changePasswordButton?.isEnabled = it
    }, {
      Timber.tag(getString(R.string.app_name)).e(it)
    }))

    disposables.add(viewModel.output.loading.subscribe({
      changePasswordButton?.loading = it
    }, {
      Timber.tag(getString(R.string.app_name)).e(it)
    }))

    disposables.add(viewModel.output.changePasswordResult.subscribe({
    }, {
      Timber.tag(getString(R.string.app_name)).e(it)
    }))

    disposables.add(viewModel.output.success.subscribe({
      AlertDialog.Builder(this).apply {
        setTitle(R.string.change_password_success)
        setMessage(R.string.change_password_success_message)
        setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
          finish()
        }
        // Back presses and outside taps cannot dismiss the dialog, so the only way out is OK,
        // which finishes the activity.
        setCancelable(false)
      }.show()
    }, {
      Timber.tag(getString(R.string.app_name)).e(it)
    }))

    // Only the second component of each emission is used. Errors whose parameter is neither
    // "password" nor "new_password" are dropped. A later error for the same parameter overwrites
    // an earlier one, because each assignment replaces the field's error.
    disposables.add(viewModel.output.errors
      .subscribe({ (_, errors) ->
        errors?.forEach { error ->
          when (error.parameter) {
            "password" -> currentPassword?.error = error.message?.capitalize()
            "new_password" -> newPassword?.error = error.message?.capitalize()
          }
        }
      }, {
        Timber.tag(getString(R.string.app_name)).e(it)
      }))

    disposables.add(viewModel.output.exceptions.subscribe({
      this.showError(
        getString(R.string.change_password_failed),
        getString(R.string.change_password_error_message),
        it
      )
    }, {
      Timber.tag(getString(R.string.app_name)).e(it)
    }))
  }

  /**
   * Failed results are mapped by message code to a string. For example, INVALID_LENGTH fills the
   * min/max template from the two integer resources. Any unlisted code shows the unknown-error
   * text. Empty shows the required-field message. Any other result passes null to showError.
   */
  private fun EditText.showValidationResult(result: ValidationResult<TextInputValidation>) {
    when (result) {
      is ValidationResult.Failed -> when (result.message) {
        TextInputValidation.INVALID_PASSWORD -> {
          showError(getString(R.string.password_is_not_valid))
        }
        TextInputValidation.INVALID_NEW_PASSWORD -> {
          showError(getString(R.string.new_password_is_not_valid))
        }
        TextInputValidation.INVALID_CONFIRMATION -> {
          showError(getString(R.string.password_confirmation_is_not_valid))
        }
        TextInputValidation.INVALID_LENGTH -> {
          showError(getString(
            R.string.min_max_value,
            resources.getInteger(R.integer.min_full_name),
            resources.getInteger(R.integer.max_full_name)
          ))
        }
        TextInputValidation.INVALID_CHARACTERS -> {
          showError(getString(R.string.full_name_can_only_contains_alphabet))
        }
        else -> showError(getString(R.string.unknown_error))
      }
      is ValidationResult.Empty -> {
        showError(getString(R.string.field_is_required))
      }
      else -> showError(null)
    }
  }

  companion object {
    const val DEFAULT_CODE = 0
  }
}
