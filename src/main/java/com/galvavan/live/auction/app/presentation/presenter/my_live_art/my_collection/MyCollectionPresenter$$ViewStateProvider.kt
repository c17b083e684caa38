/*
 * Supplies the presenter's view state by returning a new MyCollectionView$$State each time it is
 * asked for one.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyCollectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyCollectionView$$State`()
    }
}
