/*
 * Activity base whose onCreate sets the layout from getLayoutId, shows the action bar home icon
 * when there is an action bar, then calls initViews before initListeners.
 */
package com.symemex.beautybell.commonui.view.base

import android.os.Bundle

abstract class ScannerActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        supportActionBar?.setDisplayShowHomeEnabled(true)
        initViews()
        initListeners()
    }

    abstract fun initViews()

    abstract fun initListeners()

    abstract fun getLayoutId(): Int
}
