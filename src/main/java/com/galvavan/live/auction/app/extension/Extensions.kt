/*
 * Collects app-wide helpers for navigation, number formatting, window styling, the soft keyboard
 * and input checks. The Activity and Dialog styling entry points both route into a private Window
 * function that rewrites layout flags, clears translucent status and applies bar colors.
 */
package com.galvavan.live.auction.app.extension

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes

import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen as AppScreen
import com.galvavan.live.auction.app.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern

/**
 * BackTo(null) unwinds to the root, then Replace swaps the root for the given screen, leaving it
 * as the only entry.
 */
fun Navigator.setLaunchScreen(screen: AppScreen) {
    applyCommands(arrayOf<Command>(BackTo(null), Replace(screen)))
}

fun Any.objectScopeName(): String = "${javaClass.simpleName}_${hashCode()}"

/**
 * Always uses a comma as the grouping symbol in groups of three, whatever the locale, so 1234567
 * becomes "1,234,567".
 */
fun Int.addDigitsGroupSeparator(): String {
    val differentSymbols = DecimalFormatSymbols()
    differentSymbols.groupingSeparator = ','
    val formatter = DecimalFormat()
    formatter.decimalFormatSymbols = differentSymbols
    formatter.groupingSize = 3
    return formatter.format(this)
}

fun Activity.setTranslucentStatus() {
    window.setTranslucentStatus(
        R.color.translucent_status_bar_mask,
        R.color.translucent_navigation_bar_mask,
        true
    )
}

/**
 * If the dialog has no window yet, nothing is changed and null is returned.
 */
fun Dialog.setTranslucentStatus(
    @ColorRes statusBarColorRes: Int = android.R.color.transparent,
    @ColorRes navigationBarColorRes: Int = android.R.color.transparent,
    lightNavigationBar: Boolean = false
) = window?.setTranslucentStatus(statusBarColorRes, navigationBarColorRes, lightNavigationBar)

private fun Window.setTranslucentStatus(
    @ColorRes statusBarColorRes: Int,
    @ColorRes navigationBarColorRes: Int,
    lightNavigationBar: Boolean
) {
    // Assigning, not or-ing, drops any earlier UI visibility flags while letting content draw
    // behind the navigation bar.
    decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    // The light navigation bar flag exists only from API 26.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && lightNavigationBar)
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

    // Translucent status must be cleared for the solid statusBarColor set below to take effect.
    setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
    statusBarColor = context.color(statusBarColorRes)
    navigationBarColor = context.color(navigationBarColorRes)
}

fun Activity.setTranslucentStatusBar() {
    window.setTranslucentStatusBar(R.color.translucent_status_bar_mask)
}

private fun Window.setTranslucentStatusBar(
    @ColorRes statusBarColorRes: Int
) {
    statusBarColor = context.color(statusBarColorRes)
}

/**
 * Attributes are read, edited and assigned back, because the window applies layout changes only on
 * assignment.
 */
private fun Window.setWindowFlag(bits: Int, on: Boolean) {
    val layoutParams = attributes
    if (on) layoutParams.flags = layoutParams.flags or bits
    else layoutParams.flags = layoutParams.flags and bits.inv()
    attributes = layoutParams
}

/**
 * Does nothing and returns false when no view has focus; otherwise returns the InputMethodManager
 * result, targeting the given view or else the focused one.
 */
fun Activity.keyboard(show: Boolean, view: View? = null): Boolean {
    val focusedView = currentFocus
    return if (focusedView != null) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            inputMethodManager.showSoftInput(view ?: focusedView, InputMethodManager.SHOW_IMPLICIT)
        } else {
            val windowToken = view?.windowToken ?: focusedView.windowToken
            inputMethodManager.hideSoftInputFromWindow(
                windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    } else {
        false
    }
}

/**
 * Empty strings are rejected before the platform email pattern runs.
 */
fun String.isEmailValid(): Boolean = this.isNotEmpty()
        && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Requires eight or more characters with at least one lowercase letter and one digit, so
 * "abcdefg1" passes and "ABCDEFG1" fails.
 */
fun String.isPasswordValid(): Boolean {
    val pattern = Pattern.compile("^(?=.*[a-z])(?=.*[0-9]).{8,}$")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}
