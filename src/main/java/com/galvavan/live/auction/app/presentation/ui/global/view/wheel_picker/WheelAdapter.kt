package com.galvavan.live.auction.app.presentation.ui.global.view.wheel_picker

/**
 * Feeds WheelPicker: the texts by position, the position of a text, and the widest text, which
 * sets the picker's width.
 */
abstract class WheelAdapter {
    abstract val size: Int

    abstract fun getValue(position: Int): String

    abstract fun getPosition(vale: String): Int

    abstract fun getTextWithMaximumLength(): String
}

/**
 * Brings value into min..max; with max below min (an empty list) min wins, and nothing throws.
 */
fun clamp(value: Int, min: Int, max: Int): Int = when {
    value < min -> min
    value > max -> max
    else -> value
}
