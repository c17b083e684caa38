/*
 * Records each call a presenter makes on the sign-up screen and forwards it to the attached views.
 * Each method wraps its arguments in a command object and hands it to the command queue before
 * touching any view. It then forwards the call to all attached views and notifies the queue again.
 * Because the queue keeps commands while no view is attached, a view that attaches later is
 * brought up to date by replaying each stored command's apply method.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.sign_up

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SignUpView$$State` : MvpViewState<SignUpView>(), SignUpView {

    override fun showGeneralError(show: Boolean) {
        val showCommand = ShowGeneralErrorCommand(show)
        // Queueing comes first, so the command is stored even with no view attached; the
        // add-to-end-single strategy drops an earlier command of the same type and appends this
        // one.
        viewCommands.beforeApply(showCommand)
        // With no view attached the call ends here; the stored command is applied when a view
        // attaches.
        if (hasNotView()) return

        // Every attached view receives the call, not only the most recent one.
        views.forEach { view ->
            view.showGeneralError(show)
        }
        // The after-apply hook runs only once the views were updated and is skipped by the early
        // return above.
        viewCommands.afterApply(showCommand)
    }

    override fun showNameError(message: String?) {
        // Example: showNameError("Required") followed by showNameError(null) leaves only the null
        // command queued, so a view attaching afterward receives just the latest value.
        val showCommand = ShowNameErrorCommand(message)
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.showNameError(message)
        }
        viewCommands.afterApply(showCommand)
    }

    override fun showEmailError(message: String?) {
        val showCommand = ShowEmailErrorCommand(message)
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.showEmailError(message)
        }
        viewCommands.afterApply(showCommand)
    }

    override fun showPasswordError(message: String?) {
        val showCommand = ShowPasswordErrorCommand(message)
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.showPasswordError(message)
        }
        viewCommands.afterApply(showCommand)
    }

    override fun hideKeyboard() {
        val showCommand = HideKeyboardCommand()
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.hideKeyboard()
        }
        viewCommands.afterApply(showCommand)
    }

    override fun showErrorDialog(title: String?, message: String?) {
        // Title and message are captured in the command so the same dialog can be shown again to a
        // view that attaches later.
        val showCommand = ShowErrorDialogCommand(title, message)
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorDialog(title, message)
        }
        viewCommands.afterApply(showCommand)
    }

    override fun showFullScreenProgress(show: Boolean) {
        // Example: showFullScreenProgress(true) then showFullScreenProgress(false) leaves only the
        // false command, so a reattached view does not show a stale spinner.
        val showCommand = ShowFullScreenProgressCommand(show)
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.showFullScreenProgress(show)
        }
        viewCommands.afterApply(showCommand)
    }

    override fun openTerms() {
        // This command is queued like the others and stays there, so it is also replayed to views
        // that attach afterward.
        val showCommand = OpenTermsCommand()
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.openTerms()
        }
        viewCommands.afterApply(showCommand)
    }

    override fun openPrivacyPolicy() {
        val showCommand = OpenPrivacyPolicyCommand()
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.openPrivacyPolicy()
        }
        viewCommands.afterApply(showCommand)
    }

    override fun finishActivity() {
        // Closing the screen is stored and replayed too, so a later view attaching to this state
        // would receive it.
        val showCommand = FinishActivityCommand()
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.finishActivity()
        }
        viewCommands.afterApply(showCommand)
    }

    /**
     * Each command class keeps the arguments of one call and reapplies them in apply; its class is
     * what the strategy compares to find the earlier command to replace.
     */
    inner class ShowGeneralErrorCommand constructor(
            val show: Boolean
    ) : ViewCommand<SignUpView>("showGeneralError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpView) {
            view.showGeneralError(show)
        }
    }

    inner class ShowNameErrorCommand constructor(
            val message: String?
    ) : ViewCommand<SignUpView>("showNameError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpView) {
            view.showNameError(message)
        }
    }

    inner class ShowEmailErrorCommand constructor(
            val message: String?
    ) : ViewCommand<SignUpView>("showEmailError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpView) {
            view.showEmailError(message)
        }
    }

    inner class ShowPasswordErrorCommand constructor(
            val message: String?
    ) : ViewCommand<SignUpView>("showPasswordError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpView) {
            view.showPasswordError(message)
        }
    }

    /**
     * Commands without arguments still have their own class, so at most one of each stays queued.
     */
    inner class HideKeyboardCommand : ViewCommand<SignUpView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.hideKeyboard()
        }
    }

    inner class ShowErrorDialogCommand constructor(
            val title: String?,
            val message: String?

    ) : ViewCommand<SignUpView>("showErrorDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpView) {
            view.showErrorDialog(title, message)
        }
    }

    inner class ShowFullScreenProgressCommand constructor(
        val show: Boolean
    ) : ViewCommand<SignUpView>("showFullScreenProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpView) {
            view.showFullScreenProgress(show)
        }
    }

    inner class OpenTermsCommand : ViewCommand<SignUpView>("openTerms", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.openTerms()
        }
    }

    inner class OpenPrivacyPolicyCommand : ViewCommand<SignUpView>("openPrivacyPolicy", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.openPrivacyPolicy()
        }
    }

    inner class FinishActivityCommand : ViewCommand<SignUpView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.finishActivity()
        }
    }
}
