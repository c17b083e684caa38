/*
 * Gives the presenter a new CollectableInfoView$$State that queues view commands and replays them.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = `CollectableInfoView$$State`()
}
