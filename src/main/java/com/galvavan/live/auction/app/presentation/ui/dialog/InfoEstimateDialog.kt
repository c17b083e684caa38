/*
 * Shows a dialog with one OK button and reports both the OK tap and a cancel to the parent
 * fragment's onInfoEstimateDialogCancel, so the parent cannot tell the two apart. The listener
 * comes from a cast of parentFragment in onCreate, which throws if the parent does not implement
 * Listener, and it is cleared in onDetach. onStart sets the width once per created view.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.color
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment
import com.google.android.material.button.MaterialButton

class InfoEstimateDialog : BaseDialogFragment() {

    override val layoutRes: Int = R.layout.fragment_info_estimate

    private var listener: Listener? = null

    private var isViewCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = parentFragment as Listener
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

        requireView().findViewById<LinearLayout>(R.id.llInfoEstimate).setBackgroundColor(context?.color(android.R.color.white)!!)

        // Unlike a cancel, tapping OK does not dismiss the dialog here; it only notifies the
        // listener.
        requireView().findViewById<MaterialButton>(R.id.btnInfoEstimateOk).setOnClickListener {
            listener?.onInfoEstimateDialogCancel()
        }

    }

    /**
     * Runs when the dialog is cancelled by a back press or an outside touch, not on dismiss(), so
     * those exits still reach the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onInfoEstimateDialogCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface Listener {
        fun onInfoEstimateDialogCancel()
    }
}
