/*
 * Draws a horizontally scrolling row of booking-status filter chips and reports taps on them. Each
 * bindItem call looks the chip views up again, attaches click handlers that pass the tapped status
 * and the row's current scroll offset to the listener set through bindExtra, and, on a reload
 * item, restores the scroll position and highlights the selected chip. The handlers read the
 * listener only when a tap happens, so bindExtra may run before or after bindItem; taps made while
 * no listener is set do nothing. The lateinit view fields are filled only in bindItem, so
 * resetStatuses must not run before the first bind.
 */
package com.symemex.beautybell.module.booking.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.module.booking.data.model.BookingListStatusRequest
import com.google.auto.factory.AutoFactory

/**
 * AutoFactory generates a factory class that takes the parent and builds this holder, inflating
 * view_booking_status into it without attaching it.
 */
@AutoFactory
class BookingStatusViewHolder(
  parent: ViewGroup
) :
  ViewHolder<BookingListStatusRequest, Any?>(
    LayoutInflater.from(parent.context).inflate(
      R.layout.view_booking_status,
      parent,
      false
    )
  ) {

  /**
   * Kept from the parent for the drawable lookups; the text colours are read through
   * itemView.context instead.
   */
  private val context = parent.context

  /**
   * None of these view fields is assigned until bindItem runs; reading one earlier, including
   * through resetStatuses, throws UninitializedPropertyAccessException.
   */
  private lateinit var horizontalScrollView: HorizontalScrollView
  private lateinit var allStatusLayout: LinearLayout
  private lateinit var statusOpenLayout: LinearLayout
  private lateinit var statusBidLayout: LinearLayout
  private lateinit var statusAcceptedLayout: LinearLayout
  private lateinit var statusBookingLayout: LinearLayout
  private lateinit var statusConfirmedLayout: LinearLayout
  private lateinit var statusProcessedLayout: LinearLayout
  private lateinit var statusCompletedLayout: LinearLayout
  private lateinit var statusCanceledLayout: LinearLayout
  private lateinit var statusComplaintLayout: LinearLayout
  private lateinit var allStatusText: TextView
  private lateinit var statusOpenText: TextView
  private lateinit var statusBidText: TextView
  private lateinit var statusAcceptedText: TextView
  private lateinit var statusBookingText: TextView
  private lateinit var statusConfirmedText: TextView
  private lateinit var statusProcessedText: TextView
  private lateinit var statusCompletedText: TextView
  private lateinit var statusCanceledText: TextView
  private lateinit var statusComplaintText: TextView

  /**
   * Null until bindExtra supplies one; the click lambdas go through this field instead of a
   * captured copy, so a later bindExtra call changes where taps are sent.
   */
  private var listener: BookingListListener<BookingStatus?>? = null

  /**
   * Runs the lookups and listener wiring again on every bind; setOnClickListener replaces the
   * previous handler, so a recycled holder keeps only one handler per chip.
   */
  override fun bindItem(item: BookingListStatusRequest) {

    horizontalScrollView = itemView.findViewById(R.id.horizontal_scroll_view)
    allStatusLayout = itemView.findViewById(R.id.all_status)
    statusOpenLayout = itemView.findViewById(R.id.status_open)
    statusBidLayout = itemView.findViewById(R.id.status_bid)
    statusAcceptedLayout = itemView.findViewById(R.id.status_accepted)
    statusBookingLayout = itemView.findViewById(R.id.status_booking)
    statusConfirmedLayout = itemView.findViewById(R.id.status_confirmed)
    statusProcessedLayout = itemView.findViewById(R.id.status_processed)
    statusCompletedLayout = itemView.findViewById(R.id.status_completed)
    statusCanceledLayout = itemView.findViewById(R.id.status_canceled)
    statusComplaintLayout = itemView.findViewById(R.id.status_complaint)

    allStatusText = itemView.findViewById(R.id.all_status_text)
    statusOpenText = itemView.findViewById(R.id.status_open_text)
    statusBidText = itemView.findViewById(R.id.status_bid_text)
    statusAcceptedText = itemView.findViewById(R.id.status_accepted_text)
    statusBookingText = itemView.findViewById(R.id.status_booking_text)
    statusConfirmedText = itemView.findViewById(R.id.status_confirmed_text)
    statusProcessedText = itemView.findViewById(R.id.status_processed_text)
    statusCompletedText = itemView.findViewById(R.id.status_completed_text)
    statusCanceledText = itemView.findViewById(R.id.status_canceled_text)
    statusComplaintText = itemView.findViewById(R.id.status_complaint_text)

    // Sends the row's horizontal offset in pixels with the status; on a reload bind the item's
    // xPos is passed to scrollTo, so a caller that sends this value back keeps the row where the
    // user left it.
    allStatusLayout.setOnClickListener {
      this.listener?.onStatusClick(
          BookingStatus.ALL,
          horizontalScrollView.scrollX
        )
    }

    statusOpenLayout.setOnClickListener {
      this.listener?.onStatusClick(BookingStatus.OPEN, horizontalScrollView.scrollX)
    }

    statusBidLayout.setOnClickListener {
      this.listener?.onStatusClick(BookingStatus.BID, horizontalScrollView.scrollX)
    }

    statusAcceptedLayout.setOnClickListener {
      this.listener?.onStatusClick(BookingStatus.ACCEPTED, horizontalScrollView.scrollX)
    }

    statusBookingLayout.setOnClickListener {
      this.listener?.onStatusClick(BookingStatus.BOOKING, horizontalScrollView.scrollX)
    }

    statusConfirmedLayout.setOnClickListener {
      this.listener?.onStatusClick(BookingStatus.CONFIRMED, horizontalScrollView.scrollX)
    }

    statusBidLayout.setOnClickListener {
      this.listener?.onStatusClick(BookingStatus.BID, horizontalScrollView.scrollX)
    }

    statusProcessedLayout.setOnClickListener {
      // The Processed chip reports the PROCESS status, the same value that highlights this chip
      // further down.
      this.listener?.onStatusClick(BookingStatus.PROCESS, horizontalScrollView.scrollX)
    }

    statusCompletedLayout.setOnClickListener {
      this.listener?.onStatusClick(BookingStatus.COMPLETED, horizontalScrollView.scrollX)
    }

    statusComplaintLayout.setOnClickListener {
      this.listener?.onStatusClick(BookingStatus.COMPLAINT, horizontalScrollView.scrollX)
    }

    // This chip always reports CANCELED_BY_CUSTOMER, although three canceled statuses highlight it
    // when the list is reloaded.
    statusCanceledLayout.setOnClickListener {
      this.listener?.onStatusClick(
          BookingStatus.CANCELED_BY_CUSTOMER,
          horizontalScrollView.scrollX
        )
    }

    // When isReload is false, neither the scroll offset nor any chip styling is touched, so the
    // chips keep whatever look the view last had.
    if (item.isReload) {

      // Only the x offset is restored; for example, xPos 240 shifts the chip row 240 pixels to the
      // left.
      horizontalScrollView.scrollTo(item.xPos, 0)
      val status: BookingStatus = item.selectedStatus

      // Clearing every chip first leaves exactly one chip filled. For example, if OPEN was
      // highlighted and BID is now selected, the reset restores OPEN's outline and the BID case
      // below fills BID yellow.
      resetStatuses()
      // Each case swaps the chip's outlined drawable for the filled one of the same colour family
      // and turns its text white. Any status without a case goes to else, which resets again and
      // leaves no chip highlighted.
      when (status) {
        BookingStatus.ALL -> {
          allStatusLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_grey800
          )
          allStatusText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        BookingStatus.OPEN -> {
          statusOpenLayout.background = ContextCompat.getDrawable(
            context, R.drawable.background_rounded_90dp_color_accent
          )
          statusOpenText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        BookingStatus.BID -> {
          statusBidLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_yellow
          )
          statusBidText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        BookingStatus.ACCEPTED -> {
          statusAcceptedLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_green
          )
          statusAcceptedText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        BookingStatus.BOOKING -> {
          statusBookingLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_color_accent
          )
          statusBookingText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        BookingStatus.CONFIRMED -> {
          statusConfirmedLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_green
          )
          statusConfirmedText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        BookingStatus.PROCESS -> {
          statusProcessedLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_green
          )
          statusProcessedText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        BookingStatus.COMPLETED -> {
          statusCompletedLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_green
          )
          statusCompletedText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        // CANCELED_BY_CUSTOMER, CANCELED_BY_ARTISAN and CANCELED_BY_SYSTEM all light up the single
        // Canceled chip with the same grey500 fill.
        BookingStatus.CANCELED_BY_CUSTOMER -> {
          statusCanceledLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_grey500
          )
          statusCanceledText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }

        BookingStatus.CANCELED_BY_ARTISAN -> {
          statusCanceledLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_grey500
          )
          statusCanceledText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        BookingStatus.CANCELED_BY_SYSTEM -> {
          statusCanceledLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_grey500
          )
          statusCanceledText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }

        // Complaint shares the grey500 fill with the Canceled chip, so the two are told apart only
        // by their labels.
        BookingStatus.COMPLAINT -> {
          statusComplaintLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_rounded_90dp_grey500
          )
          statusComplaintText.setTextColor(
            ContextCompat.getColor(itemView.context, android.R.color.white)
          )
        }
        else -> resetStatuses()
      }
    }
  }

  // Puts every status chip back into its outlined, unselected look.
  fun resetStatuses() {
    // Each outlined drawable is paired with a text colour of the same family. Accepted, Confirmed,
    // Processed and Completed share the green outline and process_marker text, Open and Booking
    // share colorAccent, and Canceled and Complaint share grey500.
    allStatusLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_grey800_transparent
    )
    allStatusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey800))

    statusOpenLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_color_accent_transparent
    )
    statusOpenText.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))

    statusBidLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_yellow_transparent
    )
    statusBidText.setTextColor(ContextCompat.getColor(itemView.context, R.color.yellowRating))

    statusAcceptedLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_green_transparent
    )
    statusAcceptedText.setTextColor(ContextCompat.getColor(itemView.context, R.color.process_marker))

    statusBookingLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_color_accent_transparent
    )
    statusBookingText.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))

    statusConfirmedLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_green_transparent
    )
    statusConfirmedText.setTextColor(ContextCompat.getColor(itemView.context, R.color.process_marker))

    statusProcessedLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_green_transparent
    )
    statusProcessedText.setTextColor(ContextCompat.getColor(itemView.context, R.color.process_marker))

    statusCompletedLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_green_transparent
    )
    statusCompletedText.setTextColor(ContextCompat.getColor(itemView.context, R.color.process_marker))

    statusCanceledLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_grey500_transparent
    )
    statusCanceledText.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey500))

    statusComplaintLayout.background = ContextCompat.getDrawable(
      context,
      R.drawable.background_rounded_90dp_outlined_grey500_transparent
    )
    statusComplaintText.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey500))
  }

  /**
   * The cast is to a nullable type, so a null extra clears the listener and later taps are
   * ignored. A non-null object that is not a BookingListListener throws ClassCastException here.
   * The BookingStatus? type argument is not checked at runtime.
   */
  override fun bindExtra(extra: Any?) {
    this.listener = extra as BookingListListener<BookingStatus?>?
  }
}
