/*
 * Span that swaps the paint's typeface family but keeps its current style. It applies the change
 * for both measuring and drawing, so measured widths match the drawn glyphs.
 */
package com.symemex.beautybell.commonui.custom

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    private fun applyTypeface(tp: TextPaint) {
        // A paint with no typeface counts as style 0, the normal style.
        val oldStyle = tp.typeface?.style ?: 0
        tp.typeface = Typeface.create(typeface, oldStyle)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }
}
