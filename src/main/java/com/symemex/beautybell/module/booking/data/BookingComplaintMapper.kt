/*
 * Converts a complaint submission reply into a Detail<BookingComplaint>, copying the status code,
 * the status message and the complaint's fields. The reply's error entries are copied into Error
 * objects. The complaint's update time becomes a Date through serverTimeMillis with this mapper's
 * locale.
 */
package com.symemex.beautybell.module.booking.data

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.booking.data.model.BookingComplaint
import com.symemex.beautybell.module.booking.data.model.BookingComplaintDetailResponse
import java.util.Date
import java.util.Locale

class BookingComplaintMapper constructor(private val mLocale: Locale): Mapper<Detail<BookingComplaint>, BookingComplaintDetailResponse> {

    override fun map(response: BookingComplaintDetailResponse): Detail<BookingComplaint> {
        (response as BookingComplaintDetailResponse).let { result ->
            val status = Status.Detail(result.status!!.code, result.status!!.message)

            var errors: ArrayList<Error>? = null

            result.error?.let { resultError ->
                errors = ArrayList()

                for (e in resultError) {
                    errors?.add(
                        Error(e.message, e.parameter, e.value)
                    )
                }
            }

            // The outcome depends only on whether a complaint is present, whatever the status
            // code. A reply carrying one is mapped even with a non-200 code. A reply without data
            // or without a complaint throws a plain Throwable instead of returning the status. The
            // third Detail field is always null.
            result.data?.bookingComplaint?.let { item ->

                return Detail(
                    status,
                    BookingComplaint(
                        item.customerId,
                        item.bookingId,
                        item.complaint,
                        item.artisanId,
                        item.statusId,
                        item.id,
                        Date(MediaSessionCompat.serverTimeMillis(item.updatedAt, mLocale))
                    ),
                    null
                )
            } ?: throw Throwable("Error when sending a complaint")
        }
    }

}
