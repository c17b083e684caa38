package com.galvavan.live.auction.app.presentation.ui.global.view.radiogroup

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A button of WithoutCheckmarkRadioGroup: the group sets isSelected, and the button's background
 * and text colour selectors show the chosen one, with no check mark drawn.
 */
open class BaseCustomRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
    }
}
