/*
 * Queues and forwards every call the manual estimate presenter makes to its view, following Moxy's
 * view-state pattern. Each method wraps its arguments in a command and lets the command queue
 * record it under that command's strategy. It then calls every attached view and reports the
 * command as applied. With no view attached the method returns right after recording, so
 * AddToEndSingle commands are replayed to the next view while Skip commands are lost.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_estimate

import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimatePrice
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableSelectManualEstimateView$$State`: MvpViewState<CollectableSelectManualEstimateView>(), CollectableSelectManualEstimateView {

    override fun setupToolbar(titleId: Int) {
        val command: ViewCommand<CollectableSelectManualEstimateView> =
            SetupToolbarCommand(titleId)
        // Must run before the view check so the command is queued even while no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupToolbar(titleId)
        }
        // Lets the strategy update the queue once the attached views have received the call.
        viewCommands.afterApply(command)
    }

    override fun initItemList() {
        val command: ViewCommand<CollectableSelectManualEstimateView> =
            InitItemListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.initItemList()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so an error raised while the screen is detached is never shown.
     */
    override fun showErrorMessage(message: String?) {
        val command: ViewCommand<CollectableSelectManualEstimateView> =
            ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the caller's list reference, not a copy, so a replay shows the items' isSelected
     * flags as they are at replay time.
     */
    override fun setupItemsToList(list: List<ManualEstimatePrice>) {
        val command: ViewCommand<CollectableSelectManualEstimateView> =
            SetupItemsToListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupItemsToList(list)
        }
        viewCommands.afterApply(command)
    }

    override fun enableDoneButton(enabled: Boolean) {
        val command: ViewCommand<CollectableSelectManualEstimateView> =
            EnableDoneButtonCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.enableDoneButton(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar(show: Boolean) {
        val command: ViewCommand<CollectableSelectManualEstimateView> =
            ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest call of this kind, so a reattached view gets the last
     * show or hide value.
     */
    inner class ShowProgressBarCommand(val show: Boolean) :
        ViewCommand<CollectableSelectManualEstimateView>(
            "showProgressBar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSelectManualEstimateView) {
            view.showProgressBar(show)
        }
    }

    /**
     * Replays the last enabled value, which keeps the button matching the selection after the view
     * is recreated.
     */
    inner class EnableDoneButtonCommand(val enabled: Boolean) :
        ViewCommand<CollectableSelectManualEstimateView>(
            "enableDoneButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSelectManualEstimateView) {
            view.enableDoneButton(enabled)
        }
    }

    inner class SetupItemsToListCommand(val list: List<ManualEstimatePrice>) :
        ViewCommand<CollectableSelectManualEstimateView>(
            "setupItemsToList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSelectManualEstimateView) {
            view.setupItemsToList(list)
        }
    }

    /**
     * The message may be null when the error carries none.
     */
    inner class ShowErrorMessageCommand(val message: String?) :
        ViewCommand<CollectableSelectManualEstimateView>(
            "showErrorMessage",
            SkipStrategy::class.java
        ) {
        override fun apply(view: CollectableSelectManualEstimateView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * Queued once on first attach, ahead of setupItemsToList, so a replay prepares the list before
     * filling it.
     */
    inner class InitItemListCommand :
        ViewCommand<CollectableSelectManualEstimateView>(
            "initItemList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSelectManualEstimateView) {
            view.initItemList()
        }
    }

    /**
     * Carries a string resource id for the title.
     */
    inner class SetupToolbarCommand(val titleId: Int) :
        ViewCommand<CollectableSelectManualEstimateView>(
            "setupToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSelectManualEstimateView) {
            view.setupToolbar(titleId)
        }
    }
}
