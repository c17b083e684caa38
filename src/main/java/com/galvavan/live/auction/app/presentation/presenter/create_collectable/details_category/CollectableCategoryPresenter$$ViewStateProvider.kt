/*
 * Supplies Moxy with a new CollectableCategoryView$$State, the object that queues this screen's
 * view commands and replays them to the view when it attaches.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.details_category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return `CollectableCategoryView$$State`()
  }
}
