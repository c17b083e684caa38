/*
 * Shows one image with a title taken from qualified constructor injection. On first attach the
 * presenter sends the title to the toolbar, then the URL for loading. Back exits through the flow
 * router.
 */
package com.galvavan.live.auction.app.presentation.presenter.image_preview

import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.di.qualifier.ImageUrl
import com.galvavan.live.auction.app.di.qualifier.Title
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class ImagePreviewPresenter(private val flowRouter: FlowRouter, @ImageUrl private var imageUrl: String, @Title private var title: String) : BasePresenter<ImagePreviewView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbar(title)
        viewState.loadImage(imageUrl)
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

}
