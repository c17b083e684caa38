/*
 * Supplies Moxy with a new CreateArtistView$$State to serve as the presenter's viewState.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.create_artist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateArtistPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CreateArtistView$$State`()
}
