/*
 * Shows the email verification step and lets the user request the verification email again or
 * leave the flow, reporting both to SignUpVerificationPresenter. The email from the arguments is
 * bound under the Email name in the Toothpick scope, where providePresenter looks up the
 * presenter. The presenter then sets the message, errors, progress and closing through
 * SignUpVerificationView.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_up.verification

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.Email
import com.galvavan.live.auction.app.extension.keyboard
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.verification.SignUpVerificationPresenter
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.verification.SignUpVerificationView
import com.galvavan.live.auction.app.presentation.ui.dialog.LiveArtAlertDialog
import com.galvavan.live.auction.app.presentation.ui.dialog.listener.VerifyEmailListener
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Besides being the presenter's view, the fragment implements VerifyEmailListener, so a send-again
 * request arriving through that interface ends at the same presenter call as the on-screen button.
 */
class SignUpVerificationFragment : BaseFragment(R.layout.fragment_sign_up_verification), SignUpVerificationView,
    VerifyEmailListener {

    @InjectPresenter
    lateinit var presenter: SignUpVerificationPresenter

    @ProvidePresenter
    fun providePresenter(): SignUpVerificationPresenter = scope.getInstance(SignUpVerificationPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // The email argument is required; without it the forced getString throws a
            // NullPointerException.
            bind<String>().withName(Email::class).toInstance(requireArguments().getString(ARG_EMAIL)!!)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button goes through onVerifyEmailSendAgainClicked rather than calling the presenter
        // directly, which keeps one path for both sources of the request.
        view.findViewById<View>(R.id.btnSignUpVerificationSendAgain).setOnClickListener { onVerifyEmailSendAgainClicked() }
        view.findViewById<View>(R.id.ivSignUpVerificationClose).setOnClickListener { presenter.onClosedClicked() }
    }

    override fun onVerifyEmailSendAgainClicked() = presenter.onSendAgainClicked()

    override fun onBackClicked() = presenter.onBackPressed()

    override fun setVerificationMessage(message: String) {
        requireView().findViewById<TextView>(R.id.tvSignUpVerificationMessage).text = message
    }

    override fun hideKeyboard() {
        activity?.keyboard(false)
    }

    override fun showErrorDialog(title: String, message: String) {
        LiveArtAlertDialog(title, message, getString(android.R.string.ok))
            .show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    override fun showFullScreenProgress(show: Boolean) = showFullScreenProgressDialog(show)

    override fun finishActivity() {
        activity?.finish()
    }

    companion object {
        private const val ARG_EMAIL = "arg email"
        private const val ERROR_DIALOG_TAG = "error_dialog_tag"

        fun newInstance(email: String) = SignUpVerificationFragment().apply {
            arguments = Bundle().apply { putString(ARG_EMAIL, email) }
        }
    }
}

/**
 * Hands Moxy the presenter factory and the setter for the presenter field.
 */
class `SignUpVerificationFragment$$PresentersBinder` :
    PresenterFieldBinder<SignUpVerificationFragment, SignUpVerificationPresenter>(
        SignUpVerificationPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
