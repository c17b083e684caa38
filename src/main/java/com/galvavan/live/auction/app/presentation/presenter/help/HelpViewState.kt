/*
 * Records each HelpView call as a command before forwarding it, so Moxy can replay it to views
 * that attach later. Each method builds a command and lets beforeApply queue it under its
 * strategy. It returns early when no view is attached, leaving the command queued. Otherwise it
 * calls every attached view and then afterApply.
 */
package com.galvavan.live.auction.app.presentation.presenter.help

import com.galvavan.live.auction.app.models.HelpObject
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `HelpView$$State` : MvpViewState<HelpView>(), HelpView {
    override fun setupToolbar() {
        val command = SetupToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupToolbar()
        }
        viewCommands.afterApply(command)
    }

    override fun initList(items: ArrayList<HelpObject>) {
        val command = InitListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initList(items)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupToolbarCommand :
        ViewCommand<HelpView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpView) {
            viewState.setupToolbar()
        }
    }

    /**
     * This holds the list reference rather than a copy, so a replay shows the list as it is at
     * replay time.
     */
    inner class InitListCommand(val items: ArrayList<HelpObject>) :
        ViewCommand<HelpView>("initList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpView) {
            viewState.initList(items)
        }
    }
}
