/*
 * Click listener that runs its action; assign action before any click.
 */
package com.symemex.beautybell.commonui.view.custom

import android.view.View

class ActionSheetClickListener : View.OnClickListener {

    lateinit var action: () -> Unit

    override fun onClick(v: View?) {

        action()

    }

}
