/*
 * Sign-in form that hands the email and password to the presenter and shows what the presenter
 * sends back: field errors, a general error line, an error dialog or a full-screen progress. Each
 * field is checked when it loses focus, and its error is cleared while the user types. The sign-in
 * button sends both current texts. The three social buttons get listeners built with this
 * fragment.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_in.sign_in

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.keyboard
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_in.SignInPresenter
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_in.SignInView
import com.galvavan.live.auction.app.presentation.ui.dialog.LiveArtAlertDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SignInFragment : BaseFragment(R.layout.fragment_sign_in), SignInView {

    @InjectPresenter
    lateinit var presenter: SignInPresenter

    @ProvidePresenter
    fun providePresenter(): SignInPresenter = scope.getInstance(SignInPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etEmail = view.findViewById<TextInputEditText>(R.id.etSignInEmail)
        val etPassword = view.findViewById<TextInputEditText>(R.id.etSignInPassword)
        // Every edit asks the presenter to drop that field's error, so a shown error clears as
        // soon as the user types.
        etEmail.doAfterTextChanged { presenter.removeEmailErrorWhileEnter() }
        etPassword.doAfterTextChanged { presenter.removePasswordErrorWhileEnter() }
        // Only losing focus triggers validation, with the field's current text.
        etEmail.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.emailEntered(etEmail.text.toString()) }
        etPassword.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.passwordEntered(etPassword.text.toString()) }
        view.findViewById<View>(R.id.btnSignIn).setOnClickListener {
            // Sends both texts as they are now, without waiting for a focus change.
            presenter.onSingInClicked(etEmail.text.toString(), etPassword.text.toString())
        }
        view.findViewById<View>(R.id.tvSignInForgotPassword).setOnClickListener { presenter.onForgotPasswordClicked() }
        view.findViewById<View>(R.id.tvSignInSignUp).setOnClickListener { presenter.onSignUpClicked() }
        view.findViewById<View>(R.id.ivSignInClose).setOnClickListener { presenter.onClosedClicked() }
        // Each listener receives this fragment to work with.
        view.findViewById<View>(R.id.btnSignInGoogle).setOnClickListener(GoogleSignInClickListener(this))
        view.findViewById<View>(R.id.btnSignInFacebook).setOnClickListener(FacebookSignInClickListener(this))
        view.findViewById<View>(R.id.btnSignInApple).setOnClickListener(AppleSignInClickListener(this))
    }

    override fun onBackClicked() = presenter.onBackPressed()

    override fun showGeneralError(show: Boolean) {
        requireView().findViewById<TextView>(R.id.tvSignInGeneralError).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showEmailError(message: String?) {
        // A null message removes the error from the field.
        requireView().findViewById<TextInputLayout>(R.id.tilSignInEmail).error = message
    }

    override fun showPasswordError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.tilSignInPassword).error = message
    }

    override fun showErrorDialog(title: String?, message: String?) {
        // Null title or message are passed to LiveArtAlertDialog as they are, with the platform's
        // OK text on its button.
        LiveArtAlertDialog(title, message, getString(android.R.string.ok))
            .show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    override fun hideKeyboard() {
        // The activity may already be gone, in which case nothing happens.
        activity?.keyboard(false)
    }

    /**
     * Uses the full-screen progress dialog from BaseFragment.
     */
    override fun showFullScreenProgress(show: Boolean) = showFullScreenProgressDialog(show)

    override fun finishActivity() {
        activity?.finish()
    }

    companion object {
        private const val ERROR_DIALOG_TAG = "error_dialog_tag"
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory calling providePresenter, and a setter
 * for the presenter field.
 */
class `SignInFragment$$PresentersBinder` : PresenterFieldBinder<SignInFragment, SignInPresenter>(
    SignInPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
)
