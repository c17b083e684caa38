/*
 * Relays each AuctionHouseListView call to every attached view and records it as a command for
 * replay. Each method follows one order: build the command, hand it to viewCommands.beforeApply so
 * its strategy can queue it, return if no view is attached, call every view, then afterApply. The
 * inner command classes carry the call's arguments so apply can repeat the call on a view that
 * attaches later. Six calls use AddToEndSingle, so the queue keeps only their latest call;
 * showErrorMessage uses Skip and is never replayed.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.auction_house_list

import com.galvavan.live.auction.app.presentation.entity.auction.AuctionHouseItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AuctionHouseListView$$State` : MvpViewState<AuctionHouseListView>(), AuctionHouseListView {

    /**
     * The tag string names the command; AddToEndSingle drops an earlier queued command with the
     * same tag before adding this one, so a reattached view sees only the last title.
     */
    inner class SetupToolbarCommand(val titleId: Int) :
        ViewCommand<AuctionHouseListView>("setupToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuctionHouseListView) {
            view.setupToolbar(titleId)
        }
    }

    override fun setupToolbar(titleId: Int) {
        val command = SetupToolbarCommand(titleId)
        // Queued before the view check so that, with no view attached, the call is still kept and
        // replayed on attach.
        viewCommands.beforeApply(command)

        // The early return also skips afterApply; the queued command waits for the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.setupToolbar(titleId)
        }

        viewCommands.afterApply(command)
    }

    inner class InitItemListCommand :
        ViewCommand<AuctionHouseListView>("initItemList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuctionHouseListView) {
            view.initItemList()
        }
    }

    override fun initItemList() {
        val command = InitItemListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initItemList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy this command is not kept, so the message reaches only views attached at
     * the moment of the call.
     */
    inner class ShowErrorMessageCommand(val message: String?) :
        ViewCommand<AuctionHouseListView>("showErrorMessage", SkipStrategy::class.java) {

        override fun apply(view: AuctionHouseListView) {
            view.showErrorMessage(message)
        }
    }

    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the list reference as passed; replay hands that same list object to the new view.
     */
    inner class SetupLoadedItemsToListCommand(val list: List<AuctionHouseItem>) :
        ViewCommand<AuctionHouseListView>("setupLoadedItemsToList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuctionHouseListView) {
            view.setupLoadedItemsToList(list)
        }
    }

    override fun setupLoadedItemsToList(list: List<AuctionHouseItem>) {
        val command = SetupLoadedItemsToListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupLoadedItemsToList(list)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableDoneButtonCommand(val enabled: Boolean) :
        ViewCommand<AuctionHouseListView>("enableDoneButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuctionHouseListView) {
            view.enableDoneButton(enabled)
        }
    }

    override fun enableDoneButton(enabled: Boolean) {
        val command = EnableDoneButtonCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableDoneButton(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand(val show: Boolean) :
        ViewCommand<AuctionHouseListView>("showProgressBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuctionHouseListView) {
            view.showProgressBar(show)
        }
    }

    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressBar(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both arguments travel together, so replay restores the empty state with the query it was
     * shown for.
     */
    inner class ShowEmptyStateCommand(val show: Boolean, val query: String?) :
        ViewCommand<AuctionHouseListView>("showEmptyState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuctionHouseListView) {
            view.showEmptyState(show, query)
        }
    }

    override fun showEmptyState(show: Boolean, query: String?) {
        val command = ShowEmptyStateCommand(show, query)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmptyState(show, query)
        }

        viewCommands.afterApply(command)
    }
}
