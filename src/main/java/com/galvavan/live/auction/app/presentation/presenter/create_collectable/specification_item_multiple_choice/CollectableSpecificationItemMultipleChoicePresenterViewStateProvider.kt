/*
 * Gives Moxy a new CollectableSpecificationItemMultipleChoiceView$$State on each getViewState
 * call; that state queues and replays view commands.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_multiple_choice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableSpecificationItemMultipleChoicePresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableSpecificationItemMultipleChoiceView$$State`()
    }
}
