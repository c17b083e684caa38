/*
 * Shows Material snackbars either on a given view or, from a Context, on the Activity's content
 * view, and caps the message text at five lines. The plain and action variants catch and print any
 * exception, and the Context variants show nothing when the Context is not an Activity. The two
 * permission variants paint the bar red, and the denied one adds an action that opens this app's
 * system settings page.
 */
package com.galvavan.live.auction.app.presentation.ui.global.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.galvavan.live.auction.app.R
import com.google.android.material.snackbar.Snackbar

class SnackBarManager {
    
    
    companion object {
        
        /**
         * The snackbar's own text view is looked up each time by the Material library's id, and a
         * null lookup just skips the cap.
         */
        private const val MSG_MAX_LINES = 5


        fun show(context: Context, msg: String?, length: Int) {
            // Null or empty messages produce no snackbar at all.
            if (msg.isNullOrEmpty()) return
            try {
                // Only an Activity context yields a root view; any other context leaves view null
                // and makes the call a no-op.
                val view = (context as? Activity)?.window?.decorView?.findViewById(android.R.id.content) as View?
                view?.let {
                    val snack = Snackbar.make(it, msg, length)
                    val snackbarLayout = snack.view
                    val snackTextView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
                    snackTextView?.maxLines = MSG_MAX_LINES
                    snack.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun show(view: View, msg: String?, length: Int) {
            if (msg.isNullOrEmpty()) return
            try {
                val snack = Snackbar.make(view, msg, length)
                val snackbarLayout = snack.view
                val snackTextView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
                snackTextView?.maxLines = MSG_MAX_LINES
                snack.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun showPermissionDeniedSnack(context: Context?, view: View?, message: String) {
            // An explicit view wins; otherwise this falls back to the Activity's content view, so
            // at least one of the two must be supplied.
            val targetView = view ?: (context as? Activity)?.window?.decorView?.findViewById<View>(android.R.id.content)!!

            val snackbar = Snackbar.make(targetView, message, Snackbar.LENGTH_LONG)

            val snackbarLayout = snackbar.view
            val snackTextView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
            snackTextView?.maxLines = MSG_MAX_LINES

            snackbar.setBackgroundTint(Color.RED)
            snackbar.setActionTextColor(Color.WHITE)
            // The action builds an app-details settings intent for this package and reads the
            // package name from context, so context is needed here even when view is given.
            snackbar.setAction(R.string.permission_action_settings) {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context!!.packageName, null)
                }
                context!!.startActivity(intent)
            }
            snackbar.show()
        }

        /**
         * Same red, long snackbar as the denied variant but with no action, so context is only
         * used to find a view.
         */
        fun showPermissionExplanationSnack(context: Context?, view: View?, message: String) {
            val targetView = view ?: (context as? Activity)?.window?.decorView?.findViewById<View>(android.R.id.content)!!

            val snackbar = Snackbar.make(targetView, message, Snackbar.LENGTH_LONG)

            val snackbarLayout = snackbar.view
            val snackTextView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
            snackTextView?.maxLines = MSG_MAX_LINES

            snackbar.setBackgroundTint(Color.RED)
            snackbar.show()
        }

        /**
         * Shows the message with one action button on the given view; unlike show, it has no
         * empty-message check.
         */
        fun showWithAction(
            view: View,
            msg: String,
            length: Int,
            actionMsg: String,
            onClickListener: View.OnClickListener
        ) {
            try {
                val snack = Snackbar.make(view, msg, length)
                snack.setAction(actionMsg, onClickListener)

                val snackbarLayout = snack.view
                val snackTextView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
                snackTextView?.maxLines = MSG_MAX_LINES

                snack.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Context variant of showWithAction; the listener may be null and is passed straight to
         * setAction.
         */
        fun showWithAction(
            context: Context,
            msg: String,
            length: Int,
            actionMsg: String,
            onClickListener: View.OnClickListener?
        ) {
            try {
                val view = (context as? Activity)?.window?.decorView?.findViewById(android.R.id.content) as View?
                view?.let {
                    val snack = Snackbar.make(it, msg, length)

                    val snackbarLayout = snack.view
                    val snackTextView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
                    snackTextView?.maxLines = MSG_MAX_LINES

                    snack.setAction(actionMsg, onClickListener)
                    snack.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

}
