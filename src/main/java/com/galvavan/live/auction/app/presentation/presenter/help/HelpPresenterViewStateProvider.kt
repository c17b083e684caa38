/*
 * Gives Moxy the view state for HelpPresenter, building a new HelpView$$State on each call.
 */
package com.galvavan.live.auction.app.presentation.presenter.help

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HelpView$$State`()
    }
}
