/*
 * Shared AppCompatActivity base that RxActivity and ScannerActivity in this package extend.
 */
package com.symemex.beautybell.commonui.view.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
