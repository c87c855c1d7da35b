/*
 * Bottom sheet dialog that shows an optional title and message, up to four action buttons and a
 * cancel row, built from the action_sheet layout. Callers set the action lambdas and button texts
 * before the view is created. onCreateView then writes the texts and, for each action, either
 * wires a click listener or hides the button and its separator. Texts for the negative button and
 * the first two additional buttons can also be changed later, because their setters update the
 * live view.
 */
package com.symemex.beautybell.commonui.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionSheet constructor(

    val title: String? = null,
    val message: String? = null

) : BottomSheetDialogFragment() {

    /**
     * A null action hides its button; the click listener only invokes the action and does nothing
     * else, so closing the sheet is up to the action.
     */
    var negativeAction: (() -> Unit)? = null
    var additional1Action: (() -> Unit)? = null
    var additional2Action: (() -> Unit)? = null
    var additional3Action: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null

    /**
     * When the view exists, the new text shows at once; before onCreateView or after the view is
     * destroyed, view is null, so only the field is stored for onCreateView to apply.
     */
    var negativeButtonText: String? = null
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.bottom_sheet_negative_button)?.text = negativeButtonText
        }

    var additional1Text: String? = null
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.bottom_sheet_additional_1)?.text = additional1Text
        }

    var additional2Text: String? = null
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.bottom_sheet_additional_2)?.text = additional2Text
        }

    /**
     * Only read in onCreateView, so setting it afterwards does not change the shown button.
     */
    var additional3Text: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.action_sheet, container, false)

        // When the dialog is shown, the Material bottom sheet container loses its background; the
        // as? cast and null checks make this do nothing if the dialog is not a BottomSheetDialog
        // or the container is missing.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackground(null)
        }

        view.findViewById<TextView>(R.id.bottom_sheet_negative_button)?.text = negativeButtonText
        // The positive button gets no text here and is hidden below, whatever the fields hold.
        view.findViewById<TextView>(R.id.bottom_sheet_positive_button)?.text = null
        view.findViewById<TextView>(R.id.bottom_sheet_additional_1)?.text = additional1Text
        view.findViewById<TextView>(R.id.bottom_sheet_additional_2)?.text = additional2Text
        view.findViewById<TextView>(R.id.bottom_sheet_additional_3)?.text = additional3Text

        // isNullOrEmpty treats null and an empty string alike: either one hides the title and
        // first_separator. The message below is handled the same way.
        if (title.isNullOrEmpty()) {

            view.findViewById<View>(R.id.first_separator).setVisibility(View.GONE)
            view.findViewById<TextView>(R.id.bottom_sheet_title).setVisibility(View.GONE)

        } else {
            view.findViewById<TextView>(R.id.bottom_sheet_title).setText(title)
        }

        if (message.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.bottom_sheet_message).setVisibility(View.GONE)
        } else {
            view.findViewById<TextView>(R.id.bottom_sheet_message).setText(message)
        }

        // These two are hidden on every path, so first_separator stays hidden even when a title is
        // shown.
        view.findViewById<View>(R.id.first_separator).setVisibility(View.GONE)
        view.findViewById<TextView>(R.id.bottom_sheet_positive_button).setVisibility(View.GONE)

        // Each listener keeps the action that was set when the view was created
        val negativeAction = this.negativeAction
        // Each optional button pairs with a separator: negative with second_separator, and
        // additional 1 to 3 with third to fifth. For example, with only additional1Action and
        // cancelAction set, the additional 1 button, third_separator and the cancel row stay
        // visible, while the other action buttons and their separators are gone.
        when (negativeAction != null) {
            true -> view.findViewById<TextView>(R.id.bottom_sheet_negative_button).setOnClickListener {
                negativeAction!!.invoke()
            }
            else -> {
                view.findViewById<View>(R.id.second_separator).setVisibility(View.GONE)
                view.findViewById<TextView>(R.id.bottom_sheet_negative_button).setVisibility(View.GONE)
            }
        }

        val additional1Action = this.additional1Action
        when (additional1Action != null) {
            true -> view.findViewById<TextView>(R.id.bottom_sheet_additional_1).setOnClickListener {
                additional1Action!!.invoke()
            }
            else -> {
                view.findViewById<View>(R.id.third_separator).setVisibility(View.GONE)
                view.findViewById<TextView>(R.id.bottom_sheet_additional_1).setVisibility(View.GONE)
            }
        }

        val additional2Action = this.additional2Action
        when (additional2Action != null) {
            true -> view.findViewById<TextView>(R.id.bottom_sheet_additional_2).setOnClickListener {
                additional2Action!!.invoke()
            }
            else -> {
                view.findViewById<View>(R.id.fourth_separator).setVisibility(View.GONE)
                view.findViewById<TextView>(R.id.bottom_sheet_additional_2).setVisibility(View.GONE)
            }
        }

        val additional3Action = this.additional3Action
        when (additional3Action != null) {
            true -> view.findViewById<TextView>(R.id.bottom_sheet_additional_3).setOnClickListener {
                additional3Action!!.invoke()
            }
            else -> {
                view.findViewById<View>(R.id.fifth_separator).setVisibility(View.GONE)
                view.findViewById<TextView>(R.id.bottom_sheet_additional_3).setVisibility(View.GONE)
            }
        }

        val cancelAction = this.cancelAction
        // Without cancelAction, the whole cancel layout is hidden, not just the button.
        when (cancelAction != null) {
            true -> view.findViewById<TextView>(R.id.bottom_sheet_cancel_button).setOnClickListener {
                cancelAction!!.invoke()
            }
            else -> view.findViewById<LinearLayout>(R.id.bottom_sheet_cancel_layout).setVisibility(View.GONE)
        }

        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
