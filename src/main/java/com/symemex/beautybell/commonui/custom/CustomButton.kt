/*
 * Button that switches to a disabled loading state showing alternate text, then restores its
 * label. The loading text defaults to a string resource and can be overridden by the loading_text
 * XML attribute.
 */
package com.symemex.beautybell.commonui.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.symemex.beautybell.commonui.R

class CustomButton : AppCompatButton {

    /**
     * text that replaces the label while loading
     */
    var loadingText: CharSequence? = null

    /**
     * label kept while loading
     */
    private var savedText: CharSequence? = null

    /**
     * defines button state
     */
    var loading: Boolean = false
        set(value) {
            val wasLoading = field
            field = value

            if (value) {
                // The label is saved only when loading changes from false to true. If the text is
                // "Save" and loading is set to true twice, "Save" is kept rather than overwritten
                // by the loading text.
                if (!wasLoading) savedText = text
                isEnabled = false
                text = loadingText
            } else {
                isEnabled = true
                text = savedText
            }
        }

    /**
     * This block runs before either secondary constructor body, so the resource default is set
     * first and initAttributes may then replace it.
     */
    init {
        loadingText = context.getString(R.string.custom_button_loading)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        context?.obtainStyledAttributes(attrs, R.styleable.CustomButton).run {
            // A null context or a missing attribute leaves the default text in place.
            loadingText = this?.getString(R.styleable.CustomButton_loading_text) ?: loadingText
            this?.recycle()
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }
}
