/*
 * Supplies a wheel picker with years as text, mapping positions to list indices in both
 * directions.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import com.galvavan.live.auction.app.presentation.ui.global.view.wheel_picker.WheelAdapter
import com.galvavan.live.auction.app.presentation.ui.global.view.wheel_picker.clamp

class YearPickerAdapter(
    var years: List<Int> = ArrayList()
) : WheelAdapter() {
    val minIndex: Int
        get() = 0

    val maxIndex: Int
        get() = size - 1

    override val size: Int
        get() = years.size

    override fun getValue(position: Int): String {
        // Positions outside the list give an empty string; with an empty list maxIndex is -1, so
        // every position does.
        return if (position in (minIndex..maxIndex)) years[position].toString() else ""
    }

    override fun getPosition(vale: String): Int {
        // A year not in the list gives indexOf -1 before clamp is applied, and a non-numeric
        // string throws NumberFormatException from toInt.
        return clamp(years.indexOf(vale.toInt()), minIndex, maxIndex)
    }

    override fun getTextWithMaximumLength(): String {
        return ""
    }
}
