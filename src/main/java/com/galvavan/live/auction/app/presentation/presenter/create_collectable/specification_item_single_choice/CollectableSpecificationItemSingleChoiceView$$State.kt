/*
 * Buffers commands for CollectableSpecificationItemSingleChoiceView so that a view that attaches
 * later or is recreated gets the current screen state. Each view method wraps its arguments in a
 * command and registers it with viewCommands. It then forwards the call to every attached view and
 * reports back through afterApply. Each inner command class holds the arguments of one call and
 * replays that call through apply.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_single_choice

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableSpecificationItemSingleChoiceView$$State` :
    MvpViewState<CollectableSpecificationItemSingleChoiceView>(),
    CollectableSpecificationItemSingleChoiceView {
    override fun setupToolbar(titleId: Int) {
        val command = SetupToolbarCommand(titleId)
        // beforeApply runs before the views are checked, so the strategy queues the command even
        // when no view is attached. With AddToEndSingleStrategy, an earlier setupToolbar command
        // is replaced by this one.
        viewCommands.beforeApply(command)
        // With no views attached the method returns here and afterApply is skipped. The queued
        // command is delivered when a view attaches.
        if (views == null || views!!.isEmpty()) return
        for (view in views!!) {
            view!!.setupToolbar(titleId)
        }
        viewCommands.afterApply(command)
    }

    override fun initItemList() {
        val command = InitItemListCommand()
        viewCommands.beforeApply(command)
        if (views == null || views!!.isEmpty()) return
        for (view in views!!) {
            view!!.initItemList()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String?) {
        // SkipStrategy keeps nothing, so an error raised while no view is attached is lost, and a
        // reattached view sees no old errors.
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (views == null || views!!.isEmpty()) return
        for (view in views!!) {
            view!!.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    override fun setupLoadedItemsToList(list: List<NewSpecificationItem>) {
        // The command stores the list reference, not a copy, so a replay shows the isSelected
        // values the items hold at that time.
        val command = SetupLoadedItemsToListCommand(list)
        viewCommands.beforeApply(command)
        if (views == null || views!!.isEmpty()) return
        for (view in views!!) {
            view!!.setupLoadedItemsToList(list)
        }
        viewCommands.afterApply(command)
    }

    override fun enableDoneButton(enabled: Boolean) {
        val command = EnableDoneButtonCommand(enabled)
        viewCommands.beforeApply(command)
        if (views == null || views!!.isEmpty()) return
        for (view in views!!) {
            view!!.enableDoneButton(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar(show: Boolean) {
        // Only the latest show or hide is kept, so a recreated view matches the last call.
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)
        if (views == null || views!!.isEmpty()) return
        for (view in views!!) {
            view!!.showProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string tag names the command, and the strategy class decides how it is kept in the
     * queue. apply replays setupToolbar with the stored title id.
     */
    inner class SetupToolbarCommand(@JvmField val titleId: Int) :
        ViewCommand<CollectableSpecificationItemSingleChoiceView?>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CollectableSpecificationItemSingleChoiceView?) {
            mvpView!!.setupToolbar(titleId)
        }
    }

    inner class InitItemListCommand : ViewCommand<CollectableSpecificationItemSingleChoiceView?>(
        "initItemList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CollectableSpecificationItemSingleChoiceView?) {
            mvpView!!.initItemList()
        }
    }

    inner class ShowErrorMessageCommand(@JvmField val message: String?) :
        ViewCommand<CollectableSpecificationItemSingleChoiceView?>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: CollectableSpecificationItemSingleChoiceView?) {
            mvpView!!.showErrorMessage(message)
        }
    }

    inner class SetupLoadedItemsToListCommand(@JvmField val list: List<NewSpecificationItem>) :
        ViewCommand<CollectableSpecificationItemSingleChoiceView?>(
            "setupLoadedItemsToList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CollectableSpecificationItemSingleChoiceView?) {
            mvpView!!.setupLoadedItemsToList(list)
        }
    }

    inner class EnableDoneButtonCommand(@JvmField val enabled: Boolean) :
        ViewCommand<CollectableSpecificationItemSingleChoiceView?>("enableDoneButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CollectableSpecificationItemSingleChoiceView?) {
            mvpView!!.enableDoneButton(enabled)
        }
    }

    inner class ShowProgressBarCommand(@JvmField val show: Boolean) :
        ViewCommand<CollectableSpecificationItemSingleChoiceView?>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CollectableSpecificationItemSingleChoiceView?) {
            mvpView!!.showProgressBar(show)
        }
    }
}
