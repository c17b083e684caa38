/*
 * Supplies Moxy with a fresh SelectIndexView$$State, the view state in which SelectIndexPresenter
 * queues its view commands.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection.select_index

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectIndexPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SelectIndexView$$State`()
}
