/*
 * Stands between a presenter and the attached views of the previous-sale-item screen. Each method
 * wraps its arguments in a command, passes it to the command queue, forwards the call to every
 * attached view, and then marks it applied. The queue's strategy decides what is kept.
 * setupToolbar and showProgress replace any earlier command of their own kind, so a view that
 * attaches later receives only the latest title and progress state. All other commands are skipped
 * and are lost if no view is attached. The inner classes hold the arguments and can repeat one
 * call on a given view.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale_item

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectablePreviousSaleItemView$$State` : MvpViewState<CollectablePreviousSaleItemView>(),
    CollectablePreviousSaleItemView {

    override fun setupToolbar(title: String) {
        val command = SetupToolbarCommand(title)
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached. Under AddToEndSingle it drops the earlier setupToolbar command, so calling
        // with "A" and then "B" while detached replays only "B".
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, and a command the strategy kept is applied
        // when a view attaches.
        if (hasNotView()) {
            return
        }

        // Attached views receive the call directly, not from the queue.
        views.forEach {
            it.setupToolbar(title)
        }

        // Reached only when views got the call, so a detached call never reports afterApply.
        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // Queued like the title. After showProgress(true) then showProgress(false), only the false
        // command remains, so a reattached view is not left with a stale progress state.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        // Skip keeps nothing in the queue, so an error raised while no view is attached is never
        // shown.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun setupInitialData(previousSaleItem: NewPreviousSaleItem) {
        val command = SetupInitialDataCommand(previousSaleItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupInitialData(previousSaleItem)
        }

        viewCommands.afterApply(command)
    }

    override fun showDatePickedDialog(date: String) {
        val command = ShowDatePickedDialogCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDatePickedDialog(date)
        }

        viewCommands.afterApply(command)
    }

    override fun setupNewDate(date: String) {
        val command = SetupNewDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupNewDate(date)
        }

        viewCommands.afterApply(command)
    }

    override fun setPriceEnableState(enabled: Boolean) {
        val command = SetPriceEnableStateCommand(enabled)
        // Like the other skipped setters, this enabled flag is not replayed to a view that
        // attaches later.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPriceEnableState(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun showAuctionFields(auctionName: String) {
        val command = ShowAuctionFieldsCommand(auctionName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAuctionFields(auctionName)
        }

        viewCommands.afterApply(command)
    }

    override fun showPrivateFields(sellerName: String) {
        val command = ShowPrivateFieldsCommand(sellerName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPrivateFields(sellerName)
        }

        viewCommands.afterApply(command)
    }

    override fun enableSaveButton(enabled: Boolean) {
        val command = EnableSaveButtonCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.enableSaveButton(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command captures the arguments from call time, and apply repeats exactly that call on
     * one view. The string names the command.
     */
    inner class SetupToolbarCommand(val title: String) :
        ViewCommand<CollectablePreviousSaleItemView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.setupToolbar(title)
        }
    }

    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<CollectablePreviousSaleItemView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.showProgress(show)
        }
    }

    /**
     * Skip commands still pass through beforeApply and afterApply, but the queue never holds them
     * for replay.
     */
    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<CollectablePreviousSaleItemView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.showErrorMessage(message)
        }
    }

    inner class SetupInitialDataCommand(val previousSaleItem: NewPreviousSaleItem) :
        ViewCommand<CollectablePreviousSaleItemView>("setupInitialData", SkipStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.setupInitialData(previousSaleItem)
        }
    }

    inner class ShowDatePickedDialogCommand(val date: String) :
        ViewCommand<CollectablePreviousSaleItemView>("showDatePickedDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.showDatePickedDialog(date)
        }
    }

    inner class SetupNewDateCommand(val date: String) :
        ViewCommand<CollectablePreviousSaleItemView>("setupNewDate", SkipStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.setupNewDate(date)
        }
    }

    inner class SetPriceEnableStateCommand(val enabled: Boolean) :
        ViewCommand<CollectablePreviousSaleItemView>("setPriceEnableState", SkipStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.setPriceEnableState(enabled)
        }
    }

    inner class ShowAuctionFieldsCommand(val auctionName: String) :
        ViewCommand<CollectablePreviousSaleItemView>("showAuctionFields", SkipStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.showAuctionFields(auctionName)
        }
    }

    inner class ShowPrivateFieldsCommand(val sellerName: String) :
        ViewCommand<CollectablePreviousSaleItemView>("showPrivateFields", SkipStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.showPrivateFields(sellerName)
        }
    }

    inner class EnableSaveButtonCommand(val enabled: Boolean) :
        ViewCommand<CollectablePreviousSaleItemView>("enableSaveButton", SkipStrategy::class.java) {
        override fun apply(view: CollectablePreviousSaleItemView) {
            view.enableSaveButton(enabled)
        }
    }
}
