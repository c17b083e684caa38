/*
 * First step of password recovery: the user types an email address and submits it to
 * RecoveryPasswordPresenter. Edits in the field ask the presenter to clear its error. The sign-in
 * link, the close icon and the system back are also forwarded. The presenter answers with a field
 * error, error dialogs and full-screen progress, and through finishActivity it ends the host
 * activity.
 */
package com.galvavan.live.auction.app.presentation.ui.recovery.recovery_password

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.keyboard
import com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_password.RecoveryPasswordPresenter
import com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_password.RecoveryPasswordView
import com.galvavan.live.auction.app.presentation.ui.dialog.LiveArtAlertDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RecoveryPasswordFragment : BaseFragment(R.layout.fragment_recovery_password), RecoveryPasswordView {

    @InjectPresenter
    lateinit var presenter: RecoveryPasswordPresenter

    @ProvidePresenter
    fun providePresenter(): RecoveryPasswordPresenter = scope.getInstance(RecoveryPasswordPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etEmail = view.findViewById<TextInputEditText>(R.id.etRecoveryPasswordEmail)
        etEmail.doAfterTextChanged { presenter.removeEmailErrorWhileEnter() }
        view.findViewById<View>(R.id.btnRecoveryPassword).setOnClickListener {
            // The email is read when the button is tapped and passed as typed, untrimmed and
            // possibly empty.
            presenter.onRecoveryPasswordClicked(etEmail.text.toString())
        }
        view.findViewById<View>(R.id.tvRecoveryPasswordSignIn).setOnClickListener { presenter.onSignInClicked() }
        view.findViewById<View>(R.id.ivRecoveryPasswordClose).setOnClickListener { presenter.onClosedClicked() }
    }

    override fun onBackClicked() = presenter.onBackPressed()

    override fun hideKeyboard() {
        // Uses the keyboard extension on the host activity; nothing happens while the fragment is
        // detached.
        activity?.keyboard(false)
    }

    override fun showErrorDialog(title: String?, message: String?) {
        // Shown on childFragmentManager, so the dialog belongs to this fragment and is tagged
        // ERROR_DIALOG_TAG.
        LiveArtAlertDialog(title, message, getString(android.R.string.ok))
            .show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    override fun showFullScreenProgress(show: Boolean) = showFullScreenProgressDialog(show)

    override fun showEmailError(message: String?) {
        // Passing null removes the error text from the email field.
        requireView().findViewById<TextInputLayout>(R.id.tilRecoveryPasswordEmail).error = message
    }

    override fun finishActivity() {
        // Closes the whole host activity, not just this screen.
        activity?.finish()
    }

    companion object {
        private const val ERROR_DIALOG_TAG = "error_dialog_tag"
    }
}

class `RecoveryPasswordFragment$$PresentersBinder` :
    PresenterFieldBinder<RecoveryPasswordFragment, RecoveryPasswordPresenter>(
        RecoveryPasswordPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
