/*
 * Adds a Context extension that opens a DatePickerDialog preset to timestamp, or to the current
 * time when timestamp is null. On selection it builds a "day month year" string and parses it with
 * the dd_M_yyyy pattern resource. The resulting Date is passed to the optional callback.
 */
package com.symemex.beautybell.commonui.view.custom

import android.app.DatePickerDialog
import android.content.Context
import com.symemex.beautybell.commonui.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DatePicker {
    companion object
}

fun Context.clickDataPicker(timestamp: Date? = null, callback: ((date: Date) -> Unit)? = null) {
    val now = Calendar.getInstance().apply { time = timestamp ?: Date() }

    val dpd = DatePickerDialog(
        this,
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            // Day is zero-padded to two digits, month is made 1-based
            val date = "${dayOfMonth.toString().padStart(2, '0')} " + "${month + 1} " + "$year"
            // SimpleDateFormat here uses the default locale, and parse throws ParseException if
            // the built string does not fit the pattern.
            val result = SimpleDateFormat(getString(R.string.dd_M_yyyy)).parse(date)

            callback?.invoke(result)
        },
        now.get(Calendar.YEAR),
        now.get(Calendar.MONTH),
        now.get(Calendar.DATE)
    )
    dpd.show()
}
