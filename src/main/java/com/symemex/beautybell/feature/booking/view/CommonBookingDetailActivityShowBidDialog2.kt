package com.symemex.beautybell.feature.booking.view

import android.content.DialogInterface

/**
 * Dialog button handler that only dismisses the dialog; a null dialog is ignored.
 */
object CommonBookingDetailActivityShowBidDialog2 : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
  }
}
