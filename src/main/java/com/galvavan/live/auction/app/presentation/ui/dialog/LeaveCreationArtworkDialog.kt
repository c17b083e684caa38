/*
 * Shows a two-button confirmation dialog. The positive button calls the parent fragment's
 * leaveActionConfirmed, while the negative button only dismisses, so the parent hears nothing when
 * the user declines. The parent must implement OnLeaveCreationArtworkListener or the cast in
 * onCreate throws. onStart sets the width once per created view, and onDetach clears the listener.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.color
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment
import com.google.android.material.button.MaterialButton

class LeaveCreationArtworkDialog : BaseDialogFragment() {

    override val layoutRes: Int = R.layout.fragment_leave_creation_artwork

    private var listener: OnLeaveCreationArtworkListener? = null

    /**
     * Reset in onDestroyView so that a recreated view gets sized again in its first onStart.
     */
    private var isViewCreated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = parentFragment as OnLeaveCreationArtworkListener
    }

    override fun onStart() {
        super.onStart()
        if (isViewCreated) return
        isViewCreated = true
        activity?.also { safeActivity ->
            view?.also { safeView ->
                safeView.layoutParams?.also { safeLayoutParams ->
                    safeLayoutParams.width = getScreenWidth(safeActivity, 0.8)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llLeaveCreationArtwork)
            .setBackgroundColor(context?.color(android.R.color.white)!!)
        // Dismissing here, or by a back press, calls no listener method, because this class does
        // not override onCancel.
        requireView().findViewById<MaterialButton>(R.id.btnLeaveCreationArtworkNegative).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.btnLeaveCreationArtworkPositive).setOnClickListener {
            // The listener is called before dismiss(), while the dialog is still attached and
            // listener is still set.
            listener?.leaveActionConfirmed()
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

    interface OnLeaveCreationArtworkListener {
        fun leaveActionConfirmed()
    }
}
