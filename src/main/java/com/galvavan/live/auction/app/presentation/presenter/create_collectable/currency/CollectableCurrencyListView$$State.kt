/*
 * Implements the view interface as a Moxy view state that sits between the presenter and its real
 * views. Each method wraps its arguments in a command and lets viewCommands record it according to
 * the command's strategy. It then forwards the call to every attached view and reports delivery
 * through afterApply. Moxy replays the recorded commands to a view that attaches later.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.currency

import com.galvavan.live.auction.app.presentation.entity.Currency
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableCurrencyListView$$State` :
    MvpViewState<CollectableCurrencyListView>(), CollectableCurrencyListView {

    override fun setupToolbar(titleId: Int) {
        val command = SetupToolbarCommand(titleId)
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached and can be replayed on attach.
        viewCommands.beforeApply(command)

        // With no view attached, the call is not delivered now; whether a view sees it later
        // depends only on the strategy.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupToolbar(titleId)
        }
        // afterApply lets the strategy act once the views have received the command.
        viewCommands.afterApply(command)
    }

    override fun initItemList() {
        val command = InitItemListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initItemList()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    override fun setupLoadedItemsToList(list: List<Currency>) {
        // The command keeps the same list reference, so a replay shows the isSelected flags as the
        // presenter last set them.
        val command = SetupLoadedItemsToListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupLoadedItemsToList(list)
        }
        viewCommands.afterApply(command)
    }

    override fun enableDoneButton(enabled: Boolean) {
        val command = EnableDoneButtonCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableDoneButton(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command per tag, so showing and then hiding the
     * progress bar leaves just the hide command for replay.
     */
    inner class ShowProgressBarCommand(val show: Boolean) :
        ViewCommand<CollectableCurrencyListView>(
            "showProgressBar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableCurrencyListView) {
            view.showProgressBar(show)
        }
    }

    inner class EnableDoneButtonCommand(val enabled: Boolean) :
        ViewCommand<CollectableCurrencyListView>(
            "enableDoneButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableCurrencyListView) {
            view.enableDoneButton(enabled)
        }
    }

    inner class SetupLoadedItemsToListCommand(val list: List<Currency>) :
        ViewCommand<CollectableCurrencyListView>(
            "setupLoadedItemsToList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableCurrencyListView) {
            view.setupLoadedItemsToList(list)
        }
    }

    /**
     * SkipStrategy stores nothing, so an error raised while no view is attached is dropped, and an
     * old error is never replayed.
     */
    inner class ShowErrorMessageCommand(val message: String?) :
        ViewCommand<CollectableCurrencyListView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: CollectableCurrencyListView) {
            view.showErrorMessage(message)
        }
    }

    inner class InitItemListCommand :
        ViewCommand<CollectableCurrencyListView>("initItemList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableCurrencyListView) {
            view.initItemList()
        }
    }

    /**
     * Each method needs its own tag, since AddToEndSingle replaces commands by tag; two methods
     * sharing one tag would overwrite each other's last command.
     */
    inner class SetupToolbarCommand(val titleId: Int) :
        ViewCommand<CollectableCurrencyListView>(
            "setupToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableCurrencyListView) {
            view.setupToolbar(titleId)
        }
    }
}
