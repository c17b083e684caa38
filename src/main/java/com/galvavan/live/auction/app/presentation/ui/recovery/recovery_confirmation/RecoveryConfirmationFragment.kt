/*
 * Second step of password recovery: the user enters a confirmation code and a new password and
 * submits both to RecoveryConfirmationPresenter. The presenter answers through the view methods
 * with field errors on the two TextInputLayouts, a general error line, a full-screen progress
 * dialog and alert dialogs. Typing in either field asks the presenter to clear that field's error.
 * Both cancelling and closing the success dialog go to presenter.onConfirmationCancel.
 */
package com.galvavan.live.auction.app.presentation.ui.recovery.recovery_confirmation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.keyboard
import com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_confirmation.RecoveryConfirmationPresenter
import com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_confirmation.RecoveryConfirmationView
import com.galvavan.live.auction.app.presentation.ui.dialog.LiveArtAlertDialog
import com.galvavan.live.auction.app.presentation.ui.dialog.listener.ConfirmationListener
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RecoveryConfirmationFragment : BaseFragment(R.layout.fragment_recovery_confirmation), RecoveryConfirmationView,
    ConfirmationListener {

    @InjectPresenter
    lateinit var presenter: RecoveryConfirmationPresenter

    @ProvidePresenter
    fun providePresenter(): RecoveryConfirmationPresenter = scope.getInstance(RecoveryConfirmationPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etCode = view.findViewById<TextInputEditText>(R.id.etRecoveryConfirmationCode)
        val etPassword = view.findViewById<TextInputEditText>(R.id.etRecoveryConfirmationPassword)
        // Each edit, including the first keystroke after an error, asks the presenter to clear the
        // code field's error.
        etCode.doAfterTextChanged { presenter.removeConfirmationCodeErrorWhileEnter() }
        etPassword.doAfterTextChanged { presenter.removePasswordErrorWhileEnter() }
        view.findViewById<View>(R.id.btnRecoveryConfirmation).setOnClickListener {
            // Both values are read at click time, so the presenter gets the current text as typed,
            // possibly empty; no check happens here.
            presenter.onRecoveryConfirmationClicked(etCode.text.toString(), etPassword.text.toString())
        }
        view.findViewById<View>(R.id.ivRecoveryConfirmationClose).setOnClickListener { presenter.onClosedClicked() }
    }

    override fun onBackClicked() = presenter.onBackPressed()

    override fun onConfirmationCancel() = presenter.onConfirmationCancel()

    override fun showFullScreenProgress(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * GONE rather than INVISIBLE, so the error line takes no space when hidden.
     */
    override fun showGeneralError(show: Boolean) {
        requireView().findViewById<TextView>(R.id.tvRecoveryConfirmationGeneralError).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun hideKeyboard() {
        // activity is null when the fragment is detached, and the call is then skipped.
        activity?.keyboard(false)
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun showConfirmationCodeError(message: String?) {
        // A null message clears the error under the field.
        requireView().findViewById<TextInputLayout>(R.id.tilRecoveryConfirmationCode).error = message
    }

    override fun showNewPasswordError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.tilRecoveryConfirmationPassword).error = message
    }

    override fun showErrorDialog(title: String?, message: String?) {
        // Every dialog from this screen is shown on childFragmentManager under the same tag.
        LiveArtAlertDialog(title, message, getString(android.R.string.ok))
            .show(childFragmentManager, DIALOG_TAG)
    }

    /**
     * The password is changed: closing the message goes on to sign in.
     */
    override fun showConfirmation(title: String?, message: String?) {
        // The OK button runs the same path as a cancel, so the presenter handles both alike.
        LiveArtAlertDialog(title, message, getString(android.R.string.ok), positiveBtnListener = View.OnClickListener {
            onConfirmationCancel()
        }).show(childFragmentManager, DIALOG_TAG)
    }

    companion object {
        private const val DIALOG_TAG = "dialog_tag"
    }
}

class `RecoveryConfirmationFragment$$PresentersBinder` :
    PresenterFieldBinder<RecoveryConfirmationFragment, RecoveryConfirmationPresenter>(
        RecoveryConfirmationPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
