/*
 * Supplies the view state object that queues and replays view commands for the single-choice
 * specification presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_single_choice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableSpecificationItemSingleChoicePresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableSpecificationItemSingleChoiceView$$State`()
    }
}
