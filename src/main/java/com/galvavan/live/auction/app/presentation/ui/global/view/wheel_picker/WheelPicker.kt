/*
 * Custom View that draws adapter texts in a vertical column around a middle row and lets the user
 * drag through them. position is the current index; every setter keeps it within
 * minValue..maxValue through clamp. scrollOffset holds the drag distance not yet turned into whole
 * rows. onMeasure sizes the view from the widest text and wheelItemCount. onDraw paints the rows
 * around position, shifted by scrollOffset, and onTouchEvent turns drags into position steps. The
 * bounds are not read from the adapter, and maxValue starts at 0, so only the first item is
 * reachable until it is raised.
 */
package com.galvavan.live.auction.app.presentation.ui.global.view.wheel_picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A vertical wheel of texts from a WheelAdapter. The middle row is the current item; dragging
 * moves the rows and, on release, the wheel settles on the row nearest the middle.
 */
class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var adapter: WheelAdapter? = null
    /**
     * itemHeight divides the view's actual height by this count.
     */
    private var wheelItemCount = 3
    private var position = 0
    /**
     * Pixels of drag not yet counted as whole rows; it stays within half a row except at either
     * end.
     */
    private var scrollOffset = 0f
    private var lastY = 0f

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 18 * resources.displayMetrics.scaledDensity
        color = Color.GRAY
    }
    /**
     * A copy of textPaint keeps the same size and alignment, so the middle row lines up with the
     * others.
     */
    private val selectedTextPaint = Paint(textPaint).apply {
        color = Color.BLACK
        isFakeBoldText = true
    }

    /**
     * Changing either bound re-clamps position; with max below min, clamp returns min.
     */
    var minValue: Int = 0
        set(value) {
            field = value
            position = clamp(position, minValue, maxValue)
            invalidate()
        }

    var maxValue: Int = 0
        set(value) {
            field = value
            position = clamp(position, minValue, maxValue)
            invalidate()
        }

    /**
     * The text of the current item; setting a text moves the wheel to it.
     */
    var value: String
        get() = currentItem
        set(value) {
            // Whatever index the adapter returns for the text is clamped; with no adapter, 0 is
            // clamped instead.
            position = clamp(adapter?.getPosition(value) ?: 0, minValue, maxValue)
            scrollOffset = 0f
            invalidate()
        }

    val currentItem: String
        get() = adapter?.getValue(position) ?: ""

    /**
     * The measured height depends on the row count, so the layout must be redone.
     */
    fun setWheelItemCount(count: Int) {
        wheelItemCount = count
        requestLayout()
    }

    fun setAdapter(adapter: WheelAdapter) {
        this.adapter = adapter
        position = clamp(position, minValue, maxValue)
        requestLayout()
        invalidate()
    }

    private val itemHeight: Float
        get() = height.toFloat() / wheelItemCount

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widest = selectedTextPaint.measureText(adapter?.getTextWithMaximumLength() ?: "")
        // Each row asks for twice the font spacing: with 3 rows and a spacing of 20 px, the wanted
        // height is 120 plus padding.
        val rowHeight = selectedTextPaint.fontSpacing * 2
        setMeasuredDimension(
            resolveSize((widest + paddingLeft + paddingRight).roundToInt(), widthMeasureSpec),
            resolveSize((rowHeight * wheelItemCount).roundToInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val adapter = adapter ?: return
        val centerX = width / 2f
        val centerY = height / 2f
        // One row past each visible edge is drawn, so a row entering during a drag is already
        // painted: with 3 rows, half is 2 and shifts run from -2 to 2.
        val half = wheelItemCount / 2 + 1
        for (shift in -half..half) {
            val itemPosition = position + shift
            if (itemPosition < minValue || itemPosition > maxValue) continue
            val paint = if (shift == 0) selectedTextPaint else textPaint
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down and centres the glyphs on the row's centre line.
            val baseline = centerY + shift * itemHeight + scrollOffset - (paint.ascent() + paint.descent()) / 2
            canvas.drawText(adapter.getValue(itemPosition), centerX, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before layout the height is 0, so itemHeight is 0 and no drag can be measured in rows;
        // the touch is not taken.
        if (adapter == null || itemHeight == 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // Stops a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                scrollOffset += event.y - lastY
                lastY = event.y
                // Dragging down brings earlier items to the middle.
                while (scrollOffset > itemHeight / 2 && position > minValue) {
                    position--
                    scrollOffset -= itemHeight
                }
                // With itemHeight 40, an upward drag of 50 gives an offset of -50; one step makes
                // position +1 and the offset -10. At maxValue the loop stops and the offset keeps
                // growing.
                while (scrollOffset < -itemHeight / 2 && position < maxValue) {
                    position++
                    scrollOffset += itemHeight
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release snaps straight to the current position by dropping the leftover offset,
                // with no animation.
                scrollOffset = 0f
                invalidate()
                // Only a lift counts as a click, which lets click listeners and accessibility see
                // the gesture; a cancel does not.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
