/*
 * Asks the user to confirm deleting an artwork. The positive button tells the parent fragment
 * through OnDeleteArtworkListener and then closes the dialog, while the negative button only
 * closes it. The parent must implement the listener when the dialog is created, because onCreate
 * casts parentFragment to it. The listener is released on detach, and the width is set once per
 * view in onStart.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.color
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment
import com.google.android.material.button.MaterialButton

class DeleteArtworkDialog : BaseDialogFragment() {

    override val layoutRes: Int
        get() = R.layout.fragment_delete_confirmation

    private var isViewCreated: Boolean = false
    private var listener: OnDeleteArtworkListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = parentFragment as OnDeleteArtworkListener
    }

    override fun onStart() {
        super.onStart()
        if (!isViewCreated) {
            isViewCreated = true
            activity?.let { activity ->
                view?.layoutParams?.width = activity.getScreenWidth(.8)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background is set to white in code, which overrides whatever background the layout
        // gives this container.
        requireView().findViewById<LinearLayout>(R.id.llDeleteArtwork)
            .setBackgroundColor(requireContext().color(android.R.color.white))
        requireView().findViewById<MaterialButton>(R.id.btnDeleteArtworkNegative)
            .setOnClickListener {
                dismiss()
            }
        requireView().findViewById<MaterialButton>(R.id.btnDeleteArtworkPositive)
            .setOnClickListener {
                // The listener is called before dismiss and receives no argument, so the parent
                // must already know which artwork is meant.
                listener?.deleteActionConfirmed()
                dismiss()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnDeleteArtworkListener {
        fun deleteActionConfirmed()
    }
}
