/*
 * Lets a user edit their profile in one of two modes chosen by an intent flag: a regular user
 * profile, or a beautician profile with extra about and Instagram fields. onCreate fills the form
 * from the Detail passed in the intent and forwards every edit to the matching
 * UpdateProfileViewModel input. bindReactions subscribes to that same view model's outputs to show
 * field errors, enable the submit button and, on success, hand the updated Detail back to the
 * caller. Avatar changes run on a separate path: a picture sheet leads to a permission check, then
 * the camera or gallery, and onActivityResult passes the chosen image to the upload view model,
 * whose outputs drive the progress bar and the avatar.
 */
package com.symemex.beautybell.feature.profile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.symemex.beautybell.common.FileUtils
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.PictureSelectionSheetFragment
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.commonui.view.custom.DatePicker
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.module.profile.viewmodel.UpdateProfileViewModel
import com.symemex.beautybell.module.upload.data.model.UploadMediaRequest
import com.symemex.beautybell.module.upload.viewmodel.UploadMediaViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair
import permissions.dispatcher.PermissionUtils
import timber.log.Timber

/**
 * Only one of the two profile view models is driven per instance; isArtisan picks it, and every
 * listener repeats that choice instead of caching the view model.
 */
class UpdateProfileActivity : RxActivity() {

  /**
   * Initial data from the intent extras, either of which may be absent; when both are present and
   * profileDetail holds a User, the user branch at the end of onCreate wins.
   */
  private var profileDetail: Detail<User>? = null
  private var beauticianDetail: Detail<Beautician>? = null
  /**
   * Fixed for the activity's life once read from bundle.is_artisan; a missing extra gives false,
   * the regular-user mode.
   */
  private var isArtisan: Boolean = false

  @Inject
  lateinit var updateProfileViewModel: UpdateProfileViewModel<Detail<User>>

  @Inject
  lateinit var updateBeauticianProfileViewModel: UpdateProfileViewModel<Detail<Beautician>>

  /**
   * Uploads the picked avatar; each success carries a Pair whose second element is the updated
   * user Detail used to reload the avatar.
   */
  @Inject
  lateinit var uploadViewModel: UploadMediaViewModel<UploadMediaRequest, Detail<User>>

  private lateinit var uploadProgress: ProgressBar

  private lateinit var aboutLayout: LinearLayout
  private lateinit var instagramLayout: LinearLayout
  private lateinit var instagramDivider: View
  private lateinit var aboutDivider: View
  private lateinit var instagramField: EditText
  private lateinit var aboutField: EditText

  private lateinit var genderAdapter: ArrayAdapter<String>

  private lateinit var avatarView: ImageView
  private lateinit var accountNameField: EditText
  private lateinit var phoneField: EditText
  private lateinit var birthDateField: EditText
  private lateinit var genderSpinner: Spinner
  private lateinit var updateButton: CustomButton
  private lateinit var avatarUploadLayout: RelativeLayout

