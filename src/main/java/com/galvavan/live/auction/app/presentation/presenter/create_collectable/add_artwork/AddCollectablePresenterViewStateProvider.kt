/*
 * Gives Moxy the view-state object, a new `AddCollectableView$$State`, that
 * AddCollectablePresenter uses for its view commands.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.add_artwork

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddCollectablePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddCollectableView$$State`()
    }
}
