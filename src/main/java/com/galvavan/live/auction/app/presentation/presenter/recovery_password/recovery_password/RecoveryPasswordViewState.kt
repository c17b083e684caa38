/*
 * Implements RecoveryPasswordView by recording each call as a ViewCommand and forwarding it to the
 * attached views. Each method builds its command and passes it to viewCommands.beforeApply so the
 * strategy can store it. If no view is attached it returns early; otherwise it calls every
 * attached view and then afterApply. A call made while the screen is detached therefore stays
 * queued and reaches a view that attaches later through the command's apply.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_password

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `RecoveryPasswordView$$State` : MvpViewState<RecoveryPasswordView>(), RecoveryPasswordView {

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        // The early return happens after beforeApply, so the command is already queued and a view
        // attached later still receives it.
        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * The tag "hideKeyboard" and AddToEndSingleStrategy make a new call replace any queued
     * hideKeyboard command instead of piling up.
     */
    inner class HideKeyboardCommand : ViewCommand<RecoveryPasswordView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RecoveryPasswordView) { view.hideKeyboard() }
    }

    override fun showErrorDialog(title: String?, message: String?) {
        val command = ShowErrorDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorDialog(title, message) }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds title and message so that replay shows the values from the latest call,
     * not the first.
     */
    inner class ShowErrorDialogCommand(val title: String?, val message: String?) : ViewCommand<RecoveryPasswordView>("showErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RecoveryPasswordView) { view.showErrorDialog(title, message) }
    }

    override fun showFullScreenProgress(show: Boolean) {
        val command = ShowFullScreenProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showFullScreenProgress(show) }

        viewCommands.afterApply(command)
    }

    /**
     * For example, show(true) and then show(false) while detached leave only the false command
     * queued, so the view that attaches hides the progress.
     */
    inner class ShowFullScreenProgressCommand(val show: Boolean) : ViewCommand<RecoveryPasswordView>("showFullScreenProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RecoveryPasswordView) { view.showFullScreenProgress(show) }
    }

    override fun showEmailError(message: String?) {
        val command = ShowEmailErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEmailError(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowEmailErrorCommand(val message: String?) : ViewCommand<RecoveryPasswordView>("showEmailError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RecoveryPasswordView) { view.showEmailError(message) }
    }

    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like the others, so a close requested while detached still finishes the activity once
     * a view attaches.
     */
    inner class FinishActivityCommand : ViewCommand<RecoveryPasswordView>("finishActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RecoveryPasswordView) { view.finishActivity() }
    }
}
