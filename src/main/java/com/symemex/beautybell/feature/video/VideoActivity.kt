/*
 * Shows the video screen. SplitCompat is installed once the base context is attached, and then the
 * shared activity_video layout from the common UI module is inflated.
 */
package com.symemex.beautybell.feature.video

import android.content.Context
import android.os.Bundle

import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.google.android.play.core.splitcompat.SplitCompat

class VideoActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // This must follow super.attachBaseContext so that code and resources of installed split
        // modules can be reached from this activity.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.symemex.beautybell.commonui.R.layout.activity_video)
    }
}
