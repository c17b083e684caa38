/*
 * Shows the step where a sign-up is confirmed with a code. It passes the user's input to
 * SignUpConfirmationPresenter and carries out what the presenter asks through
 * SignUpConfirmationView. The email, password and name travel in the fragment arguments that
 * newInstance writes. installModules reads them and binds them as named Strings in the Toothpick
 * scope, and providePresenter obtains the presenter from that scope. Moxy fills the presenter
 * field through the binder class at the end, which calls providePresenter and assigns the result.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_up.confirmation

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.Email
import com.galvavan.live.auction.app.di.qualifier.Name
import com.galvavan.live.auction.app.di.qualifier.Password
import com.galvavan.live.auction.app.extension.keyboard
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.confirmation.SignUpConfirmationPresenter
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.confirmation.SignUpConfirmationView
import com.galvavan.live.auction.app.presentation.ui.dialog.LiveArtAlertDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class SignUpConfirmationFragment : BaseFragment(R.layout.fragment_sign_up_confirmation), SignUpConfirmationView {

    @InjectPresenter
    lateinit var presenter: SignUpConfirmationPresenter

    @ProvidePresenter
    fun providePresenter(): SignUpConfirmationPresenter = scope.getInstance(SignUpConfirmationPresenter::class.java)

    override fun installModules(scope: Scope) {
        // All three arguments must be present. Each getString is forced with !!, so a fragment
        // created without newInstance fails here with a NullPointerException.
        val args = requireArguments()
        scope.installModules(module {
            bind<String>().withName(Email::class).toInstance(args.getString(ARG_EMAIL)!!)
            bind<String>().withName(Password::class).toInstance(args.getString(ARG_PASSWORD)!!)
            bind<String>().withName(Name::class).toInstance(args.getString(ARG_NAME)!!)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etCode = view.findViewById<TextInputEditText>(R.id.etSignUpConfirmationCode)
        // Any edit clears the error under the code field, so a message from a failed confirmation
        // disappears as soon as the user starts correcting the code.
        etCode.doAfterTextChanged { showConfirmationCodeError(null) }
        view.findViewById<View>(R.id.btnSignUpConfirmation).setOnClickListener {
            // The code is sent exactly as entered, with no trimming or check here; validation and
            // any error text come back from the presenter.
            presenter.onConfirmSingUpClicked(etCode.text.toString())
        }
        view.findViewById<View>(R.id.ivSignUpConfirmationClose).setOnClickListener { presenter.onClosedClicked() }
    }

    override fun onBackClicked() = presenter.onBackPressed()

    override fun showErrorDialog(title: String?, message: String?) {
        LiveArtAlertDialog(title, message, getString(android.R.string.ok))
            .show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    override fun showConfirmationCodeError(message: String?) {
        // A null message removes the error from the TextInputLayout, and that is how the text
        // watcher in onViewCreated clears it.
        requireView().findViewById<TextInputLayout>(R.id.tilSignUpConfirmationCode).error = message
    }

    override fun hideKeyboard() {
        activity?.keyboard(false)
    }

    override fun showFullScreenProgress(show: Boolean) = showFullScreenProgressDialog(show)

    override fun finishActivity() {
        activity?.finish()
    }

    companion object {
        private const val ARG_EMAIL = "arg email"
        private const val ARG_PASSWORD = "arg password"
        private const val ARG_NAME = "arg name"
        private const val ERROR_DIALOG_TAG = "error_dialog_tag"

        fun newInstance(email: String, password: String, name: String) = SignUpConfirmationFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EMAIL, email)
                putString(ARG_PASSWORD, password)
                putString(ARG_NAME, name)
            }
        }
    }
}

/**
 * Connects Moxy to the presenter field: it names the presenter class, creates the instance through
 * providePresenter and writes it into the fragment's presenter field.
 */
class `SignUpConfirmationFragment$$PresentersBinder` :
    PresenterFieldBinder<SignUpConfirmationFragment, SignUpConfirmationPresenter>(
        SignUpConfirmationPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
