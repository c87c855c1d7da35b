package com.symemex.beautybell.feature.booking.view

import androidx.appcompat.app.AlertDialog
import java.math.BigDecimal

/**
 * Amount listener that enables the dialog's positive button only above zero.
 */
class CommonBookingDetailActivityShowBidDialog3(
  val dialog: AlertDialog
) : (BigDecimal) -> Unit {
  override fun invoke(it: BigDecimal) {
    // E.g. 0 disables it, 0.01 enables it.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = (it > BigDecimal.ZERO)
  }
}
