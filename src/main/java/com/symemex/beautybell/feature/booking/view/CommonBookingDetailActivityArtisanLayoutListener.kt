/*
 * Handles a click on the booking detail screen. Each click first records a tracking event, then
 * opens one of two dialogs. Bid-type bookings that have no bid yet, and open bookings, get a
 * currency form that sends a BID status pair to the activity's customRequestBidViewModel. Every
 * other booking gets an ActionSheet whose negative button bids, cancels an existing bid or moves
 * to the next status. Confirmed bookings are refused outside a window around their start time. The
 * listener keeps only the activity and the booking, and reads fees, view models and the artisan id
 * from the activity.
 */
package com.symemex.beautybell.feature.booking.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.extension.onAmountChange
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.commonui.view.custom.CurrencyEditText
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.data.model.Discount
import com.symemex.beautybell.feature.booking.model.getActionLabel
import com.symemex.beautybell.feature.booking.model.getNextStatusId
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest
import java.math.BigDecimal
import java.util.Calendar

internal class CommonBookingDetailActivityArtisanLayoutListener(
    private val activity: CommonBookingDetailActivity,
    private val booking: Booking
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The event is sent on every click, before any dialog opens, so it is recorded even if the
        // user then cancels.
        activity.trackBookingEvent(
            bookingId = booking.bookingId,
            customerId = booking.customer.id,
            artisanId = booking.artisan?.id,
            bookingStatus = getNextStatusId(booking),
            fallbackCheckOut = false
        )
        // Because && binds tighter than ||, this reads (isBid && !hasBid) || isOpen. An open
        // booking takes this branch even when it already has a bid.
        if (booking.isBid && booking.hasBid.not() || booking.isOpen) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.enter_bid_title))
            val dialogLayout = activity.layoutInflater.inflate(R.layout.view_bid_form_layout, null)
            val bidAmountEditText =
                dialogLayout.findViewById<CurrencyEditText>(R.id.bid_amount)
            bidAmountEditText.hint = activity.mTotalServiceFee.text.toString()

            builder.setView(dialogLayout)
            builder.setPositiveButton(activity.getString(R.string.bid)) { _, _ ->

                val decimalAmount: BigDecimal = bidAmountEditText.decimalValue

                val bookingStatusPair = activity.buildBookingStatusPair(
                    booking,
                    BookingStatus.BID.statusId,
                    Discount(amount = decimalAmount.toDouble())
                )

                activity.customRequestBidViewModel.input.accept(Optional.Some(bookingStatusPair))
            }

            builder.setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }

            // The dialog is built before the text watcher is attached because the watcher's lambda
            // needs it to reach the positive button.
            val dialog = builder.create()
            bidAmountEditText.addTextChangedListener(
                bidAmountEditText.onAmountChange {
                    val acceptButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    acceptButton.isEnabled = it
                })

            // AlertDialog creates its buttons only when shown, so getButton must follow show().
            // Until then the lookup inside the watcher would find no button.
            dialog.show()
            val acceptButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            acceptButton.isEnabled = false

            // Prefilling comes after the button is disabled, so the watcher fires once with the
            // fee amount. The Bid button's final state is whatever onAmountChange reports for that
            // amount.
            bidAmountEditText.setText(activity.mTotalServiceFee.decimalValue.toPlainString())
        } else {
            // getActionLabel supplies the sheet's negative button text, and the confirming action
            // hangs on that button.
            val negativeButtonText = getActionLabel(booking, activity)

            val actionSheet = ActionSheet(
                activity.getString(R.string.confirm_status_update),
                // Message depends on the position of the booking's current status
                when (booking.status.ordinal) {
                    0 -> activity.getString(R.string.bid_custom_request_message)
                    1 -> activity.getString(R.string.confirm_booking_message)
                    2 -> activity.getString(R.string.process_booking_message)
                    // Ordinal 3 is the only case that depends on hasBid: with a bid it asks to
                    // cancel, without one it asks to bid. Ordinals above 5 show an empty message.
                    3 -> if (booking.hasBid) {
                        activity.getString(R.string.cancel_request_message)
                    } else {
                        activity.getString(R.string.bid_custom_request_message)
                    }
                    4 -> activity.getString(R.string.confirm_booking_message)
                    5 -> activity.getString(R.string.complete_booking_message)
                    else -> ""
                })
            actionSheet.show(activity.supportFragmentManager, "ActionSheet")
            actionSheet.setNegativeButtonText(negativeButtonText)
            actionSheet.negativeAction = {
                when (getNextStatusId(booking)) {
                    // These three next statuses all concern the bid itself, not the booking's
                    // progress.
                    BookingStatus.ALL.statusId, BookingStatus.BID.statusId, BookingStatus.CANCELED_BY_ARTISAN.statusId -> {
                        if (booking.hasBid) {
                            // Cancelling sends the artisan id and passes booking.bookingId in both
                            // id positions, with status CANCELED_BY_ARTISAN.
                            activity.cancelCustomRequestBidViewModel.input.accept(
                                Optional.Some(
                                    BookingStatusRequest(
                                        activity.beauticianId,
                                        booking.bookingId,
                                        booking.bookingId,
                                        BookingStatus.CANCELED_BY_ARTISAN.statusId
                                    )
                                )
                            )
                        } else {
                            // With no bid yet, a BID pair with no discount is sent.
                            val bookingStatusPair = activity.buildBookingStatusPair(
                                booking, BookingStatus.BID.statusId, null
                            )

                            activity.customRequestBidViewModel.input.accept(Optional.Some(bookingStatusPair))
                        }
                    }
                    else -> {
                        // The pair is built before the time check, but it is only sent if the
                        // booking passes the window test below.
                        val bookingStatusPair = activity.buildBookingStatusPair(
                            booking,
                            getNextStatusId(booking),
                            null
                        )


                        val currentDate = Calendar.getInstance().time

                        // Example: a start of 14:00 gives a window from 12:00 to 02:00 the next
                        // day. At 11:59 a confirmed booking is refused, and at 12:00 it goes
                        // through.
                        val timeBefore =
                            Calendar.getInstance()

                        timeBefore.time = booking.startDate
                        timeBefore.add(
                            Calendar.HOUR,
                            -2
                        )

                        val timeAfter =
                            Calendar.getInstance()

                        timeAfter.time = booking.startDate

                        timeAfter.add(
                            Calendar.HOUR,
                            12
                        )

                        // Confirmed bookings can only be updated from 2 hours before until 12 hours after the start
                        val disableBookingOutsideOfTest =
                            booking.isConfirmed && (currentDate.time < timeBefore.time.time || currentDate.time > timeAfter.time.time)

                        // Bookings that are not confirmed never enter this branch, whatever the
                        // time. The refusal dialog's OK button only closes it.
                        if (disableBookingOutsideOfTest) {
                            val alertDialog = AlertDialog.Builder(activity).apply {
                                setTitle(R.string.unable_process_booking)
                                setMessage(activity.getString(R.string.unable_process_booking_message))
                                setPositiveButton(R.string.ok) { _, _ ->

                                }

                            }.create()
                            alertDialog.show()

                        } else {
                            activity.updateStatusViewModel.input.accept(Optional.Some(bookingStatusPair))
                        }
                    }
                }

                actionSheet.x()
            }
            // Cancelling only closes the sheet, and no view model is told.
            actionSheet.cancelAction = {
                actionSheet.x()
            }
        }
    }
}
