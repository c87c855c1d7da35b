package com.symemex.beautybell.feature.booking.view

import android.content.DialogInterface

/**
 * OK-button handler with an empty body; AlertDialog buttons already dismiss their dialog.
 */
object CommonBookingDetailActivityUnableFindUrlOk : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
  }
}
