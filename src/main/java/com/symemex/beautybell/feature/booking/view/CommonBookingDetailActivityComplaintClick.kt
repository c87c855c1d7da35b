/*
 * Click handler for a booking's complaint action. A booking already under complaint or settled for
 * the customer leads to customer service: a phone number is fetched from Firebase Remote Config,
 * parsed, and opened in WhatsApp. Any other booking shows a complaint sheet, but only when it is
 * completed, and the sheet reports back to the activity as its listener.
 */
package com.symemex.beautybell.feature.booking.view

import android.os.Bundle
import android.view.View
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.i18n.phonenumbers.PhoneNumberUtil

class CommonBookingDetailActivityComplaintClick(
  val detailActivity: CommonBookingDetailActivity,
  val booking: Booking
) : View.OnClickListener {
  override fun onClick(view: View) {
    // Only these two statuses take the customer-service path; every other status falls to the
    // sheet branch.
    val isComplaint = when (booking.status) {
      BookingStatus.COMPLAINT, BookingStatus.SETTLED_FOR_CUSTOMER -> true
      else -> false
    }

    if (isComplaint) {
      val remoteConfig = FirebaseRemoteConfig.getInstance()
      remoteConfig.fetchAndActivate()
        .addOnCompleteListener(detailActivity) {
          if (it.isSuccessful) {
            try {
              val phone = remoteConfig.getString("cs_phone_number")

              PhoneNumberUtil.getInstance().parse(phone, detailActivity.locale.country).let {
                // The digits are the country code followed by the national number, e.g. +1 650 555
                // 0100 gives 16505550100.
                CommonBookingDetailActivity.openWhatsApp(detailActivity, "${it.countryCode}${it.nationalNumber}")
              }
            } catch (t: Exception) {
            }
          }
        }
    } else {
      if (booking.isCompleted()) {
        with (detailActivity) {
          complainSheet = ComplainActionSheet().apply { arguments = Bundle() }
          complainSheet?.listener = detailActivity
          complainSheet?.show(getSupportFragmentManager(), complainSheet.toString())
        }
      }
    }
  }
}
