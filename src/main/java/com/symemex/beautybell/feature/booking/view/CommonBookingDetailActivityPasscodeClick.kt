/*
 * Click handler that copies the passcode text shown on the detail activity to the system clipboard
 * as plain text, then shows a long toast confirming the copy.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import com.symemex.beautybell.commonui.R

class CommonBookingDetailActivityPasscodeClick(
  val detailActivity: CommonBookingDetailActivity
) : View.OnClickListener {
  override fun onClick(view: View) {
    // "clipboard" is the clipboard service name.
    val clipboard = detailActivity.getSystemService("clipboard") as ClipboardManager
    val clip = ClipData.newPlainText("text", detailActivity.passcode.text.toString())
    clipboard.setPrimaryClip(clip)

    Toast.makeText(detailActivity, detailActivity.getString(R.string.passcode_copied), Toast.LENGTH_LONG).show()
  }
}
