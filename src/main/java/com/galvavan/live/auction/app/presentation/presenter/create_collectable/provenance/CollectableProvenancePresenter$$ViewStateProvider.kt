/*
 * Supplies Moxy with a fresh CollectableProvenanceView$$State, the command queue between this
 * presenter and its views.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableProvenancePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableProvenanceView$$State`()
    }
}
