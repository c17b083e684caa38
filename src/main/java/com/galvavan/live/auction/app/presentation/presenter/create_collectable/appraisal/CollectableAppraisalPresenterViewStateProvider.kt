package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by its class name.
class `CollectableAppraisalPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy calls this to get the state object that records commands for this presenter's view.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableAppraisalView$$State`()
    }
}
