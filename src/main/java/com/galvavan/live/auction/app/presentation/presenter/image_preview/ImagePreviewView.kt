/*
 * Image preview screen contract; each call keeps only its latest instance for replay when a view
 * reattaches.
 */
package com.galvavan.live.auction.app.presentation.presenter.image_preview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ImagePreviewView : MvpView {

    @AddToEndSingle
    fun setupToolbar(title: String)

    @AddToEndSingle
    fun loadImage(imageUrl: String)
}
