/*
 * Turns each MyLiveArtView call into a command and queues it through beforeApply first, so views
 * that attach later can get it by replay. When no view is attached the method returns after
 * queuing. Otherwise it calls every attached view and then afterApply. Because initViewPager is
 * queued before any setCurrentTab, replay builds the pager before selecting a tab.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art

import com.galvavan.live.auction.app.presentation.entity.MyCollectionTab
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MyLiveArtView$$State` : MvpViewState<MyLiveArtView>(), MyLiveArtView {
    override fun initViewPager() {
        val command = InitViewPagerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initViewPager()
        }
        viewCommands.afterApply(command)
    }

    override fun setCurrentTab(tab: MyCollectionTab) {
        val command = SetCurrentTabCommand(tab)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCurrentTab(tab)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under add-to-end-single a new tab command replaces the earlier queued one, so replay selects
     * only the latest tab.
     */
    inner class SetCurrentTabCommand(val tab: MyCollectionTab) :
        ViewCommand<MyLiveArtView>("setCurrentTab", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MyLiveArtView) {
            viewState.setCurrentTab(tab)
        }
    }

    inner class InitViewPagerCommand :
        ViewCommand<MyLiveArtView>("initViewPager", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MyLiveArtView) {
            viewState.initViewPager()
        }
    }
}
