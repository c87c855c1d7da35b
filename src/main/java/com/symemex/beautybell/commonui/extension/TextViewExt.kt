package com.symemex.beautybell.commonui.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.symemex.beautybell.commonui.view.custom.CurrencyEditText
import java.math.BigDecimal

/**
 * Calls callback with the new text after every change.
 */
fun TextView.onChange(callback: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = callback(s?.toString() ?: "")
    }
    addTextChangedListener(watcher)
    return watcher
}

/**
 * Calls callback with the field's amount after every change.
 */
fun CurrencyEditText.onAmountChange(callback: (BigDecimal) -> Unit): TextWatcher = onChange { callback(decimalValue) }

/**
 * Shows message as the field's error; null clears it.
 */
fun TextView.showError(message: String?) {
    error = message
}
