/*
 * Moxy view state for SelectIndexView: each call builds a command, queues it through viewCommands,
 * forwards it to attached views, then runs afterApply. AddToEndSingleStrategy drops an earlier
 * command of the same class and appends the new one.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection.select_index

import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SelectIndexView$$State` : MvpViewState<SelectIndexView>(), SelectIndexView {

    override fun setCurrentIndex(index: FinanceIndex) {
        val command = SetCurrentIndexCommand(index)
        viewCommands.beforeApply(command)
        // With no view attached the call stops here, but beforeApply has already queued the
        // command for replay on attach.
        if (hasNotView()) return

        views.forEach { it.setCurrentIndex(index) }

        viewCommands.afterApply(command)
    }

    override fun clearSelection() {
        val command = ClearSelectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.clearSelection() }

        viewCommands.afterApply(command)
    }

    override fun finishScreen() {
        val command = FinishScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.finishScreen() }

        viewCommands.afterApply(command)
    }

    inner class SetCurrentIndexCommand(val index: FinanceIndex) :
        ViewCommand<SelectIndexView>("setCurrentIndex", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectIndexView) = view.setCurrentIndex(index)
    }

    /**
     * Queued apart from SetCurrentIndexCommand: after set A then clear, the queue holds both, and
     * replay runs them in that order, ending with nothing selected.
     */
    inner class ClearSelectionCommand : ViewCommand<SelectIndexView>("clearSelection", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectIndexView) = view.clearSelection()
    }

    inner class FinishScreenCommand : ViewCommand<SelectIndexView>("finishScreen", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectIndexView) = view.finishScreen()
    }
}
