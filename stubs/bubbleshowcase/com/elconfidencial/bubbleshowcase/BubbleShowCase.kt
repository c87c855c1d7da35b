// Stand-in for elconfidencial's BubbleShowCase: each bubble is a small dialog with title and
// description placed below (arrow TOP) or above (arrow BOTTOM) its target view; a tap on it closes
// it, and a sequence then shows the next one.
package com.elconfidencial.bubbleshowcase

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var description: String? = null
    internal var arrowPosition = BubbleShowCase.ArrowPosition.TOP
    internal var backgroundColor = Color.DKGRAY
    internal var textColor = Color.WHITE
    internal var targetView: View? = null
    internal var disableTargetClick = false

    fun title(title: String) = apply { this.title = title }

    fun description(description: String) = apply { this.description = description }

    fun arrowPosition(position: BubbleShowCase.ArrowPosition) = apply { arrowPosition = position }

    fun backgroundColor(color: Int) = apply { backgroundColor = color }

    fun textColor(color: Int) = apply { textColor = color }

    fun targetView(view: View) = apply { targetView = view }

    fun disableTargetClick(disable: Boolean) = apply { disableTargetClick = disable }
}

class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {
    enum class ArrowPosition { TOP, BOTTOM }

    internal var onDismiss: (() -> Unit)? = null
    private val dialog = Dialog(builder.activity)

    internal fun show() {
        val text = TextView(builder.activity).apply {
            // The bubble here is a plain dialog holding only the text and no arrow is drawn,
            // unlike the library, which draws an arrow toward the target. In this stub,
            // arrowPosition only decides whether the dialog sits below or above the target.
            text = listOfNotNull(builder.title, builder.description).joinToString("\n")
            setTextColor(builder.textColor)
            setBackgroundColor(builder.backgroundColor)
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { dialog.dismiss() }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(text)
        dialog.setOnDismissListener { onDismiss?.invoke() }
        dialog.window?.let { window ->
            // Unless target clicks are disabled, touches outside the bubble reach the screen below.
            if (!builder.disableTargetClick) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            builder.targetView?.let { target ->
                val location = IntArray(2)
                target.getLocationOnScreen(location)
                val attributes = window.attributes
                if (builder.arrowPosition == ArrowPosition.TOP) {
                    attributes.gravity = Gravity.TOP
                    attributes.y = location[1] + target.height
                } else {
                    attributes.gravity = Gravity.BOTTOM
                    attributes.y = target.rootView.height - location[1]
                }
                window.attributes = attributes
            }
        }
        dialog.show()
    }
}

class BubbleShowCaseSequence {
    private val showCases = ArrayList<BubbleShowCaseBuilder>()

    fun addShowCase(builder: BubbleShowCaseBuilder) = apply { showCases.add(builder) }

    fun show() = show(0)

    private fun show(position: Int) {
        val builder = showCases.getOrNull(position) ?: return
        BubbleShowCase(builder).apply { onDismiss = { show(position + 1) } }.show()
    }
}
