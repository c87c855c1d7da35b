/*
 * Handles a dialog button press after a beautician update. When the returned detail has content,
 * the activity finishes with RESULT_OK; otherwise the press leaves it open.
 */
package com.symemex.beautybell.feature.profile.view

import android.app.Activity
import android.content.DialogInterface

import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Detail

class UpdateProfileActivityUpdateBeauticianSuccess1(
  private val activity: UpdateProfileActivity,
  private val detail: Detail<Beautician>
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    if (detail.content != null) {
      activity.setResult(Activity.RESULT_OK)
      activity.finish()
    }
  }
}
