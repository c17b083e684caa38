/*
 * Implements CollectableTitleInfoView as a Moxy view state that sits between the presenter and the
 * real views. Each call wraps its arguments in a command and lets the command's strategy update
 * the queue. It then forwards the call to every attached view and lets the strategy finish.
 * AddToEndSingle commands stay queued, one per tag, and are replayed to views that attach later.
 * Skip commands are never stored, so they reach only the views attached at call time.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.title_info

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableTitleInfoView$$State` : MvpViewState<CollectableTitleInfoView>(), CollectableTitleInfoView {


    override fun setupToolbar() {
        val command = SetupToolbarCommand()
        // beforeApply must run even when no view is attached, because that is where the strategy
        // decides whether the command is kept for later replay.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here. A skip command is then lost, while an
        // AddToEndSingle command waits in the queue.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupToolbar()
        }

        // Runs only after a real delivery and lets the strategy settle the queue once the command
        // has been applied.
        viewCommands.afterApply(command)
    }

    override fun setTitle(title: String?, untitled: Boolean) {
        val command = SetTitleCommand(title, untitled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setTitle(title, untitled)
        }

        viewCommands.afterApply(command)
    }

    override fun setYear(year: String?, unknownYear: Boolean) {
        val command = SetYearCommand(year, unknownYear)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setYear(year, unknownYear)
        }

        viewCommands.afterApply(command)
    }

    override fun showConceptionDateFields(show: Boolean, conceptionDate: String?) {
        val command = ShowConceptionDateFieldsCommand(show, conceptionDate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConceptionDateFields(show, conceptionDate)
        }

        viewCommands.afterApply(command)
    }

    override fun finishScreen() {
        val command = FinishScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishScreen()
        }

        viewCommands.afterApply(command)
    }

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

    override fun showYearPickerDialog(show: Boolean, year: Int?) {
        val command = ShowYearPickerDialogCommand(show, year)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showYearPickerDialog(show, year)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged setupToolbar with AddToEndSingle, so only the latest call is kept. It is replayed to
     * a view recreated after onFirstViewAttach, which still gets its toolbar.
     */
    inner class SetupToolbarCommand :
        ViewCommand<CollectableTitleInfoView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableTitleInfoView) {
            view.setupToolbar()
        }
    }

    /**
     * Skip strategy: the title reaches only views attached now, which is why the presenter sends
     * it again on every attach.
     */
    inner class SetTitleCommand(val title: String?, val untitled: Boolean) : ViewCommand<CollectableTitleInfoView>(
        "setTitle", SkipStrategy::class.java
        ){
        override fun apply(view: CollectableTitleInfoView) {
            view.setTitle(title, untitled)
        }
    }

    inner class SetYearCommand(val year: String?, val unknownYear: Boolean) : ViewCommand<CollectableTitleInfoView>(
        "setYear", SkipStrategy::class.java
    ){
        override fun apply(view: CollectableTitleInfoView) {
            view.setYear(year, unknownYear)
        }
    }

    /**
     * Also a skip command, so the visibility and text of the conception fields come from
     * attachView again rather than from replay.
     */
    inner class ShowConceptionDateFieldsCommand(val show: Boolean, val conceptionDate: String?) :
        ViewCommand<CollectableTitleInfoView>("showConceptionDateFields", SkipStrategy::class.java){
            override fun apply(view: CollectableTitleInfoView) {
                view.showConceptionDateFields(show, conceptionDate)
            }
    }

    /**
     * finishScreen and showErrorMessage below are skip commands, so calls made while no view is
     * attached are dropped.
     */
    inner class FinishScreenCommand :
        ViewCommand<CollectableTitleInfoView>("finishScreen", SkipStrategy::class.java){
            override fun apply(view: CollectableTitleInfoView) {
                view.finishScreen()
            }
    }

    /**
     * Only the newest progress command is replayed, so a re-attached view sees the last state, for
     * example hidden after doOnEvent.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<CollectableTitleInfoView>("showProgress", AddToEndSingleStrategy::class.java){
            override fun apply(view: CollectableTitleInfoView) {
                view.showProgress(show)
            }
    }

    inner class ShowErrorMessageCommand(val message: String?) :
        ViewCommand<CollectableTitleInfoView>("showErrorMessage", SkipStrategy::class.java){
            override fun apply(view: CollectableTitleInfoView) {
                view.showErrorMessage(message)
            }
    }

    /**
     * Keeping the last picker command lets a recreated view reopen the dialog on the same year, or
     * leaves it closed after a hide call with a null year.
     */
    inner class ShowYearPickerDialogCommand(val show: Boolean, val year: Int?) :
        ViewCommand<CollectableTitleInfoView>("showYearPickerDialog", AddToEndSingleStrategy::class.java){
            override fun apply(view: CollectableTitleInfoView) {
                view.showYearPickerDialog(show, year)
            }
    }
}
