/*
 * Swipe-to-refresh layout whose spinner uses the accent colour, set in `init`. Its only
 * constructor needs XML attributes.
 */
package com.symemex.beautybell.commonui.view

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.symemex.beautybell.commonui.R

class RefreshLayout(context: Context, attrs: AttributeSet):
        SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeResources(R.color.colorAccent)
    }

}
