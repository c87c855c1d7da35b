package com.symemex.beautybell.commonui.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.math.BigDecimal

/**
 * Number field that formats its text as rupiah while typing (CurrencyTextWatcher).
 */
class CurrencyEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val watcher = CurrencyTextWatcher(this, CurrencyTextView.format(context), CurrencyTextView.LOCALE, true)

    init {
        addTextChangedListener(watcher)
    }

    /**
     * The digits of the text as an amount; no digits give zero.
     */
    val decimalValue: BigDecimal
        get() = text.toString().replace("[^\\d]".toRegex(), "").let { if (it.isEmpty()) BigDecimal.ZERO else BigDecimal(it) }

    /**
     * Larger amounts are clamped to limit while typing.
     */
    fun setAmountLimit(limit: BigDecimal) {
        watcher.maxValue = limit
    }
}
