/*
 * Click handler that offers ways to contact the other party of a booking. An artisan contacts the
 * customer, anyone else contacts the artisan, and a null phone ends the click with no sheet. An
 * action sheet is shown whose call and SMS choices go through permission actions and whose
 * WhatsApp choice appears only for a parseable number. Each choice gets its own contact action
 * bound to the activity, and cancel goes to a dismiss action.
 */
package com.symemex.beautybell.feature.booking.view

import android.view.View
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.data.model.Booking
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class CommonBookingDetailActivityContactClick(
  val detailActivity: CommonBookingDetailActivity,
  val booking: Booking
) : View.OnClickListener {
  override fun onClick(view: View) {
    // The artisan may be missing, so the safe call yields null and let skips the whole sheet.
    if (detailActivity.isArtisan) {
      booking.customer.phone
    } else {
      booking.artisan?.phone
    }?.let {
      // The number is parsed with the activity locale's country as the default region. Only the
      // WhatsApp action gets the parsed value; call and SMS get the raw string. A number that cannot
      // be parsed offers no WhatsApp option.
      val phone = try {
        PhoneNumberUtil.getInstance().parse(it, detailActivity.locale.country)
      } catch (e: NumberParseException) {
        null
      }
      ActionSheet(detailActivity.getString(R.string.contact_option), detailActivity.getString(R.string.contact_option_message, it)).apply {
        // The sheet is shown first and its texts and actions are then assigned on that shown
        // instance.
        this.show(detailActivity.getSupportFragmentManager(), "ActionSheet")
        this.additional1Text = (detailActivity.getString(R.string.call))
        this.additional2Text = (detailActivity.getString(R.string.sms))
        if (phone != null) this.additional3Text = (detailActivity.getString(R.string.whatsapp))
        val customView = this.getView()?.findViewById<TextView>(R.id.bottom_sheet_additional_1)
        customView?.text = (this.additional3Text)
        this.additional1Action = CommonBookingDetailActivityCallPermissionAction(it, this@apply, CommonBookingDetailActivityContactAction(detailActivity))
        this.additional2Action = CommonBookingDetailActivitySmsPermissionAction(it, this@apply, CommonBookingDetailActivityContactAction(detailActivity))
        if (phone != null) this.additional3Action = CommonBookingDetailActivityWhatsAppAction(phone, this@apply, CommonBookingDetailActivityContactAction(detailActivity))
        this.cancelAction = CommonBookingDetailActivityDismissAction(this@apply)
      }
    }
  }
}
