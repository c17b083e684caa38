/*
 * Acts as the Moxy view state between CollectablePreviousSalePresenter and its views. Each view
 * call is wrapped in a command, recorded in viewCommands according to its strategy, and then
 * forwarded to every attached view. AddToEndSingle commands (toolbar and progress) are kept, with
 * only the newest per tag, and are replayed to views that attach later. Skip commands reach only
 * the views attached when the call is made. Every method follows the same order: beforeApply, an
 * early return when no view is attached, delivery, then afterApply.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectablePreviousSaleView$$State` : MvpViewState<CollectablePreviousSaleView>(), CollectablePreviousSaleView {
    override fun setupToolbar() {
        val viewCommand = SetupToolbarCommand()
        // The command is recorded before delivery so the strategy can store or drop it even when
        // no view is attached.
        viewCommands.beforeApply(viewCommand)

        // With no views, the method returns after recording. A stored command survives, but a Skip
        // command such as showErrorMessage is lost.
        if (hasNotView()) return


        for (view in views) {
            view.setupToolbar()
        }
        // The strategy's after-delivery hook runs only when at least one view received the call,
        // because the early return skips it.
        viewCommands.afterApply(viewCommand)
    }

    override fun showProgress(show: Boolean) {
        // AddToEndSingle keeps only the newest showProgress. A view attaching after show=false was
        // sent receives false rather than an earlier true.
        val viewCommand = ShowProgressCommand(show)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return


        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showErrorMessage(message: String?) {
        val viewCommand = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return


        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun setupInitialData() {
        val viewCommand = SetupInitialDataCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return


        for (view in views) {
            view.setupInitialData()
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun notifyList(list: List<NewPreviousSaleItem>) {
        // The command holds the list it was given, which is the presenter's own newPreviousSale
        // list or a new empty list.
        val viewCommand = NotifyListCommand(list)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return


        for (view in views) {
            view.notifyList(list)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showEmptyState(show: Boolean) {
        // Under Skip, this flag is not replayed. attachView re-sends it on each attach instead.
        val viewCommand = ShowEmptyStateCommand(show)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return


        for (view in views) {
            view.showEmptyState(show)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showDeleteConfirmationDialog(saleId: Int) {
        // The sale id travels inside the command, so the view gets back the id the presenter was
        // given.
        val viewCommand = ShowDeleteConfirmationDialogCommand(saleId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return


        for (view in views) {
            view.showDeleteConfirmationDialog(saleId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The tag names the command for its strategy. SkipStrategy means the command is never stored
     * for replay.
     */
    inner class ShowDeleteConfirmationDialogCommand(
        val saleId: Int
    ) : ViewCommand<CollectablePreviousSaleView>(
        "showDeleteConfirmationDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectablePreviousSaleView) {
            view.showDeleteConfirmationDialog(saleId)
        }
    }

    inner class ShowEmptyStateCommand(
        val show: Boolean
    ) : ViewCommand<CollectablePreviousSaleView>(
        "showEmptyState",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectablePreviousSaleView) {
            view.showEmptyState(show)
        }
    }

    /**
     * Like the other Skip commands, this one is applied only during the direct call and never on
     * re-attach.
     */
    inner class NotifyListCommand(
        val list: List<NewPreviousSaleItem>
    ) : ViewCommand<CollectablePreviousSaleView>(
        "notifyList",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectablePreviousSaleView) {
            view.notifyList(list)
        }
    }

    inner class SetupInitialDataCommand : ViewCommand<CollectablePreviousSaleView>(
        "setupInitialData",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectablePreviousSaleView) {
            view.setupInitialData()
        }
    }

    inner class ShowErrorMessageCommand(
        val message: String?
    ) : ViewCommand<CollectablePreviousSaleView>(
        "showErrorMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectablePreviousSaleView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * AddToEndSingleStrategy with the tag showProgress replaces any queued command with the same
     * tag, so at most one showProgress is kept.
     */
    inner class ShowProgressCommand(
        val show: Boolean
    ) : ViewCommand<CollectablePreviousSaleView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CollectablePreviousSaleView) {
            view.showProgress(show)
        }
    }

    /**
     * This command is stored like showProgress, so a recreated view still gets its toolbar set up
     * on attach.
     */
    inner class SetupToolbarCommand : ViewCommand<CollectablePreviousSaleView>(
        "setupToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CollectablePreviousSaleView) {
            view.setupToolbar()
        }
    }
}
