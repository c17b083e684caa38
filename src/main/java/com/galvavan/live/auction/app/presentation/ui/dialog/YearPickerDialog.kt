/*
 * Lets the user pick a year from 1000 to 2100 on a wheel and reports the choice to the parent
 * fragment. newInstance stores the starting year in the arguments, and onCreate binds the parent
 * as the Listener. onViewCreated shows that year and moves the wheel to it. The OK button, the
 * Cancel button and a system cancel each call the listener, and onDetach drops it, so a click
 * after that reports nothing.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.YearPickerAdapter
import com.galvavan.live.auction.app.presentation.ui.global.view.wheel_picker.WheelPicker
import com.google.android.material.button.MaterialButton

class YearPickerDialog : BaseDialogFragment() {

    override val layoutRes: Int = R.layout.fragment_year_picker
    /**
     * Throws when there are no arguments. If the arguments exist but lack ARG_YEAR, getInt yields
     * 0, which lies outside the wheel's range.
     */
    private val year: Int get() = arguments?.getInt(ARG_YEAR) ?: throw NullPointerException("Arguments must be not null!")

    /**
     * The range is inclusive, giving 1101 entries.
     */
    private var adapter = YearPickerAdapter((1000.. 2100).toMutableList())

    private var isViewCreated = false


    interface Listener {
        fun yearPickerSelected(year: Int)
        fun yearPickerCancel()
    }


    private var listener: Listener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog must be shown as a child of a fragment that implements Listener; otherwise
        // this cast throws, and it also throws when there is no parent.
        listener = parentFragment as Listener
        roundCorner = false
    }

    override fun onStart() {
        super.onStart()
        if (!isViewCreated) {
            isViewCreated = true
            activity?.let {
                view?.layoutParams?.width = it.getScreenWidth(0.8)
                // The view is sized once per view to 0.8 of the screen width and 0.7 of the screen
                // height.
                view?.layoutParams?.height = it.getScreenHeight(0.7)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvYearPickerSelectedYear).text = year.toString()

        requireView().findViewById<WheelPicker>(R.id.wpYearPickerYearSelector).apply {
            setWheelItemCount(6)
            setAdapter(this@YearPickerDialog.adapter)
            minValue = this@YearPickerDialog.adapter.minIndex
            maxValue = this@YearPickerDialog.adapter.maxIndex
            value = year.toString()
        }

        requireView().findViewById<MaterialButton>(R.id.btnYearPickerOk).setOnClickListener {
            // The wheel's current item is parsed with toInt() into the year that the parent
            // receives.
            listener?.yearPickerSelected(requireView().findViewById<WheelPicker>(R.id.wpYearPickerYearSelector).currentItem.toInt())
        }

        requireView().findViewById<MaterialButton>(R.id.btnYearPickerCancel).setOnClickListener {
            listener?.yearPickerCancel()
        }
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or an outside tap lands here, so the parent gets yearPickerCancel both from
        // this path and from the Cancel button.
        listener?.yearPickerCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        private const val ARG_YEAR = "arg year"

        fun newInstance(year: Int) = YearPickerDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_YEAR, year)
            }
        }
    }

}
