/*
 * Gives Moxy the view state for CollectableValuePresenter, a new CollectableValueView$$State on
 * each getViewState call.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details.collectable_value

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableValuePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableValueView$$State`()
    }
}
