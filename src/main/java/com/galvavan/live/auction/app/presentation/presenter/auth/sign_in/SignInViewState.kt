/*
 * Implements every SignInView method the same way. It wraps the arguments in a command and passes
 * it to Moxy's command queue through beforeApply. It then delivers the call to each attached view
 * and reports it through afterApply. Every command uses AddToEndSingleStrategy, so only the latest
 * call of each kind stays queued for a view that attaches later. With no view attached, the call
 * is queued but not delivered now.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_in

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SignInView$$State` : MvpViewState<SignInView>(), SignInView {

    override fun showGeneralError(show: Boolean) {
        val command = ShowGeneralErrorCommand(show)

        // beforeApply runs before the view check so the call is stored even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply too; the queued command reaches the next view that
        // attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showGeneralError(show) }

        viewCommands.afterApply(command)
    }

    override fun showEmailError(message: String?) {
        val command = ShowEmailErrorCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showEmailError(message) }

        viewCommands.afterApply(command)
    }

    override fun showPasswordError(message: String?) {
        val command = ShowPasswordErrorCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showPasswordError(message) }

        viewCommands.afterApply(command)

    }

    override fun showErrorDialog(title: String?, message: String?) {
        val command = ShowErrorDialogCommand(title, message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showErrorDialog(title, message) }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest value survives for replay: after true then false, a reattached view is told
     * false only.
     */
    override fun showFullScreenProgress(show: Boolean) {
        val command = ShowFullScreenProgressCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showFullScreenProgress(show) }

        viewCommands.afterApply(command)
    }

    override fun finishActivity() {
        val command = FinishActivityCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.finishActivity() }

        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments so the queue can replay the exact call later through apply.
     */
    inner class ShowGeneralErrorCommand(val show: Boolean) :
        ViewCommand<SignInView>("showGeneralError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInView) {
            view.showGeneralError(show)
        }
    }

    inner class ShowEmailErrorCommand(val message: String?) :
        ViewCommand<SignInView>("showEmailError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInView) {
            view.showEmailError(message)
        }
    }

    inner class ShowPasswordErrorCommand(val message: String?) :
        ViewCommand<SignInView>("showPasswordError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInView) {
            view.showPasswordError(message)
        }
    }

    inner class ShowErrorDialogCommand(val title: String?, val message: String?) :
        ViewCommand<SignInView>("showErrorDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInView) {
            view.showErrorDialog(title, message)
        }
    }

    /**
     * Argument-free commands follow the same strategy, so repeated hideKeyboard calls leave just
     * one queued.
     */
    inner class HideKeyboardCommand :
        ViewCommand<SignInView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInView) {
            view.hideKeyboard()
        }
    }

    inner class ShowFullScreenProgressCommand(val show: Boolean) :
        ViewCommand<SignInView>("showFullScreenProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInView) {
            view.showFullScreenProgress(show)
        }
    }

    /**
     * A queued finishActivity is also replayed to a view that attaches after it was issued.
     */
    inner class FinishActivityCommand :
        ViewCommand<SignInView>("finishActivity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInView) {
            view.finishActivity()
        }
    }

}
