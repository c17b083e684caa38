/*
 * Sits between the presenter and any attached appraisal item screens. Each view method wraps its
 * arguments in a command object, records it in a command queue according to its strategy, forwards
 * the call to every attached view, then lets the queue finish the command. A view that attaches
 * later is restored from that queue, so AddToEndSingle calls survive view recreation while Skip
 * calls reach only the views present at call time.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal_item

import androidx.annotation.StringRes
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so the presenter calls it as if it were the screen. views
 * holds the attached screens and viewCommands the replay queue; both are inherited from
 * MvpViewState.
 */
class `CollectableAppraisalItemView$$State` : MvpViewState<CollectableAppraisalItemView>(),
    CollectableAppraisalItemView {

    /**
     * Every method below has the same four steps: build the command, update the queue, forward,
     * finish. Only the command type and its strategy differ.
     */
    override fun setupToolbar(@StringRes title: Int) {
        val command = SetupToolbarCommand(title)
        // beforeApply runs before the no-view check so the strategy records the command even when
        // nothing is attached; for AddToEndSingle this removes an earlier setupToolbar command,
        // leaving one entry.
        viewCommands.beforeApply(command)
        // With no view attached the call stops here, leaving any queued command to be applied when
        // a view attaches; afterApply is not reached in that case.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call directly, not through the command object.
        for (view in views) {
            view.setupToolbar(title)
        }
        // afterApply lets the strategy adjust the queue after delivery; it runs only when at least
        // one view was attached.
        viewCommands.afterApply(command)
    }

    /**
     * The queue holds only the latest showProgress, so a view attaching mid-load gets the final
     * true or false value rather than a sequence of toggles.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showRequiredFieldsError(title: String, text: String) {
        val command = ShowRequiredFieldsErrorCommand(title, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRequiredFieldsError(title, text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate commands, each keeping its own latest entry, so the queue can
     * hold both and replays them in the order they were last called.
     */
    override fun hideRequiredFieldsError() {
        val command = HideRequiredFieldsErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideRequiredFieldsError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy the command is not stored, so an error raised while no view is attached is
     * lost rather than shown later.
     */
    override fun showErrorMessage(message: String) {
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

    /**
     * Also Skip: a view that attaches after this call does not receive the initial data from this
     * queue.
     */
    override fun setupInitialData(appraisalItem: NewAppraisalItem) {
        val command = SetupInitialDataCommand(appraisalItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupInitialData(appraisalItem)
        }
        viewCommands.afterApply(command)
    }

    override fun showDatePickedDialog(date: String) {
        val command = ShowDatePickedDialogCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDatePickedDialog(date)
        }
        viewCommands.afterApply(command)
    }

    override fun showTypeDialog(type: CollectableAppraisalTypeEnum) {
        val command = ShowTypeDialogCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTypeDialog(type)
        }
        viewCommands.afterApply(command)
    }

    override fun setupNewDate(date: String) {
        val command = SetupNewDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupNewDate(date)
        }
        viewCommands.afterApply(command)
    }

    override fun setupNewType(type: CollectableAppraisalTypeEnum) {
        val command = SetupNewTypeCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupNewType(type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Save button state is Skip as well, so a recreated view does not get the last enabled value
     * from the queue.
     */
    override fun enableSaveButton(enabled: Boolean) {
        val command = EnableSaveButtonCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableSaveButton(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Command objects carry the call's arguments for replay. The string is the command tag, and
     * the class literal picks the queue strategy, matching the annotation on the interface method.
     */
    inner class SetupToolbarCommand(val title: Int
    ) : ViewCommand<CollectableAppraisalItemView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when restoring a view; it replays the stored arguments unchanged.
         */
        override fun apply(view: CollectableAppraisalItemView) {
            view.setupToolbar(title)
        }
    }

    inner class ShowProgressCommand(val show: Boolean
    ) : ViewCommand<CollectableAppraisalItemView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.showProgress(show)
        }
    }

    inner class ShowRequiredFieldsErrorCommand(val title: String, val text: String
    ) : ViewCommand<CollectableAppraisalItemView>("showRequiredFieldsError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.showRequiredFieldsError(title, text)
        }
    }

    /**
     * Takes no arguments, so every instance is interchangeable and the queue keeps at most one.
     */
    inner class HideRequiredFieldsErrorCommand
        : ViewCommand<CollectableAppraisalItemView>("hideRequiredFieldsError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.hideRequiredFieldsError()
        }
    }

    inner class ShowErrorMessageCommand(val message: String
    ) : ViewCommand<CollectableAppraisalItemView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.showErrorMessage(message)
        }
    }

    inner class SetupInitialDataCommand(val appraisalItem: NewAppraisalItem
    ) : ViewCommand<CollectableAppraisalItemView>("setupInitialData", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.setupInitialData(appraisalItem)
        }
    }

    inner class ShowDatePickedDialogCommand(val date: String
    ) : ViewCommand<CollectableAppraisalItemView>("showDatePickedDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.showDatePickedDialog(date)
        }
    }

    inner class ShowTypeDialogCommand(val type: CollectableAppraisalTypeEnum
    ) : ViewCommand<CollectableAppraisalItemView>("showTypeDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.showTypeDialog(type)
        }
    }

    inner class SetupNewDateCommand(val date: String
    ) : ViewCommand<CollectableAppraisalItemView>("setupNewDate", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.setupNewDate(date)
        }
    }

    inner class SetupNewTypeCommand(val type: CollectableAppraisalTypeEnum
    ) : ViewCommand<CollectableAppraisalItemView>("setupNewType", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.setupNewType(type)
        }
    }

    inner class EnableSaveButtonCommand(val enabled: Boolean
    ) : ViewCommand<CollectableAppraisalItemView>("enableSaveButton", SkipStrategy::class.java) {
        override fun apply(view: CollectableAppraisalItemView) {
            view.enableSaveButton(enabled)
        }
    }
}
