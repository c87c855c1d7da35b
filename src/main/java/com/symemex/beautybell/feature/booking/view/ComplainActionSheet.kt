/*
 * Shows a bottom sheet where the user types a complaint reason and sends it. Each text change and
 * each send tap is passed to a Listener that the host assigns, so the host keeps the latest reason
 * and acts on send. The sheet stores no reason itself, and events that arrive while listener is
 * null are dropped.
 */
package com.symemex.beautybell.feature.booking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.extension.onChange
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout

class ComplainActionSheet : BottomSheetDialogFragment() {
    interface Listener {
        fun onSendClicked()
        fun onReasonEntered(reason: String)
    }

    var listener: Listener? = null

    lateinit var reasonInput: TextInputLayout
    lateinit var sendButton: CustomButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.view_complaint_action_sheet, container, false)

        val closeView: ImageView = view.findViewById(R.id.bottom_sheet_close)
        reasonInput = view.findViewById(R.id.reason)
        sendButton = view.findViewById(R.id.send)

        closeView.setOnClickListener { dismiss() }

        // Forwards each value that onChange delivers to the listener; if the layout has no
        // editText, no callback is attached and no reason is ever reported.
        reasonInput.editText?.onChange {
            listener?.onReasonEntered(it)
        }

        sendButton.setOnClickListener { listener?.onSendClicked() }

        // Clear the default sheet background so the layout's own background shows
        dialog?.setOnShowListener { dialog ->
            val dialog = dialog as? BottomSheetDialog
            // This runs on show, when the Material sheet container can be found; if the dialog is
            // not a BottomSheetDialog the cast yields null and the background stays as is.
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.background = null
        }


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
