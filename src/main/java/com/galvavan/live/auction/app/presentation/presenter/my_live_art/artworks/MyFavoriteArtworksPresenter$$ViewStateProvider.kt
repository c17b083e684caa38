/*
 * Supplies Moxy with a new MyFavoriteArtworksView$$State on each getViewState call, to sit between
 * a presenter and its attached views.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artworks

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyFavoriteArtworksPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyFavoriteArtworksView$$State`()
    }

}
