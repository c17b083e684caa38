/*
 * Gives Moxy a new ImagePreviewView$$State each time it asks for the image preview presenter's
 * view state.
 */
package com.galvavan.live.auction.app.presentation.presenter.image_preview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ImagePreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ImagePreviewView$$State`()
    }
}
