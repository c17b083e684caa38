/*
 * Offers camera or gallery as the image source and passes the choice to the parent fragment, which
 * must implement OnImageChooserListener or the cast in onCreate throws. Each row calls its
 * listener method before dismissing. onStart sets the width once per created view, and onDetach
 * clears the listener so a late tap calls nothing.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.color
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment

class ImageChooserDialog : BaseDialogFragment() {

    override val layoutRes: Int = R.layout.fragment_image_chooser

    private var listener: OnImageChooserListener? = null

    /**
     * True from a view's first onStart until onDestroyView, so coming back from the background
     * does not resize the dialog again.
     */
    private var isViewCreated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = parentFragment as OnImageChooserListener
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
        // The !! throws only if the fragment has no context, which does not happen while its view
        // is being created.
        requireView().findViewById<LinearLayout>(R.id.llImageChooser)
            .setBackgroundColor(context?.color(android.R.color.white)!!)
        requireView().findViewById<LinearLayout>(R.id.llImageChooserCamera).setOnClickListener {
            listener?.imageFromCameraActionClicked()
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.llImageChooserGallery).setOnClickListener {
            listener?.imageFromGalleryActionClicked()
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

    interface OnImageChooserListener {
        fun imageFromCameraActionClicked()
        fun imageFromGalleryActionClicked()
    }
}
