/*
 * Supplies Moxy with the view-state for CollectableSimilarArtworkPresenter, returning a new
 * CollectableSimilarArtworkView$$State on each call.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.similar_artwork

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableSimilarArtworkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `CollectableSimilarArtworkView$$State`()
}
