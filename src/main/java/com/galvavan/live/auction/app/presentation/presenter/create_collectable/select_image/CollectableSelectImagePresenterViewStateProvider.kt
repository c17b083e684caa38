/*
 * Supplies a new CollectableSelectImageView$$State instance as the view state for
 * CollectableSelectImagePresenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_image

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableSelectImagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableSelectImageView$$State`()
    }
}
