/*
 * Supplies the Moxy view state for the title-info presenter: a fresh
 * CollectableTitleInfoView$$State that queues and replays view commands.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.title_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableTitleInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CollectableTitleInfoView$$State`()
}
