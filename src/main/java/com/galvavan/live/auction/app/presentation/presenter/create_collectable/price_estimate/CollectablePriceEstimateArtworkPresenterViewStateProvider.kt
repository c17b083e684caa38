/*
 * Gives Moxy a new CollectablePriceEstimateArtworkView$$State each time the price estimate
 * presenter asks for its view state.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.price_estimate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectablePriceEstimateArtworkPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return `CollectablePriceEstimateArtworkView$$State`()
  }
}
