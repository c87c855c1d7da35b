/*
 * Handles a dialog button press after a user update. When the returned detail has content, the
 * activity finishes with RESULT_OK; otherwise the press leaves it open.
 */
package com.symemex.beautybell.feature.profile.view

import android.app.Activity
import android.content.DialogInterface

import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.User

class UpdateProfileActivityUpdateSuccess1(
  private val activity: UpdateProfileActivity,
  private val detail: Detail<User>
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    if (detail.content != null) {
      activity.setResult(Activity.RESULT_OK)
      activity.finish()
    }
  }
}
