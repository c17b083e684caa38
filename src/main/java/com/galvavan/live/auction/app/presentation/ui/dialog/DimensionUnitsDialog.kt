/*
 * Shows a dialog where the user picks inches, centimetres or millimetres, and reports the pick to
 * the parent fragment. The starting unit comes from the arguments and checks the matching radio
 * button in onViewCreated. Tapping either a row or its radio button calls the parent's
 * dimensionUnitSelected and dismisses. onCreate needs a parent fragment that implements
 * OnDimensionUnitSelected, onStart sets the width once per created view, and onDetach drops the
 * listener so late clicks go nowhere.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment
import type.UnitsEnum

/**
 * The unit given here decides which radio button starts checked. It is kept in the arguments, so
 * the fragment manager can rebuild the dialog after a rotation.
 */
class DimensionUnitsDialog() : BaseDialogFragment() {

    /**
     * Show the dialog through this constructor; the no-argument one is for the fragment manager,
     * and a dialog made with it alone has no arguments, so reading unit throws.
     */
    constructor(unit: UnitsEnum) : this() {
        arguments = Bundle().apply { putSerializable("unit", unit) }
    }

    /**
     * Read from the arguments on each access instead of being cached, so it survives the fragment
     * being rebuilt.
     */
    private val unit get() = requireArguments().getSerializable("unit") as UnitsEnum

    override val layoutRes: Int = R.layout.fragment_dimension_unit

    private var listener: OnDimensionUnitSelected? = null

    /**
     * Guards onStart so the width is set once per view; onDestroyView clears it for the next view.
     */
    private var isViewCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if there is no parent fragment or the parent does not implement
        // OnDimensionUnitSelected, so show this from such a fragment's child fragment manager.
        listener = parentFragment as OnDimensionUnitSelected
        roundCorner = true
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

        // For example, CM checks cbDimensionUnitCm; any other enum value falls to else and leaves
        // every button unchecked.
        when (unit) {
            UnitsEnum.INCHES -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbDimensionUnitIn).isChecked =
                    true
            }
            UnitsEnum.CM -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbDimensionUnitCm).isChecked =
                    true
            }
            UnitsEnum.MM -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.cbDimensionUnitMm).isChecked =
                    true
            }
            else -> Unit
        }

        requireView().findViewById<LinearLayout>(R.id.llDimensionUnitIn).setOnClickListener {
            listener?.dimensionUnitSelected(UnitsEnum.INCHES)
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.llDimensionUnitCm).setOnClickListener {
            listener?.dimensionUnitSelected(UnitsEnum.CM)
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.llDimensionUnitMm).setOnClickListener {
            listener?.dimensionUnitSelected(UnitsEnum.MM)
            dismiss()
        }

        requireView().findViewById<AppCompatRadioButton>(R.id.cbDimensionUnitIn).setOnClickListener {
            listener?.dimensionUnitSelected(UnitsEnum.INCHES)
            dismiss()
        }

        requireView().findViewById<AppCompatRadioButton>(R.id.cbDimensionUnitCm).setOnClickListener {
            listener?.dimensionUnitSelected(UnitsEnum.CM)
            dismiss()
        }

        requireView().findViewById<AppCompatRadioButton>(R.id.cbDimensionUnitMm).setOnClickListener {
            listener?.dimensionUnitSelected(UnitsEnum.MM)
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

    interface OnDimensionUnitSelected {
        fun dimensionUnitSelected(unit: UnitsEnum)
    }
}
