/*
 * A LinearLayout that inflates view_empty into itself and shows a title and a subtitle. Setting
 * either property stores the value and pushes it straight into the matching TextView. Both
 * constructors take an AttributeSet, so the view is built from XML, and each inflates its children
 * before any setter can run.
 */
package com.symemex.beautybell.commonui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.symemex.beautybell.commonui.R

class EmptyView : LinearLayout {

    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView

    var title: String? = null
        set(value) {
            field = value
            tvTitle.text = value
        }

    var subtitle: String? = null
        set(value) {
            field = value
            tvSubtitle.text = value
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        // Passing this as root attaches the inflated layout as children, so the lookups below
        // search inside this view.
        val view = View.inflate(context, R.layout.view_empty, this)
        tvTitle = view.findViewById(R.id.title)
        tvSubtitle = view.findViewById(R.id.subtitle)
    }
}
