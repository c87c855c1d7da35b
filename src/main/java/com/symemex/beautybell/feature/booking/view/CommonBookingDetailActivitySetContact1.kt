package com.symemex.beautybell.feature.booking.view

import android.view.View
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.data.model.Booking
import com.google.i18n.phonenumbers.PhoneNumberUtil

class CommonBookingDetailActivitySetContact1(
  val detailActivity: CommonBookingDetailActivity,
  val booking: Booking
) : View.OnClickListener {
  override fun onClick(view: View) {
    // Artisans act on the booking's customer and customers on the artisan; a null value, such as a
    // booking with no artisan, shows no sheet.
    if (detailActivity.isArtisan) {
      booking.customer.id
    } else {
      booking.artisan?.phone
    }?.let {
      // The number is parsed with the activity locale's country as the default region. Only the
      // WhatsApp action gets the parsed value; call and SMS get the raw string.
      val phone = PhoneNumberUtil.getInstance().parse(it, detailActivity.locale.country)
      ActionSheet(detailActivity.getString(R.string.contact_option), detailActivity.getString(R.string.contact_option_message, it)).apply {
        this.show(detailActivity.getSupportFragmentManager(), "ActionSheet")
        this.setAdditional1Text(detailActivity.getString(R.string.call))
        this.setAdditional2Text(detailActivity.getString(R.string.sms))
        this.setAdditional3Text(detailActivity.getString(R.string.whatsapp))
        val customView = this.getView()?.findViewById<TextView>(R.id.bottom_sheet_additional_1)
        customView?.text = (this.getAdditional3Text())
        this.setAdditional1Action(CommonBookingDetailActivitySetContactLet1(it, this@apply, this@CommonBookingDetailActivitySetContact1))
        this.setAdditional2Action(CommonBookingDetailActivitySetContactLet2(it, this@apply, this@CommonBookingDetailActivitySetContact1))
        this.setAdditional3Action(CommonBookingDetailActivitySetContactLet3(phone, this@apply, this@CommonBookingDetailActivitySetContact1))
        this.setCancelAction(CommonBookingDetailActivitySetContactCancel(this@apply))
      }
    }
  }
}
