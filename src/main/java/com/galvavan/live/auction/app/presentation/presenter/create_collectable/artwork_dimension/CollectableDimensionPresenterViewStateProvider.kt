/*
 * Hands Moxy a new CollectableDimensionView$$State each time a view state is requested for this
 * presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.artwork_dimension

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableDimensionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableDimensionView$$State`()
    }

}
