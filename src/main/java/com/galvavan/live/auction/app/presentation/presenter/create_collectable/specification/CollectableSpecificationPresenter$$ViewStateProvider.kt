/*
 * Supplies Moxy with the view-state for CollectableSpecificationPresenter, returning a new
 * CollectableSpecificationView$$State on each call.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableSpecificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `CollectableSpecificationView$$State`()
}
