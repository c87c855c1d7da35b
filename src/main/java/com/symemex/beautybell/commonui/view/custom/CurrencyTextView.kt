/*
 * setAmount parses, stores and formats an amount. The companion's format and LOCALE are also used
 * by CurrencyEditText's watcher, so typed and displayed amounts share one pattern.
 */
package com.symemex.beautybell.commonui.view.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.symemex.beautybell.commonui.R
import java.math.BigDecimal
import java.util.Locale

/**
 * Shows an amount as rupiah, e.g. "100000" as "Rp 100.000", after an optional sign or icon text.
 */
class CurrencyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var decimalValue: BigDecimal = BigDecimal.ZERO
        private set

    /**
     * highlight shows the amount in bold.
     */
    fun setAmount(amount: String, highlight: Boolean, icon: String) {
        // BigDecimal(String) throws NumberFormatException on an empty or non-numeric string; the
        // stored value and the text are then left unchanged.
        decimalValue = BigDecimal(amount)
        text = icon + formatAmount(context, decimalValue)
        setTypeface(null, if (highlight) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        val LOCALE = Locale("in", "ID")

        /**
         * %,.0f groups thousands and rounds to whole units; with LOCALE the separator is a dot, so
         * 1234567.6 becomes 1.234.568.
         */
        fun format(context: Context) = context.getString(R.string.currency_symbol) + " %,.0f"

        fun formatAmount(context: Context, amount: BigDecimal): String = String.format(LOCALE, format(context), amount)
    }
}
