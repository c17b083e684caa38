/*
 * Implements the appraisal view as a proxy in front of a command queue. Each call is wrapped in a
 * command object and offered to the queue, whose strategy stores or drops it. The call is then
 * forwarded to every attached view. Stored commands are later replayed through their apply method,
 * so a view that attaches late still gets the toolbar setup and the latest progress state.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableAppraisalView$$State` : MvpViewState<CollectableAppraisalView>(), CollectableAppraisalView {
    override fun setupToolbar() {
        val command = SetupToolbarCommand()
        // beforeApply lets the command's strategy decide whether it is kept for replay, before any
        // view sees it.
        viewCommands.beforeApply(command)
        // With no view attached the call stops here, and only what beforeApply stored survives, so
        // a Skip command is lost.
        if(hasNotView()) return
        views.forEach { it.setupToolbar() }
        // afterApply runs only after delivery, letting the strategy keep or drop the command once
        // the views have received it.
        viewCommands.afterApply(command)
    }
    override fun showProgress(show: Boolean) {
        // Example: showProgress(true) followed by showProgress(false) with no view attached leaves
        // only the false command, because AddToEndSingle replaces the earlier one.
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgress(show) }
        viewCommands.afterApply(command)
    }
    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showErrorMessage(message) }
        viewCommands.afterApply(command)
    }
    override fun setupInitialData() {
        val command = SetupInitialDataCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setupInitialData() }
        viewCommands.afterApply(command)
    }
    override fun notifyList(list: MutableList<NewAppraisalItem>) {
        val command = NotifyListCommand(list)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.notifyList(list) }
        viewCommands.afterApply(command)
    }
    override fun showEmptyState(show: Boolean) {
        val command = ShowEmptyStateCommand(show)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showEmptyState(show) }
        viewCommands.afterApply(command)
    }
    override fun showDeleteConfirmationDialog(appraisalId: Int) {
        val command = ShowDeleteConfirmationDialogCommand(appraisalId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showDeleteConfirmationDialog(appraisalId) }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and repeats the call through apply; the
     * string names the method, and the class argument picks the strategy.
     */
    inner class SetupToolbarCommand : ViewCommand<CollectableAppraisalView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableAppraisalView) {
            view.setupToolbar()
        }
    }
    /**
     * This uses SkipStrategy, so a confirmation dialog requested while no view is attached is
     * never shown.
     */
    inner class ShowDeleteConfirmationDialogCommand(
        val appraisalId: Int
    ) : ViewCommand<CollectableAppraisalView>("showDeleteConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalView) {
            view.showDeleteConfirmationDialog(appraisalId)
        }
    }

    inner class ShowEmptyStateCommand(
        val show: Boolean
    ) : ViewCommand<CollectableAppraisalView>("showEmptyState", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalView) {
            view.showEmptyState(show)
        }
    }

    inner class NotifyListCommand(
        val list: MutableList<NewAppraisalItem>
    ) : ViewCommand<CollectableAppraisalView>("notifyList", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalView) {
            view.notifyList(list)
        }
    }

    inner class SetupInitialDataCommand : ViewCommand<CollectableAppraisalView>("setupInitialData", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalView) {
            view.setupInitialData()
        }
    }

    inner class ShowErrorMessageCommand(
        val message: String?
    ) : ViewCommand<CollectableAppraisalView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * Besides SetupToolbarCommand, this is the only command on AddToEndSingleStrategy, so a
     * reattached view gets back the last progress state.
     */
    inner class ShowProgressCommand(
        val show: Boolean
    ) : ViewCommand<CollectableAppraisalView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableAppraisalView) {
            view.showProgress(show)
        }
    }

}
