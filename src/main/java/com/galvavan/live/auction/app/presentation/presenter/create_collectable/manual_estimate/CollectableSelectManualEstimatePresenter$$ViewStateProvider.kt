/*
 * Supplies Moxy with the view state for the manual estimate presenter by creating a new
 * command-queuing state object on each call.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_estimate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableSelectManualEstimatePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableSelectManualEstimateView$$State`()
    }
}
