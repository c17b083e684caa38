/*
 * Makes a ConstraintLayout act as a single-choice group by using each BaseCustomRadioButton's
 * selected state rather than a checked state. Buttons are wired as they are added. A click selects
 * that button and clears every other button child, and only after that is the group's listener
 * told. setButtonSelected changes the selection without notifying anyone.
 */
package com.galvavan.live.auction.app.presentation.ui.global.view.radiogroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

class WithoutCheckmarkRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onClickListener: OnRadioButtonListener? = null

    fun setOnClickListener(onClickListener: OnRadioButtonListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Every addView overload, XML inflation included, ends here, so each direct button child gets
     * the click wiring; a later setOnClickListener on that child replaces it.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is BaseCustomRadioButton) {
            child.setOnClickListener { view ->
                changeButtonSelectState(child)
                initOnClickListener(child)
            }
        }
        super.addView(child, index, params)
    }

    private fun changeButtonSelectState(selectedButton: BaseCustomRadioButton) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is BaseCustomRadioButton) {
                if (child == selectedButton)
                    child.isSelected = true
                else
                    child.isSelected = false
            }
        }
    }

    private fun initOnClickListener(selectedButton: View) {
        onClickListener?.onClick(selectedButton)
    }

    fun setButtonSelected(id: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is BaseCustomRadioButton) {
                child.isSelected = child.id == id
            }
        }
    }

}
