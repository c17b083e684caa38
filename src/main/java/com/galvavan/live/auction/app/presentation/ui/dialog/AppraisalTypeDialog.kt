/*
 * Shows a dialog for choosing one of four appraisal types and reports the choice back to its
 * parent fragment. When the view is created, the button for the type the dialog was built with is
 * checked, so the current choice shows on open. The parent is bound as the listener in onCreate,
 * so the dialog must be shown as a child of a fragment that implements OnAppraisalTypeSelected.
 * Each tap sends one enum value and then dismisses the dialog. The listener is cleared on detach.
 * The width change in onStart runs once per created view, guarded by a flag that onDestroyView
 * resets.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRadioButton

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment

class AppraisalTypeDialog() : BaseDialogFragment() {

    /**
     * Build the dialog with this constructor. One made through the empty constructor has no
     * arguments, so reading type would fail in requireArguments.
     */
    constructor(type: CollectableAppraisalTypeEnum) : this() {
        arguments = Bundle().apply { putSerializable("type", type) }
    }

    // Kept in the arguments, so the fragment manager can rebuild the dialog after a rotation.
    private val type get() = requireArguments().getSerializable("type") as CollectableAppraisalTypeEnum

    override val layoutRes: Int
        get() = R.layout.fragment_appraisal_type

    /**
     * True once the width has been applied to the current view. onStart can run several times for
     * one view, for example when the screen comes back from the background.
     */
    private var isViewCreated: Boolean = false
    private var listener: OnAppraisalTypeSelected? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = parentFragment as OnAppraisalTypeSelected
        roundCorner = true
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
        // Checks the button that matches the incoming type. A type outside these four branches
        // leaves every button unchecked.
        when (type) {
            CollectableAppraisalTypeEnum.INSURANCE -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbAppraisalTypeInsurance)
                    .isChecked = true
            }
            CollectableAppraisalTypeEnum.AUCTION -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbAppraisalTypeAuction)
                    .isChecked = true
            }
            CollectableAppraisalTypeEnum.RESALE -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbAppraisalTypeSale).isChecked =
                    true
            }
            CollectableAppraisalTypeEnum.DONATION -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbAppraisalTypeDonation)
                    .isChecked = true
            }
            else -> {

            }
        }

        // A radio button and its row report the same value, so the whole row is a tap target. For
        // example, tapping either llAppraisalTypeSale or cbAppraisalTypeSale calls
        // appraisalTypeSelected(RESALE) and closes the dialog. Because the dialog closes at once,
        // the checked state is never read back.
        requireView().findViewById<AppCompatRadioButton>(R.id.cbAppraisalTypeInsurance)
            .setOnClickListener {
                listener?.appraisalTypeSelected(CollectableAppraisalTypeEnum.INSURANCE)
                dismiss()
            }

        requireView().findViewById<AppCompatRadioButton>(R.id.cbAppraisalTypeAuction)
            .setOnClickListener {
                listener?.appraisalTypeSelected(CollectableAppraisalTypeEnum.AUCTION)
                dismiss()
            }

        requireView().findViewById<AppCompatRadioButton>(R.id.cbAppraisalTypeDonation)
            .setOnClickListener {
                listener?.appraisalTypeSelected(CollectableAppraisalTypeEnum.DONATION)
                dismiss()
            }

        requireView().findViewById<AppCompatRadioButton>(R.id.cbAppraisalTypeSale)
            .setOnClickListener {
                listener?.appraisalTypeSelected(CollectableAppraisalTypeEnum.RESALE)
                dismiss()
            }

        requireView().findViewById<LinearLayout>(R.id.llAppraisalTypeInsurance).setOnClickListener {
            listener?.appraisalTypeSelected(CollectableAppraisalTypeEnum.INSURANCE)
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.llAppraisalTypeAuction).setOnClickListener {
            listener?.appraisalTypeSelected(CollectableAppraisalTypeEnum.AUCTION)
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.llAppraisalTypeDonation).setOnClickListener {
            listener?.appraisalTypeSelected(CollectableAppraisalTypeEnum.DONATION)
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.llAppraisalTypeSale).setOnClickListener {
            listener?.appraisalTypeSelected(CollectableAppraisalTypeEnum.RESALE)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that a recreated view gets its width set again in the next onStart.
        isViewCreated = false
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so that a click arriving after detach no longer reaches the old parent fragment.
        listener = null
    }

    interface OnAppraisalTypeSelected {
        fun appraisalTypeSelected(type: CollectableAppraisalTypeEnum)
    }
}
