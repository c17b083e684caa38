/*
 * Supplies Moxy with a new CollectableDetailsView state object whenever
 * CollectableDetailsPresenter needs a view state.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableDetailsView$$State`()
    }
}
