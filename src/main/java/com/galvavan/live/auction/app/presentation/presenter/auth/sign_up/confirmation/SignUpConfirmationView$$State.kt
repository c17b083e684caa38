/*
 * Moxy view state for the confirmation screen. Each call wraps its arguments in a command and
 * passes it to viewCommands.beforeApply. If no view is attached, the call returns there. Otherwise
 * it forwards the call to every attached view and then calls afterApply. Because the command is
 * recorded first, a view that attaches later is replayed the retained commands instead of missing
 * calls made while it was away.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.confirmation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `SignUpConfirmationView$$State` : MvpViewState<SignUpConfirmationView>(), SignUpConfirmationView {

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the command is left only in viewCommands and afterApply is
        // skipped.
        if (hasNotView()) return
        views.forEach {
            it.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(title: String?, message: String?) {
        val command = ShowErrorDialogCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showErrorDialog(title, message)
        }
        viewCommands.afterApply(command)
    }

    override fun showConfirmationCodeError(message: String?) {
        val command = ShowConfirmationCodeErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showConfirmationCodeError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showFullScreenProgress(show: Boolean) {
        val command = ShowFullScreenProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showFullScreenProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.finishActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Commands keep their arguments so they can be replayed. The tag and AddToEndSingleStrategy
     * keep only the newest command of each kind: showFullScreenProgress(true) followed by
     * showFullScreenProgress(false) leaves just the false one queued.
     */
    inner class HideKeyboardCommand : ViewCommand<SignUpConfirmationView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpConfirmationView) {
            view.hideKeyboard()
        }
    }

    inner class ShowErrorDialogCommand(val title: String?, val message: String?) : ViewCommand<SignUpConfirmationView>("showErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpConfirmationView) {
            view.showErrorDialog(title, message)
        }
    }

    inner class ShowConfirmationCodeErrorCommand(val message: String?) : ViewCommand<SignUpConfirmationView>("showConfirmationCodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpConfirmationView) {
            view.showConfirmationCodeError(message)
        }
    }

    inner class ShowFullScreenProgressCommand(val show: Boolean) : ViewCommand<SignUpConfirmationView>("showFullScreenProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpConfirmationView) {
            view.showFullScreenProgress(show)
        }
    }

    inner class FinishActivityCommand : ViewCommand<SignUpConfirmationView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpConfirmationView) {
            view.finishActivity()
        }
    }

}
