package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance_item

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/*
*  Defines the structure for create/edit provenance item view state provider
*/

open class `CollectableProvenanceItemPresenter$$ViewStateProvider` : ViewStateProvider() {

	/*
	* Method provides only instance of CollectableProvenanceItemView$$State
	*/
	override fun getViewState(): MvpViewState<out MvpView> {
		// Each call returns a new state instance, so no state is shared between providers.
		return `CollectableProvenanceItemView$$State`()
	}
}
