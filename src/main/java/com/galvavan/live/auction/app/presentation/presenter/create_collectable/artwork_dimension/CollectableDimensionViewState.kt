/*
 * Passes each presenter call to every attached view and lets Moxy's command queue decide whether
 * to keep it for views that attach later. Each method wraps its arguments in a ViewCommand, hands
 * it to viewCommands.beforeApply, calls the same method on the attached views if there are any,
 * and then calls afterApply. The strategy class of the command chooses what is replayed:
 * AddToEndSingleStrategy keeps only the newest command of its kind, and SkipStrategy keeps
 * nothing. So a @Skip call made while no view is attached is lost.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.artwork_dimension

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import type.UnitsEnum

/**
 * The presenter talks to this object as its viewState, so calls made before a view attaches or
 * after it detaches still pass through here.
 */
class `CollectableDimensionView$$State` : MvpViewState<CollectableDimensionView>(), CollectableDimensionView {

    override fun setupToolbar() {
        val viewCommand = SetupToolbarCommand()
        // beforeApply runs before the view check so that a stored strategy can record the command
        // even when no view is attached yet.
        viewCommands.beforeApply(viewCommand)

        // With no view attached, the method returns before delivery, and afterApply is not called
        // for this command.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupToolbar()
        }

        // afterApply gives the command's strategy a chance to update the queue once every attached
        // view has received the call.
        viewCommands.afterApply(viewCommand)
    }

    override fun enableDoneButton(enabled: Boolean) {
        // AddToEndSingle example: enableDoneButton(false) and then enableDoneButton(true) while
        // detached leave only the true command, so a view attaching later receives just
        // enabled=true.
        val viewCommand = EnableDoneButtonCommand(enabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableDoneButton(enabled)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setupInitialValues(length: String?, width: String?, height: String?) {
        // The command uses SkipStrategy, so these initial values are not stored and are not shown
        // to a view that attaches after this call.
        val viewCommand = SetupInitialValuesCommand(length, width, height)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupInitialValues(length, width, height)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setupSheetInitialValues(width: String?, height: String?) {
        val viewCommand = SetupSheetInitialValuesCommand(width, height)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupSheetInitialValues(width, height)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setupSelectedUnit(unitName: UnitsEnum) {
        // The unit is passed to the view only, and a skipped call made while detached does not
        // change what a later view shows.
        val viewCommand = SetupSelectedUnitCommand(unitName)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupSelectedUnit(unitName)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setupSelectedSheetUnit(unitName: UnitsEnum) {
        val viewCommand = SetupSelectedSheetUnitCommand(unitName)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupSelectedSheetUnit(unitName)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setupSelectedFrame(frame: String?) {
        val viewCommand = SetupSelectedFrameCommand(frame)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupSelectedFrame(frame)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showWidthLabel(show: Boolean) {
        val viewCommand = ShowWidthLabelCommand(show)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWidthLabel(show)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showSheetFlow(show: Boolean) {
        val viewCommand = ShowSheetFlowCommand(show)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSheetFlow(show)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showProgress(show: Boolean) {
        // Progress uses AddToEndSingle, so a re-attached view is given only the most recent show
        // or hide state.
        val viewCommand = ShowProgressCommand(show)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun finishScreen() {
        // This is a skipped command, so a finish issued while no view is attached never reaches
        // any view.
        val viewCommand = FinishScreenCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishScreen()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showErrorMessage(message: String?) {
        // The message may be null and is passed on unchanged. Like the other skipped commands, it
        // is dropped if no view is attached.
        val viewCommand = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showUnitsDialog(unit: UnitsEnum) {
        val viewCommand = ShowUnitsDialogCommand(unit)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnitsDialog(unit)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Each command holds the call's arguments, and apply repeats the call on a given view, which
     * is how stored commands are replayed. The first constructor argument is the command's tag.
     */
    inner class ShowUnitsDialogCommand(val unit: UnitsEnum) :
        ViewCommand<CollectableDimensionView>("showUnitsDialog", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.showUnitsDialog(unit)
        }
    }

    inner class ShowErrorMessageCommand(val message: String?) :
        ViewCommand<CollectableDimensionView>("showErrorMessage", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.showErrorMessage(message)
        }
    }

    inner class FinishScreenCommand :
        ViewCommand<CollectableDimensionView>("finishScreen", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.finishScreen()
        }
    }

    /**
     * This is one of only three commands here that use AddToEndSingleStrategy. They match the
     * interface default and are the only ones replayed to later views.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<CollectableDimensionView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.showProgress(show)
        }
    }

    inner class ShowSheetFlowCommand(val show: Boolean) :
        ViewCommand<CollectableDimensionView>("showSheetFlow", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.showSheetFlow(show)
        }
    }

    inner class ShowWidthLabelCommand(val show: Boolean) :
        ViewCommand<CollectableDimensionView>("showWidthLabel", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.showWidthLabel(show)
        }
    }

    inner class SetupSelectedFrameCommand(val frame: String?) :
        ViewCommand<CollectableDimensionView>("setupSelectedFrame", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.setupSelectedFrame(frame)
        }
    }

    inner class SetupSelectedSheetUnitCommand(val unitName: UnitsEnum) :
        ViewCommand<CollectableDimensionView>("setupSelectedSheetUnit", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.setupSelectedSheetUnit(unitName)
        }
    }

    inner class SetupSelectedUnitCommand(val unitName: UnitsEnum) :
        ViewCommand<CollectableDimensionView>("setupSelectedUnit", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.setupSelectedUnit(unitName)
        }
    }

    inner class SetupSheetInitialValuesCommand(val width: String?, val height: String?) :
        ViewCommand<CollectableDimensionView>("setupSheetInitialValues", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.setupSheetInitialValues(width, height)
        }
    }

    /**
     * Nullable strings are stored exactly as given, so a null length, width or height is passed on
     * as null when the command is applied.
     */
    inner class SetupInitialValuesCommand(val length: String?, val width: String?, val height: String?) :
        ViewCommand<CollectableDimensionView>("setupInitialValues", SkipStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.setupInitialValues(length, width, height)
        }
    }

    /**
     * Done-button state is replayed, so a recreated view gets back the last enabled value the
     * presenter sent.
     */
    inner class EnableDoneButtonCommand(val enabled: Boolean) :
        ViewCommand<CollectableDimensionView>("enableDoneButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.enableDoneButton(enabled)
        }
    }

    inner class SetupToolbarCommand :
        ViewCommand<CollectableDimensionView>("setupToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CollectableDimensionView) {
            view.setupToolbar()
        }
    }
}
