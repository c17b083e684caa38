/*
 * Supplies the Moxy framework with a new CollectableAppraisalItemView$$State object each time this
 * presenter's view state is requested.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal_item

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableAppraisalItemPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `CollectableAppraisalItemView$$State`()
}
