/*
 * Shows a modal alert with an optional title, description and up to three buttons, each hidden
 * when its text is null or empty. The constructor copies the texts into the fragment arguments,
 * and the private getters read them back when onViewCreated fills the view. A button click first
 * runs that button's listener, if one was given, and then dismisses the dialog. onStart sizes the
 * dialog to a share of the screen width once per view, and onDestroyView resets the flag that
 * guards this.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.color
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment
import com.google.android.material.button.MaterialButton

class LiveArtAlertDialog(
    title: String? = null,
    description: String? = null,
    positiveBtnText: String? = null,
    negativeBtnText: String? = null,
    neutralBtnText: String? = null,
    private val positiveBtnListener: View.OnClickListener? = null,
    private val negativeBtnListener: View.OnClickListener? = null,
    private val neutralBtnListener: View.OnClickListener? = null
) : BaseDialogFragment() {

    // The texts are kept in the arguments, so the fragment manager rebuilds the dialog with them
    // after a rotation. A listener cannot be kept there: a rebuilt dialog's buttons only close it.
    init {
        arguments = Bundle().apply {
            putString("title", title)
            putString("description", description)
            putString("positiveBtnText", positiveBtnText)
            putString("negativeBtnText", negativeBtnText)
            putString("neutralBtnText", neutralBtnText)
        }
    }

    /**
     * Each getter reads the Bundle on every access instead of caching, so the values always match
     * the arguments the dialog was created or restored with.
     */
    private val title get() = requireArguments().getString("title")
    private val description get() = requireArguments().getString("description")
    private val positiveBtnText get() = requireArguments().getString("positiveBtnText")
    private val negativeBtnText get() = requireArguments().getString("negativeBtnText")
    private val neutralBtnText get() = requireArguments().getString("neutralBtnText")

    override val layoutRes: Int = R.layout.fragment_alert_dialog

    /**
     * Becomes true once onStart has sized the current view, so later onStart calls, such as on
     * returning from the background, leave the size alone.
     */
    private var isViewCreated = false

    override fun onStart() {
        super.onStart()
        if(!isViewCreated) {
            isViewCreated = true
            activity?.let {
                // The width is 0.8 of the value getScreenWidth gives for the activity; nothing is
                // set while the dialog has no activity, view or layout params.
                view?.layoutParams?.width = it.getScreenWidth(0.8)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llAlertDialogContent).setBackgroundColor(context?.color(android.R.color.white)!!)

        // The five blocks below follow one rule: null or empty text sets the view to GONE so it
        // takes no space, otherwise the text is set and the view made visible. For example, a
        // dialog built only with positiveBtnText = "OK" shows just that one button.
        if (title.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvAlertDialogTitle).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvAlertDialogTitle).text = title
            requireView().findViewById<TextView>(R.id.tvAlertDialogTitle).visibility = View.VISIBLE
        }

        if (description.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvAlertDialogDescription).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvAlertDialogDescription).text = description
            requireView().findViewById<TextView>(R.id.tvAlertDialogDescription).visibility = View.VISIBLE
        }

        if (positiveBtnText.isNullOrEmpty()) {
            requireView().findViewById<MaterialButton>(R.id.btnAlertDialogPositive).visibility = View.GONE
        } else {
            requireView().findViewById<MaterialButton>(R.id.btnAlertDialogPositive).text = positiveBtnText
            requireView().findViewById<MaterialButton>(R.id.btnAlertDialogPositive).visibility = View.VISIBLE
        }


        if (neutralBtnText.isNullOrEmpty()) {
            requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNeutral).visibility = View.GONE
        } else {
            requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNeutral).text = neutralBtnText
            requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNeutral).visibility = View.VISIBLE
        }


        if (negativeBtnText.isNullOrEmpty()) {
            requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNegative).visibility = View.GONE
        } else {
            requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNegative).text = negativeBtnText
            requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNegative).visibility = View.VISIBLE
        }


        // The listener receives the clicked button as its view and runs before dismiss(), so the
        // dialog is still showing while it works; without a listener the click only dismisses.
        requireView().findViewById<MaterialButton>(R.id.btnAlertDialogPositive).setOnClickListener {
            positiveBtnListener?.onClick(requireView().findViewById<MaterialButton>(R.id.btnAlertDialogPositive))
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNeutral).setOnClickListener {
            neutralBtnListener?.onClick(requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNeutral))
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNegative).setOnClickListener {
            negativeBtnListener?.onClick(requireView().findViewById<MaterialButton>(R.id.btnAlertDialogNegative))
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the next view created for this fragment is sized again in onStart.
        isViewCreated = false
    }
}
