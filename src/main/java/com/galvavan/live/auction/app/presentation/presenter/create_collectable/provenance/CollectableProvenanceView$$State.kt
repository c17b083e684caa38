/*
 * Moxy view state for CollectableProvenanceView. Each view method wraps its arguments in a
 * command, hands it to viewCommands, forwards the call to every attached view, then reports it as
 * applied. Each command records the tag and strategy declared on the interface, and its apply
 * method replays the call on one view. With AddToEndSingleStrategy the latest command per tag is
 * kept and replayed to views that attach later; with SkipStrategy nothing is kept, so a view that
 * is not attached misses the call.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableProvenanceView$$State` : MvpViewState<CollectableProvenanceView>(),
    CollectableProvenanceView {
    override fun setupToolbar() {
        val command = SetupToolbarCommand()
        // beforeApply runs before the no-view check, so the strategy sees the command even when no
        // view is attached; for setupToolbar that means it is stored and replayed on the next
        // attach.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here and afterApply is not reached.
        if (hasNotView()) return

        for (view in views) {
            view.setupToolbar()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // Only the newest showProgress value is kept, so a view attaching mid-request gets the
        // current spinner state, not a history of toggles.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String?) {
        // Skip strategy: an error raised while no view is attached is dropped rather than shown
        // later.
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun setupInitialData() {
        val command = SetupInitialDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupInitialData()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The presenter sends this on every attach, since the Skip strategy keeps nothing to replay.
     */
    override fun notifyList(list: List<NewProvenanceItem>) {
        val command = NotifyListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyList(list)
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyState(show: Boolean) {
        val command = ShowEmptyStateCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmptyState(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped when no view is attached, so the dialog is lost rather than shown on the next
     * attach.
     */
    override fun showDeleteConfirmationDialog(saleId: Int) {
        val command = ShowDeleteConfirmationDialogCommand(saleId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDeleteConfirmationDialog(saleId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string is the tag the strategy matches on; AddToEndSingle replaces an earlier command
     * with the same tag.
     */
    inner class SetupToolbarCommand internal constructor() :
        ViewCommand<CollectableProvenanceView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableProvenanceView) {
            view.setupToolbar()
        }
    }

    inner class ShowProgressCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<CollectableProvenanceView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableProvenanceView) {
            view.showProgress(show)
        }
    }

    inner class ShowErrorMessageCommand internal constructor(@JvmField val message: String?) :
        ViewCommand<CollectableProvenanceView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: CollectableProvenanceView) {
            view.showErrorMessage(message)
        }
    }

    inner class SetupInitialDataCommand internal constructor() :
        ViewCommand<CollectableProvenanceView>("setupInitialData", SkipStrategy::class.java) {
        override fun apply(view: CollectableProvenanceView) {
            view.setupInitialData()
        }
    }

    inner class NotifyListCommand internal constructor(@JvmField val list: List<NewProvenanceItem>) :
        ViewCommand<CollectableProvenanceView>("notifyList", SkipStrategy::class.java) {
        override fun apply(view: CollectableProvenanceView) {
            view.notifyList(list)
        }
    }

    inner class ShowEmptyStateCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<CollectableProvenanceView>("showEmptyState", SkipStrategy::class.java) {
        override fun apply(view: CollectableProvenanceView) {
            view.showEmptyState(show)
        }
    }

    /**
     * Holds the id for the dialog; Skip means it is not retained after the call.
     */
    inner class ShowDeleteConfirmationDialogCommand internal constructor(@JvmField val saleId: Int) :
        ViewCommand<CollectableProvenanceView>("showDeleteConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectableProvenanceView) {
            view.showDeleteConfirmationDialog(saleId)
        }
    }
}
