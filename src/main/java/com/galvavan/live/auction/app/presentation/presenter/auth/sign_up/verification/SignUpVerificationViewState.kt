/*
 * Records the verification presenter's calls and forwards them to its attached views. It works the
 * same way as the sign-up view state. Each call becomes a command that is queued before any view
 * is touched, sent to all attached views, and kept for replay when a view attaches later. Unlike
 * the sign-up interface, the dialog title and message here are non-null.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.verification

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SignUpVerificationView$$State` : MvpViewState<SignUpVerificationView>(), SignUpVerificationView {

    override fun hideKeyboard() {
        val showCommand = HideKeyboardCommand()
        // Queued before the view check so that a keyboard hide issued with no view attached still
        // reaches the next view to attach.
        viewCommands.beforeApply(showCommand)
        // Returns before the forwarding loop and before afterApply when no view is attached.
        if (hasNotView()) return

        views.forEach { view ->
            view.hideKeyboard()
        }
        viewCommands.afterApply(showCommand)
    }

    override fun showErrorDialog(title: String, message: String) {
        val showCommand = ShowErrorDialogCommand(title, message)
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorDialog(title, message)
        }
        viewCommands.afterApply(showCommand)
    }

    override fun finishActivity() {
        // Finishing is stored and replayed like every other command here, not consumed once
        // delivered.
        val showCommand = FinishActivityCommand()
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.finishActivity()
        }
        viewCommands.afterApply(showCommand)
    }

    override fun showFullScreenProgress(show: Boolean) {
        // Example: true then false leaves only the false command queued, so a newly attached view
        // ends without progress shown.
        val showCommand = ShowFullScreenProgressCommand(show)
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.showFullScreenProgress(show)
        }
        viewCommands.afterApply(showCommand)
    }

    override fun setVerificationMessage(message: String) {
        // The message set on first attach stays queued, which is how a recreated screen gets the
        // text back.
        val showCommand = SetVerificationMessageCommand(message)
        viewCommands.beforeApply(showCommand)
        if (hasNotView()) return

        views.forEach { view ->
            view.setVerificationMessage(message)
        }
        viewCommands.afterApply(showCommand)
    }

    /**
     * Replacement is by command type, so a second message replaces the first instead of both being
     * replayed.
     */
    inner class SetVerificationMessageCommand constructor(
        val message: String
    ) : ViewCommand<SignUpVerificationView>("setVerificationMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpVerificationView) {
            view.setVerificationMessage(message)
        }
    }

    inner class FinishActivityCommand : ViewCommand<SignUpVerificationView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpVerificationView) {
            view.finishActivity()
        }
    }

    inner class ShowFullScreenProgressCommand constructor(
        val show: Boolean
    ) : ViewCommand<SignUpVerificationView>("showFullScreenProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpVerificationView) {
            view.showFullScreenProgress(show)
        }
    }

    inner class ShowErrorDialogCommand constructor(
        val title: String,
        val message: String

    ) : ViewCommand<SignUpVerificationView>("showErrorDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpVerificationView) {
            view.showErrorDialog(title, message)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<SignUpVerificationView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpVerificationView) {
            view.hideKeyboard()
        }
    }

}
