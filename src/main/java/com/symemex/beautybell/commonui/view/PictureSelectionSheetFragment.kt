/*
 * Bottom sheet offering camera and gallery choices. The host assigns the two callbacks, and a tap
 * on either row runs the matching one.
 */
package com.symemex.beautybell.commonui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.symemex.beautybell.commonui.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PictureSelectionSheetFragment : BottomSheetDialogFragment() {

    /**
     * Either callback may stay null, in which case a tap does nothing. The click handlers here do
     * not dismiss the sheet after a choice.
     */
    var onGallerySelected: (() -> Unit)? = null
    var onCameraSelected: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_picture_selection_sheet,
                container, false)

        // The rows are looked up by id in the freshly inflated layout and must be TextViews.
        val cameraButton = view.findViewById<TextView>(R.id.camera)
        cameraButton.setOnClickListener {
            onCameraSelected?.invoke()
        }

        val galleryButton = view.findViewById<TextView>(R.id.gallery)
        galleryButton.setOnClickListener {
            onGallerySelected?.invoke()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
