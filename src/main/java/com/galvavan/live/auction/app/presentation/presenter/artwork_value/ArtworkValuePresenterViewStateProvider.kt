/*
 * Gives Moxy a newly built ArtworkValueView state object on every getViewState call, one per
 * artwork value presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_value

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ArtworkValuePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArtworkValueView$$State`()
    }
}
