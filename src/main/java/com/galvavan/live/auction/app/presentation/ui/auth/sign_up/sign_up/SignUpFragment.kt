/*
 * Collects a new user's name, email and password and forwards each user action to SignUpPresenter.
 * The presenter answers through the SignUpView methods that set field errors, dialogs, progress
 * and navigation. A single Boolean argument, written by newInstance, is wrapped in
 * PrimitiveWrapper and bound under the StartSeparateFlow name in the Toothpick scope, from which
 * the presenter is then obtained. Each field clears its error while the user types and is sent for
 * checking when it loses focus; the sign-up button submits all three at once. The agreement line
 * carries two clickable spans that lead to the terms and privacy policy pages.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_up.sign_up

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.StartSeparateFlow
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.keyboard
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.sign_up.SignUpPresenter
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.sign_up.SignUpView
import com.galvavan.live.auction.app.presentation.ui.dialog.LiveArtAlertDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.span.ColorClickableSpan
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class SignUpFragment : BaseFragment(R.layout.fragment_sign_up), SignUpView {

    @InjectPresenter
    lateinit var presenter: SignUpPresenter

    @ProvidePresenter
    fun providePresenter(): SignUpPresenter = scope.getInstance(SignUpPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // If the argument is absent, getBoolean yields false, so a fragment built without
            // newInstance runs as if startSeparateFlow were false.
            bind<PrimitiveWrapper<Boolean>>().withName(StartSeparateFlow::class)
                .toInstance(PrimitiveWrapper(requireArguments().getBoolean(ARG_START_SEPARATE_FLOW)))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etName = view.findViewById<TextInputEditText>(R.id.etSignUpName)
        val etEmail = view.findViewById<TextInputEditText>(R.id.etSignUpEmail)
        val etPassword = view.findViewById<TextInputEditText>(R.id.etSignUpPassword)
        // Typing only asks the presenter to drop that field's error; the value itself reaches the
        // presenter on focus loss or on submit.
        etName.doAfterTextChanged { presenter.removeNameErrorWhileEnter() }
        etEmail.doAfterTextChanged { presenter.removeEmailErrorWhileEnter() }
        etPassword.doAfterTextChanged { presenter.removePasswordErrorWhileEnter() }
        // A field's value is sent only when focus leaves it, never when focus arrives, so a field
        // the user never enters reaches the presenter only through onSingUpClicked.
        etName.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.nameEntered(etName.text.toString()) }
        etEmail.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.emailEntered(etEmail.text.toString()) }
        etPassword.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.passwordEntered(etPassword.text.toString()) }
        view.findViewById<View>(R.id.btnSignUp).setOnClickListener {
            presenter.onSingUpClicked(etName.text.toString(), etEmail.text.toString(), etPassword.text.toString())
        }
        view.findViewById<View>(R.id.tvSignUpSignIn).setOnClickListener { presenter.onSignInClicked() }
        view.findViewById<View>(R.id.ivSignUpClose).setOnClickListener { presenter.onClosedClicked() }
        // The three social sign-in buttons get listener objects that receive this fragment rather
        // than calling the presenter directly.
        view.findViewById<View>(R.id.btnSignUpGoogle).setOnClickListener(GoogleSignInClickListener(this))
        view.findViewById<View>(R.id.btnSignUpFacebook).setOnClickListener(FacebookSignInClickListener(this))
        view.findViewById<View>(R.id.btnSignUpApple).setOnClickListener(AppleSignInClickListener(this))

        // "Terms" and "Privacy Policy" inside the agreement line are links to the presenter.
        val btnTerms = view.findViewById<MaterialButton>(R.id.btnSignUpTerms)
        val terms = getString(R.string.sign_up_terms_link)
        val policy = getString(R.string.sign_up_privacy_policy_link)
        // Both link texts are substituted into the agreement string first, so the spans below can
        // find them by searching the finished text.
        val text = getString(R.string.sign_up_agreement, terms, policy)
        btnTerms.text = SpannableString(text).apply {
            // indexOf finds the first occurrence, and the span covers exactly the link text; for
            // example, a 5-character link found at index 11 covers 11 to 16. The agreement string
            // must contain each link text, otherwise indexOf returns -1 and setSpan is given a
            // negative start.
            val termsStart = text.indexOf(terms)
            setSpan(ColorClickableSpan(underLine = true, listener = SignUpTermsClickAction(btnTerms, this@SignUpFragment)),
                termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val policyStart = text.indexOf(policy)
            setSpan(ColorClickableSpan(underLine = true, listener = SignUpPrivacyPolicyClickAction(btnTerms, this@SignUpFragment)),
                policyStart, policyStart + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // neither link would react.
        btnTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBackClicked() = presenter.onBackPressed()

    override fun showGeneralError(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden error takes no space in the layout.
        requireView().findViewById<TextView>(R.id.tvSignUpGeneralError).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showNameError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.tilSignUpName).error = message
    }

    override fun showEmailError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.tilSignUpEmail).error = message
    }

    override fun showPasswordError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.tilSignUpPassword).error = message
    }

    override fun hideKeyboard() {
        activity?.keyboard(false)
    }

    override fun showErrorDialog(title: String?, message: String?) {
        LiveArtAlertDialog(title, message, getString(android.R.string.ok))
            .show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    override fun showFullScreenProgress(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * Both pages open through AppUtils.loadUrlTabs with addresses read from string resources.
     */
    override fun openTerms() = AppUtils.loadUrlTabs(requireContext(), getString(R.string.terms_url))

    override fun openPrivacyPolicy() = AppUtils.loadUrlTabs(requireContext(), getString(R.string.policy_url))

    override fun finishActivity() {
        activity?.finish()
    }

    companion object {
        private const val ARG_START_SEPARATE_FLOW = "arg startSeparateFlow"
        private const val ERROR_DIALOG_TAG = "error_dialog_tag"

        fun newInstance(startSeparateFlow: Boolean) = SignUpFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_START_SEPARATE_FLOW, startSeparateFlow) }
        }
    }
}

/**
 * Lets Moxy create the SignUpPresenter through providePresenter and assign it to the fragment's
 * presenter field.
 */
class `SignUpFragment$$PresentersBinder` : PresenterFieldBinder<SignUpFragment, SignUpPresenter>(
    SignUpPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
)
