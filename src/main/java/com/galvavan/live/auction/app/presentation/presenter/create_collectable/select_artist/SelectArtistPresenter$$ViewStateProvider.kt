/*
 * Supplies the view state for SelectArtistPresenter: each call builds a new
 * SelectArtistView$$State that queues and replays its view commands.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_artist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectArtistPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectArtistView$$State`()
    }
}
