/*
 * Gives Moxy a new MyLiveArtView$$State whenever the MyLiveArtPresenter's view state is requested.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyLiveArtPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyLiveArtView$$State`()
    }
}
