package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artists

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its generated class name
open class `MyFavoriteArtistsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new state is returned on each call, so presenters share no commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyFavoriteArtistsView$$State`()
    }
}