  override fun onCreate(savedInstanceState: Bundle?) {
    // Read before super.onCreate so the flag is already set by the time any base-class setup runs.
    isArtisan = intent.getBooleanExtra("bundle.is_artisan", false)

    super.onCreate(savedInstanceState)

    // Restores the camera output Uri after recreation, because the camera app may return after
    // this activity was destroyed, and onActivityResult needs the Uri to find the photo.
    pendingPhotoUri = savedInstanceState?.getParcelable("bundle.pending_photo_uri")

    setContentView(R.layout.activity_update_profile)

    profileDetail = intent.getParcelableExtra("bundle.profile")
    beauticianDetail = intent.getParcelableExtra("bundle.beautician")

    avatarUploadLayout = findViewById(R.id.avatar_upload_layout)
    uploadProgress = findViewById(R.id.upload_progress)
    avatarView = findViewById(R.id.avatar)
    accountNameField = findViewById(R.id.account_name)
    phoneField = findViewById(R.id.phone)
    birthDateField = findViewById(R.id.birth_date)
    genderSpinner = findViewById(R.id.gender)
    updateButton = findViewById(R.id.apply)
    instagramDivider = findViewById(R.id.divider_instagram)
    aboutDivider = findViewById(R.id.divider_about)
    instagramLayout = findViewById(R.id.instagram_layout)
    aboutLayout = findViewById(R.id.about_layout)
    aboutField = findViewById(R.id.about)
    instagramField = findViewById(R.id.instagram)

    // Spinner positions follow this string array; setSelection later finds gender by text, so a
    // stored gender must equal an entry once capitalized.
    val gender: Array<String> = resources.getStringArray(R.array.gender_list)
    genderAdapter = ArrayAdapter(this, R.layout.view_custom_spinner_item, gender)
    genderAdapter.setDropDownViewResource(R.layout.view_custom_dropdown_item)

    genderSpinner.adapter = genderAdapter

    // Starts disabled; only the formValid output subscribed in bindReactions enables it.
    updateButton.isEnabled = false

    birthDateField.setOnClickListener {
      // Seeds the picker with the stored birth date, taken from the user profile if there is one
      // and otherwise from the beautician; it may be null.
      val date =
        (profileDetail?.content as User?)?.dob ?: (beauticianDetail?.content as Beautician?)?.dob
      // The picked date is written back as text in the yyyy_mm_dd format, which fires the
      // birthDateField onChange listener below that pushes it to the view model.
      MediaSessionCompat.showDatePicker(DatePicker.Companion, date, this, null, null) { picked: Date ->
        birthDateField.setText(MediaSessionCompat.formatDate(picked, getString(R.string.yyyy_mm_dd)))
      }
    }

    /**
     * on event trigger
     */

    accountNameField.onChange {
      // Length limits come from integer resources, and showValidation reads the same resources to
      // build its range message, so the two stay in step.
      val vm = if (isArtisan) updateBeauticianProfileViewModel else updateProfileViewModel
      vm.input.setFullName(
        accountNameField.text.toString(),
        resources.getInteger(R.integer.min_full_name),
        resources.getInteger(R.integer.max_full_name)
      )
    }

    phoneField.onChange {
      val vm = if (isArtisan) updateBeauticianProfileViewModel else updateProfileViewModel
      vm.input.setPhone(phoneField.text.toString())
    }

    genderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {}

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val vm = if (isArtisan) updateBeauticianProfileViewModel else updateProfileViewModel
        // Sends the selected item's display text, not its position.
        vm.input.setGender(genderSpinner.selectedItem.toString())
      }
    }

    birthDateField.onChange {
      val vm = if (isArtisan) updateBeauticianProfileViewModel else updateProfileViewModel
      vm.input.setDob(birthDateField.text.toString())
    }

    updateButton.setOnClickListener {
      val vm = if (isArtisan) updateBeauticianProfileViewModel else updateProfileViewModel
      // Submitting only triggers the view model; the outcome arrives through the profile, errors
      // or exceptions outputs in bindReactions.
      vm.input.submit()
    }

    // Each tap builds a new sheet and wires its two callbacks; each callback dismisses the sheet
    // after acting.
    avatarUploadLayout.setOnClickListener {
      val sheet = PictureSelectionSheetFragment()
      sheet.show(supportFragmentManager, sheet.tag)

      // permission request code 0 is for the camera, 1 for the gallery
      sheet.onCameraSelected = {
        if (PermissionUtils.hasSelfPermissions(
            this,
            *UpdateProfileActivityPermissionsDispatcher.CAMERA_PERMISSION
          )
        ) {
          // Permission already held, so the camera opens at once; otherwise the answer arrives in
          // onRequestPermissionsResult under code 0.
          openCamera()
        } else {
          ActivityCompat.requestPermissions(
            this,
            UpdateProfileActivityPermissionsDispatcher.CAMERA_PERMISSION,
            0
          )
        }

        sheet.dismiss()
      }

      sheet.onGallerySelected = {
        if (PermissionUtils.hasSelfPermissions(
            this,
            *UpdateProfileActivityPermissionsDispatcher.GALLERY_PERMISSION
          )
        ) {
          // Same pattern as the camera: open now if allowed, else request and continue under code
          // 1 in onRequestPermissionsResult.
          openGallery()
        } else {
          ActivityCompat.requestPermissions(
            this,
            UpdateProfileActivityPermissionsDispatcher.GALLERY_PERMISSION,
            1
          )
        }

        sheet.dismiss()
      }
    }

    // The about and Instagram rows become visible only for beauticians; for regular users they
    // keep the visibility the layout gives them.
    if (isArtisan) {
      aboutDivider.visibility = View.VISIBLE
      instagramDivider.visibility = View.VISIBLE
      aboutLayout.visibility = View.VISIBLE
      instagramLayout.visibility = View.VISIBLE
    }

    if (isArtisan) {
      aboutField.onChange {
        // it is the new text passed by onChange; the limits min_address and max_varchar match the
        // range message showValidation builds for aboutField.
        updateBeauticianProfileViewModel.input
          .setAbout(
            it,
            resources.getInteger(R.integer.min_address),
            resources.getInteger(R.integer.max_varchar),
            true
          )
      }

      instagramField.onChange {
        updateBeauticianProfileViewModel.input.setInstagram(it)
      }
    } else {
      // A regular user still gets empty about and Instagram inputs, with the last flag false where
      // the beautician branch passes true, so those inputs hold a value without the hidden fields
      // being touched.
      updateProfileViewModel.input.setAbout("", 0, 0, false)
      updateProfileViewModel.input.setInstagram("")
    }

    // The as? cast yields null for content that isn't a User, which sends control to the
    // beautician branch.
    val profile = profileDetail?.content as? User
    if (profileDetail != null && profile != null) {

      // Loads the small avatar cropped to a circle, with avatar_default shown as placeholder.
      val builder = Glide.with(this)
        .load(profile.avatar?.smallUri)
        .apply(
          RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.avatar_default)
        )
      // transition and into act on the same builder, so the cross-fade applies to this load.
      builder.transition(DrawableTransitionOptions.withCrossFade())
      builder.into(avatarView)

      accountNameField.setText(MediaSessionCompat.capitalizeWords(profile.name))
      phoneField.setText(profile.phone)
      birthDateField.setText(profile.dob?.let { MediaSessionCompat.formatDate(it, getString(R.string.yyyy_mm_dd)) })
      // Matching is by text: a stored "female" becomes "Female" and selects that entry if
      // gender_list contains it.
      genderSpinner.setSelection(genderAdapter.getPosition(profile.gender?.capitalize()))
    } else {
      // Only the beautician form also fills the about and Instagram fields.
      val beautician = beauticianDetail?.content as? Beautician
      if (beautician != null) {
        val builder = Glide.with(this)
          .load(beautician.avatarUrl?.smallUri)
          .apply(
            RequestOptions()
              .circleCrop()
              .placeholder(R.drawable.avatar_default)
          )
        builder.transition(DrawableTransitionOptions.withCrossFade())
        builder.into(avatarView)

        accountNameField.setText(MediaSessionCompat.capitalizeWords(beautician.name))
        phoneField.setText(beautician.phone)
        birthDateField.setText(beautician.dob?.let { MediaSessionCompat.formatDate(it, getString(R.string.yyyy_mm_dd)) })
        genderSpinner.setSelection(genderAdapter.getPosition(beautician.gender?.capitalize()))
        aboutField.setText(beautician.about)
        instagramField.setText(beautician.instagram)
      }
    }

    // Shows the Up arrow, which onOptionsItemSelected treats as back.
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
  }

  /**
   * Up (android.R.id.home) acts like the back button and consumes the event; other items go to the
   * base class.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }

  /**
   * Overrides the base activity's hook for subscriptions; every subscription is added to
   * disposables, and the isArtisan branch means only one profile view model's outputs are
   * observed. Each error callback only logs through Timber, tagged with the app name.
   */
  override fun bindReactions() {
    Log.e("isArtisan", "$isArtisan")
    if (isArtisan) {

      disposables.add(
        updateBeauticianProfileViewModel.output
          .nameValidation
          .subscribe({
            // Field validation results become inline errors through showValidation.
            showValidation(accountNameField, it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateBeauticianProfileViewModel.output
          .phoneValidation
          .subscribe({
            showValidation(phoneField, it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateBeauticianProfileViewModel.output
          .aboutValidation
          .subscribe({
            showValidation(aboutField, it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateBeauticianProfileViewModel.output
          .formValid
          .subscribe({
            // The button follows the view model's overall form validity.
            updateButton.isEnabled = it
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateBeauticianProfileViewModel.output
          .loading
          .subscribe({
            // The button shows its loading state while the update request runs.
            updateButton.loading = it
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateBeauticianProfileViewModel.output
          .updateResult
          .subscribe({

          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateBeauticianProfileViewModel.output
          .profile
          .subscribe({
            // The dialog cannot be cancelled, so OK is the only way out; it returns the updated
            // Detail under bundle.beautician with RESULT_OK and closes the activity.
            AlertDialog.Builder(this)
              .apply {
                setMessage(R.string.update_success_info)
                setPositiveButton(R.string.ok) { _, _ ->
                  setResult(Activity.RESULT_OK, Intent().putExtra("bundle.beautician", it))
                  finish()
                }
                setCancelable(false)
              }
              .show()
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateBeauticianProfileViewModel.output
          .errors
          .subscribe({
            // Field-level errors from the update response are mapped onto the form by
            // showUpdateErrors.
            showUpdateErrors(it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateBeauticianProfileViewModel.output
          .exceptions
          .subscribe({
            // Any other failure shows a generic update-failed message together with the throwable.
            MediaSessionCompat.showError(this, R.string.failed_update_profile, R.string.failed_update_profile_message, it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )
    } else {

      // Same wiring as the beautician branch, but against updateProfileViewModel, with the result
      // returned under bundle.profile.
      disposables.add(
        updateProfileViewModel.output
          .formValid
          .subscribe({
            updateButton.isEnabled = it
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateProfileViewModel.output
          .nameValidation
          .subscribe({
            showValidation(accountNameField, it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateProfileViewModel.output
          .phoneValidation
          .subscribe({
            showValidation(phoneField, it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateProfileViewModel.output
          .aboutValidation
          .subscribe({
            showValidation(aboutField, it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateProfileViewModel.output
          .loading
          .subscribe({
            updateButton.loading = it
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateProfileViewModel.output
          .updateResult
          .subscribe({

          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateProfileViewModel.output
          .profile
          .subscribe({
            // As in the beautician branch, only OK closes the dialog; here the updated Detail goes
            // back under bundle.profile.
            AlertDialog.Builder(this)
              .apply {
                setMessage(R.string.update_success_info)
                setPositiveButton(R.string.ok) { _, _ ->
                  setResult(Activity.RESULT_OK, Intent().putExtra("bundle.profile", it))
                  finish()
                }
                setCancelable(false)
              }
              .show()
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateProfileViewModel.output
          .errors
          .subscribe({
            showUpdateErrors(it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

      disposables.add(
        updateProfileViewModel.output
          .exceptions
          .subscribe({
            MediaSessionCompat.showError(this, R.string.failed_update_profile, R.string.failed_update_profile_message, it)
          }, {
            Timber.tag(getString(R.string.app_name))
              .e(it)
          })
      )

    }

    // The upload subscriptions below apply in both modes. Any loading emission shows the progress
    // bar, whatever its value; the successes and errors subscriptions are what hide it.
    disposables.add(
      uploadViewModel.output()
        .loading()
        .subscribe({
          uploadProgress.visibility = View.VISIBLE
        }, { e ->
          Timber.tag(getString(R.string.app_name))
            .e(e)
        })
    )

    disposables.add(
      uploadViewModel.output()
        .completion()
        .subscribe({

        }, { e ->
          Timber.tag(getString(R.string.app_name))
            .e(e)
        })
    )

    disposables.add(
      uploadViewModel.output()
        .successes()
        .subscribe({
          uploadProgress.visibility = View.GONE
          // second is the updated user Detail; the avatar reloads only when it has a small Uri,
          // otherwise the current image stays.
          val pair = it.second

          pair.content?.avatar?.smallUri?.let { uri ->
            val requestBuilder = Glide.with(this).load(uri).apply(
              RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.avatar_default)
            )
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
            requestBuilder.into(avatarView)
          }
        }, { e ->
          Timber.tag(getString(R.string.app_name))
            .e(e)
        })
    )

    disposables.add(
      uploadViewModel.output()
        .errors()
        .subscribe({
          uploadProgress.visibility = View.GONE
          // The second element of the error pair is passed to showError as the failure detail.
          MediaSessionCompat.showError(this, R.string.error, R.string.upload_avatar_error_message, it.second)
        }, { e ->
          Timber.tag(getString(R.string.app_name))
            .e(e)
        })
    )
  }

  /**
   * SplitCompat.install gives this activity access to code and resources from dynamically
   * delivered feature modules, and must run after super.attachBaseContext.
   */
  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)
    SplitCompat.install(this)
  }

  /**
   * Target Uri for the camera photo: set by openCamera, read in onActivityResult for the camera
   * request code, and saved in onSaveInstanceState to survive recreation.
   */
  private var pendingPhotoUri: Uri? = null

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saved after super so the key sits alongside the base state; onCreate reads it back from
    // savedInstanceState.
    outState.putParcelable("bundle.pending_photo_uri", pendingPhotoUri)
  }

  fun openCamera() {
    // A new target Uri for each capture; the read and write grant flags let the camera app write
    // the photo into it.
    pendingPhotoUri = MediaSessionCompat.newCameraImageUri(this, null, 1)

    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri)

    // The result returns under RequestCode.CAMERA, value 1.
    startActivityForResult(intent, RequestCode.CAMERA.value)
  }

  fun openGallery() {
    val intent = Intent()
    intent.type = "image/*"
    // ACTION_PICK for any image type, wrapped in a chooser titled choose_gallery; the picked Uri
    // comes back in data.data under RequestCode.GALLERY, value 2.
    intent.action = Intent.ACTION_PICK

    startActivityForResult(
      Intent.createChooser(
        intent,
        getString(R.string.choose_gallery)
      ), RequestCode.GALLERY.value
    )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Cancelled results are dropped. The camera returns no data Uri, so its photo is taken from
    // pendingPhotoUri; every other request code, GALLERY included, reads data.data.
    if (resultCode == Activity.RESULT_OK) {
      val uri: Uri? = when (requestCode) {
        RequestCode.CAMERA.value -> pendingPhotoUri
        else -> data?.data
      }

      // A null from the mimeType helper stops here, so nothing is uploaded.
      uri?.let { selected ->
        val path = MediaSessionCompat.mimeType(FileUtils, this, selected)

        path?.let {
          // Each upload gets a random name of the form uuid.jpg, so repeated uploads never reuse a
          // name.
          val filename = UUID.randomUUID()
            .toString() + ".jpg"

          uploadViewModel.input()
            .submit(UploadMediaRequest(selected, filename, it))
        }
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // Codes 0 and 1 match those passed to requestPermissions by the camera and gallery callbacks
    // in onCreate; verifyPermissions needs every entry granted. A refused camera request shows an
    // alert, while a refused gallery request does nothing.
    when (requestCode) {
      0 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
        openCamera()
      } else {
        MediaSessionCompat.showAlert(
          this,
          R.string.information,
          R.string.permission_write_external_storage_denied,
          false,
          4
        )
      }

      1 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
        openGallery()
      }
    }
  }

  /**
   * Turns a validation result into the field's error text: Failed picks a message by reason, Empty
   * asks for the field, and any other result clears the error.
   */
  fun showValidation(view: EditText, validation: ValidationResult<TextInputValidation>) {
    when (validation) {
      is ValidationResult.Failed -> {
        // branches on the ordinal of the failed TextInputValidation
        when ((validation.message as TextInputValidation).ordinal) {
          // Branches are matched by position in TextInputValidation, so reordering its constants
          // changes the message shown; unlisted ordinals fall to unknown_error.
          0 -> {
            view.error = getString(R.string.email_is_not_valid)
          }

          2 -> {
            view.error = getString(R.string.phone_is_not_valid)
          }

          6 -> {
            // The range message uses the about limits for aboutField and the full-name limits for
            // every other field, the same ranges the inputs in onCreate pass to the view model.
            val isAbout = view == aboutField
            view.error = getString(
              R.string.min_max_value,
              resources.getInteger(if (isAbout) R.integer.min_address else R.integer.min_full_name),
              resources.getInteger(if (isAbout) R.integer.max_varchar else R.integer.max_full_name)
            )
          }

          8 -> {
            view.error = getString(R.string.field_can_only_contains_alphabet)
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
        view.error = null
      }
    }
  }

  /**
   * Only the error list is read; each entry whose parameter is name, phone or dob sets that
   * field's error to its capitalized message, and other parameters are skipped. When one parameter
   * appears twice, the later entry's message wins.
   */
  fun showUpdateErrors(pair: Pair<Status.Detail?, List<Error>?>) {
    pair.second?.forEach {
      when (it.parameter) {
        "name" -> {
          accountNameField.error = it.message?.capitalize()
        }

        "phone" -> {
          phoneField.error = it.message?.capitalize()
        }

        "dob" -> {
          birthDateField.error = it.message?.capitalize()
        }
      }
    }
  }

  companion object {
    const val defaultCode = 0
  }

  /**
   * Activity-result codes for startActivityForResult, separate from the 0 and 1 codes used for
   * permission requests.
   */
  enum class RequestCode(val value: Int) {
    CAMERA(1),
    GALLERY(2)
  }
}
