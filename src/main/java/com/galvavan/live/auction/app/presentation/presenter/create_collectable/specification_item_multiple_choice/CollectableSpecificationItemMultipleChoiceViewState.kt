/*
 * Implements the view interface as a Moxy view state that sits between the presenter and whatever
 * views are attached. Each override wraps its arguments in a ViewCommand, lets the command queue
 * apply that command's strategy, forwards the call to every attached view, and then reports
 * completion to the queue. Because AddToEndSingle commands stay queued, a view that attaches later
 * gets the latest toolbar title, list, empty state, progress and button state replayed through
 * each command's apply method. Error messages use Skip and are never replayed.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_multiple_choice

import androidx.annotation.StringRes
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableSpecificationItemMultipleChoiceView$$State` :
    MvpViewState<CollectableSpecificationItemMultipleChoiceView>(), CollectableSpecificationItemMultipleChoiceView {

    /**
     * beforeApply runs before the view check, so the command is queued even when no view is
     * attached and can be replayed on attach.
     */
    override fun setupToolbar(titleId: Int) {
        val command = SetupToolbarCommand(titleId)
        viewCommands.beforeApply(command)

        // With no view attached, the call ends here and afterApply is never reached.
        if (hasNotView()) {
            return
        }

        // More than one view may be attached, and each receives the same call.
        for (view in views) {
            view.setupToolbar(titleId)
        }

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

    /**
     * Under SkipStrategy nothing is queued, so an error raised while no view is attached is lost.
     */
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

    override fun showEmptyState(show: Boolean, query: String) {
        val command = ShowEmptyStateCommand(show, query)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyState(show, query)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it was given. The presenter passes its own currentList,
     * so a replay shows the list as it stands at that time, including pages appended later and
     * changed isSelected flags.
     */
    override fun setupLoadedItemsToList(list: List<NewSpecificationItem>) {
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

    override fun hideSearchView() {
        val command = HideSearchViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideSearchView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any older queued SetupToolbarCommand when this one arrives,
     * so only the newest title is replayed.
     */
    class SetupToolbarCommand(@StringRes val titleId: Int) :
        ViewCommand<CollectableSpecificationItemMultipleChoiceView>(
            "setupToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Replay calls this on a view that attaches after the command was queued.
         */
        override fun apply(view: CollectableSpecificationItemMultipleChoiceView) {
            view.setupToolbar(titleId)
        }
    }

    class InitItemListCommand : ViewCommand<CollectableSpecificationItemMultipleChoiceView>(
        "initItemList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CollectableSpecificationItemMultipleChoiceView) {
            view.initItemList()
        }
    }

    /**
     * The message may be null, for example from a throwable that has no message.
     */
    class ShowErrorMessageCommand(val message: String?) :
        ViewCommand<CollectableSpecificationItemMultipleChoiceView>(
            "showErrorMessage",
            SkipStrategy::class.java
        ) {
        override fun apply(view: CollectableSpecificationItemMultipleChoiceView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * Both values are stored so that a replay restores the empty state text for that query.
     */
    class ShowEmptyStateCommand(val show: Boolean, val query: String) :
        ViewCommand<CollectableSpecificationItemMultipleChoiceView>(
            "showEmptyState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSpecificationItemMultipleChoiceView) {
            view.showEmptyState(show, query)
        }
    }

    class SetupLoadedItemsToListCommand(val list: List<NewSpecificationItem>) :
        ViewCommand<CollectableSpecificationItemMultipleChoiceView>(
            "setupLoadedItemsToList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSpecificationItemMultipleChoiceView) {
            view.setupLoadedItemsToList(list)
        }
    }

    class EnableDoneButtonCommand(val enabled: Boolean) :
        ViewCommand<CollectableSpecificationItemMultipleChoiceView>(
            "enableDoneButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSpecificationItemMultipleChoiceView) {
            view.enableDoneButton(enabled)
        }
    }

    /**
     * A replay restores whichever value, true or false, was sent last.
     */
    class ShowProgressBarCommand(val show: Boolean) :
        ViewCommand<CollectableSpecificationItemMultipleChoiceView>(
            "showProgressBar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSpecificationItemMultipleChoiceView) {
            view.showProgressBar(show)
        }
    }

    /**
     * The command takes no arguments; one queued instance hides search again on every reattach.
     */
    class HideSearchViewCommand :
        ViewCommand<CollectableSpecificationItemMultipleChoiceView>(
            "hideSearchView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectableSpecificationItemMultipleChoiceView) {
            view.hideSearchView()
        }
    }
}
