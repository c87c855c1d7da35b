/*
 * Reformats an EditText's number each time its text changes, using the format string formatType
 * and the given locale. beforeTextChanged records whether the text differs from the last formatted
 * output, and onTextChanged flags an insertion at offset 0. afterTextChanged uses both flags to
 * turn the text into a number, caps it at maxValue, formats it and writes it back. The watcher
 * detaches itself around every write it makes so it is not called again by its own edit.
 * previousText holds the last text it wrote.
 */
package com.symemex.beautybell.commonui.view.custom

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.symemex.beautybell.commonui.R
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.abs

class CurrencyTextWatcher(
    private val editText: EditText,
    private val formatType: String,
    private val locale: Locale,
    private val allowEmpty: Boolean
) : TextWatcher {

    /**
     * Upper bound for the parsed value; null means no cap.
     */
    var maxValue: BigDecimal? = null

    private var previousText: String = ""
    private var isInitialChange = false
    private var stripToDigits = false

    /**
     * Drops every non-digit, then divides by 1 when formatType contains ".0f" and by 100
     * otherwise, so "1.234,50" becomes "123450" and then 1234.5. A string with no digits gives
     * 0.0.
     */
    private fun parseAmount(doubleValue: String): Double {
        val cleanString = doubleValue.replace("[^\\d]".toRegex(), "")

        return if (!TextUtils.isEmpty(cleanString)) {
            val divider = if (".0f" in formatType) 1 else 100
            var parsed = cleanString.toDouble()
            if (abs(parsed / divider).toString().indexOf('.') > Double.MAX_VALUE) {
                val trimmed = if (!TextUtils.isEmpty(cleanString)) {
                    cleanString.substring(0, cleanString.length - 1)
                } else {
                    "0"
                }
                parsed = trimmed.toDouble()
            }
            parsed / divider
        } else {
            0.0
        }
    }

    /**
     * Text that differs from the last formatted output is reduced to digits only in
     * afterTextChanged, once the pending edit has been applied.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        stripToDigits = s.toString() != previousText
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // An insertion at offset 0 that replaces nothing, such as the first character typed into
        // an empty field, makes afterTextChanged run the text through parseAmount.
        if (start == 0 && before == 0) {
            isInitialChange = true
        }
    }

    @Synchronized
    override fun afterTextChanged(s: Editable) {
        // Text of exactly "Rp" empties the field and resets previousText so the next entry is
        // formatted from scratch.
        if (s.toString() == "Rp") {
            editText.removeTextChangedListener(this)
            previousText = ""
            editText.text.clear()
            editText.addTextChangedListener(this)
        } else {
            // Text equal to the last output needs no work.
            if (s.toString() != previousText) {
                editText.removeTextChangedListener(this)
                var originalString = s.toString()
                if (stripToDigits) {
                    originalString = originalString.replace("[^\\d]".toRegex(), "")
                }
                if (isInitialChange) {
                    originalString = parseAmount(originalString).toString()
                }
                var parsed = try {
                    originalString.toDouble()
                } catch (e: NumberFormatException) {
                    parseAmount(originalString)
                }
                val maxBigDecValue = maxValue

                // For example, maxValue 500000 and a parsed 750000 give 500000.
                if (maxBigDecValue != null) {
                    if (parsed > maxBigDecValue.toDouble()) {
                        parsed = maxBigDecValue.toDouble()
                    }
                }
                // Text equal to the currency_symbol resource, when allowEmpty is true, or text
                // equal to "-1" leaves the field empty instead of formatted.
                val formatted =
                    if (s.toString() == editText.context.getString(R.string.currency_symbol) && allowEmpty) {
                        ""
                    } else if ("-1" == s.toString()) {
                        ""
                    } else {
                        String.format(
                            locale,
                            formatType,
                            parsed
                        )
                    }
                previousText = formatted
                editText.setText(previousText)
                // Keeps the caret at the end of the rewritten text.
                editText.setSelection(formatted.length)
                editText.addTextChangedListener(this)
            }
        }
    }
}
