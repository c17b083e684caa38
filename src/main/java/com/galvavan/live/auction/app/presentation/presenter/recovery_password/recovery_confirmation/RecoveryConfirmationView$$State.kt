/*
 * Moxy view state for RecoveryConfirmationView. Every method wraps its arguments in a command,
 * passes it to viewCommands.beforeApply so it is queued, forwards the call to each attached view,
 * then calls afterApply. When no view is attached, the method returns after queueing, and the
 * queued command is replayed once a view attaches. All eight commands use AddToEndSingleStrategy,
 * so the queue keeps only the latest command of each class.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_confirmation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `RecoveryConfirmationView$$State` : MvpViewState<RecoveryConfirmationView>(), RecoveryConfirmationView {

    override fun showFullScreenProgress(show: Boolean) {
        // Example: showFullScreenProgress(true) and then (false) leaves only the false command
        // queued, so a view attaching afterwards sees no progress.
        val command = ShowFullScreenProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showFullScreenProgress(show) }

        viewCommands.afterApply(command)
    }

    override fun showGeneralError(show: Boolean) {
        val command = ShowGeneralErrorCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showGeneralError(show) }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    override fun finishActivity() {
        // Kept in the queue like the rest, so a view attaching after this call is also told to
        // finish.
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)
    }

    override fun showConfirmationCodeError(message: String?) {
        // A null message is queued like any other and replaces the queued error text, so a
        // reattached view receives the cleared state.
        val command = ShowConfirmationCodeErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showConfirmationCodeError(message) }

        viewCommands.afterApply(command)
    }

    override fun showNewPasswordError(message: String?) {
        val command = ShowNewPasswordErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showNewPasswordError(message) }

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(title: String?, message: String?) {
        // Holds both texts so the dialog can be rebuilt on replay; a later showErrorDialog
        // replaces it in the queue.
        val command = ShowErrorDialogCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showErrorDialog(title, message) }

        viewCommands.afterApply(command)
    }

    override fun showConfirmation(title: String?, message: String?) {
        val command = ShowConfirmationCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showConfirmation(title, message) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores the arguments captured at call time, and apply calls the matching
     * view method with them again during replay.
     */
    inner class ShowFullScreenProgressCommand(val show: Boolean) :
        ViewCommand<RecoveryConfirmationView>("showFullScreenProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RecoveryConfirmationView) = view.showFullScreenProgress(show)
    }

    inner class ShowGeneralErrorCommand(val show: Boolean) :
        ViewCommand<RecoveryConfirmationView>("showGeneralError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RecoveryConfirmationView) = view.showGeneralError(show)
    }

    /**
     * Commands without arguments still replace their earlier copy in the queue, so repeated
     * hideKeyboard calls replay just once.
     */
    inner class HideKeyboardCommand :
        ViewCommand<RecoveryConfirmationView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RecoveryConfirmationView) = view.hideKeyboard()
    }

    inner class FinishActivityCommand :
        ViewCommand<RecoveryConfirmationView>("finishActivity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RecoveryConfirmationView) = view.finishActivity()
    }

    inner class ShowConfirmationCodeErrorCommand(val message: String?) :
        ViewCommand<RecoveryConfirmationView>("showConfirmationCodeError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RecoveryConfirmationView) = view.showConfirmationCodeError(message)
    }

    inner class ShowNewPasswordErrorCommand(val message: String?) :
        ViewCommand<RecoveryConfirmationView>("showNewPasswordError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RecoveryConfirmationView) = view.showNewPasswordError(message)
    }

    inner class ShowErrorDialogCommand(val title: String?, val message: String?) :
        ViewCommand<RecoveryConfirmationView>("showErrorDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RecoveryConfirmationView) = view.showErrorDialog(title, message)
    }

    /**
     * Kept apart from ShowErrorDialogCommand, so the queue may hold both a confirmation and an
     * error dialog and replay them in the order they were last issued.
     */
    inner class ShowConfirmationCommand(val title: String?, val message: String?) :
        ViewCommand<RecoveryConfirmationView>("showConfirmation", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RecoveryConfirmationView) = view.showConfirmation(title, message)
    }
}
