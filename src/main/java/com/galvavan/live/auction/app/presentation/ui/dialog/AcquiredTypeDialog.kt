/*
 * Shows a dialog with a radio button and a row layout for each acquired type. It pre-checks the
 * button that matches the type passed in, and reports the user's choice to the parent fragment
 * before dismissing itself. The parent fragment is captured as the listener in onCreate and
 * cleared in onDetach. The dialog width is set once for each created view.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum.*
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment

class AcquiredTypeDialog(): BaseDialogFragment()  {

    /**
     * Use this constructor when showing the dialog. The no-argument constructor leaves the
     * arguments unset, so reading type would then throw from requireArguments.
     */
    constructor(type: AcquiredTypeEnum) : this() {
        arguments = Bundle().apply { putSerializable("type", type) }
    }

    // Kept in the arguments, so the fragment manager can rebuild the dialog after a rotation.
    private val type get() = requireArguments().getSerializable("type") as AcquiredTypeEnum

    /**
     * Points to the parent fragment between onCreate and onDetach; outside that window it is null,
     * and clicks report nothing.
     */
    private var listener: OnAcquiredTypeSelected? = null
    /**
     * Guards onStart so the width is applied once for each view, even though onStart runs again
     * every time the dialog returns to the foreground.
     */
    private var isViewCreated = false
    override val layoutRes: Int = R.layout.fragment_acquired_type

    interface OnAcquiredTypeSelected {
        fun acquiredTypeSelected(type: AcquiredTypeEnum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a parent fragment that implements OnAcquiredTypeSelected. The cast
        // throws if the parent fragment is null or of another type.
        listener = parentFragment as OnAcquiredTypeSelected
        roundCorner = true
    }

    override fun onStart() {
        super.onStart()
        if(!isViewCreated) {
            isViewCreated = true
            // The width is set only when an activity is attached and the view has layout params;
            // otherwise nothing changes.
            activity?.let { act ->
                view?.layoutParams?.width = getScreenWidth(act, 0.8)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, AUCTION checks cbAcquiredTypeAuction. Any enum value not listed here falls
        // to the empty else branch and leaves every button unchecked.
        when(type) {
            AcquiredTypeEnum.GALLERY_OR_DEALER -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeGallery).isChecked = true
            }
            AcquiredTypeEnum.AUCTION -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeAuction).isChecked = true
            }
            AcquiredTypeEnum.ARTIST_STUDIO -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeArtist).isChecked = true
            }
            AcquiredTypeEnum.PRIVATE_SALE -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeSale).isChecked = true
            }
            AcquiredTypeEnum.OTHER -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeOther).isChecked = true
            }
            else -> {}
        }
        // Each radio button, and each matching row below, sends its fixed enum value rather than
        // reading the checked state, and then dismisses the dialog.
        requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeGallery).setOnClickListener {
            listener?.acquiredTypeSelected(GALLERY_OR_DEALER)
            dismiss()
        }
        requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeAuction).setOnClickListener {
            listener?.acquiredTypeSelected(AUCTION)
            dismiss()
        }
        requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeArtist).setOnClickListener {
            listener?.acquiredTypeSelected(ARTIST_STUDIO)
            dismiss()
        }
        requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeSale).setOnClickListener {
            listener?.acquiredTypeSelected(PRIVATE_SALE)
            dismiss()
        }
        requireView().findViewById<AppCompatRadioButton>(R.id.cbAcquiredTypeOther).setOnClickListener {
            listener?.acquiredTypeSelected(OTHER)
            dismiss()
        }
        // The row layouts repeat the radio handlers, so a tap anywhere in a row selects that type.
        requireView().findViewById<LinearLayout>(R.id.llAcquiredTypeGallery).setOnClickListener {
            listener?.acquiredTypeSelected(GALLERY_OR_DEALER)
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.llAcquiredTypeAuction).setOnClickListener {
            listener?.acquiredTypeSelected(AUCTION)
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.llAcquiredTypeArtist).setOnClickListener {
            listener?.acquiredTypeSelected(ARTIST_STUDIO)
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.llAcquiredTypeSale).setOnClickListener {
            listener?.acquiredTypeSelected(PRIVATE_SALE)
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.llAcquiredTypeOther).setOnClickListener {
            listener?.acquiredTypeSelected(OTHER)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag lets the next view created for this fragment receive its width in
        // onStart.
        isViewCreated = false
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the parent reference here means a callback that fires after detach skips
        // through the ?. call.
        listener = null
    }
}
