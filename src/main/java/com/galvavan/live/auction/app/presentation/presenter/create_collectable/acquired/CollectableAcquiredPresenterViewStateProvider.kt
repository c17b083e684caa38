/*
 * Gives Moxy a new CollectableAcquiredView$$State each time it asks for this presenter's view
 * state.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.acquired

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableAcquiredPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `CollectableAcquiredView$$State`()
	}
}
