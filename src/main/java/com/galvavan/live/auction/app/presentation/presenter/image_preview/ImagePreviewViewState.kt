/*
 * Wraps each ImagePreviewView call in a command that carries its argument, and queues it through
 * beforeApply before forwarding it. With no attached view the method returns after queuing, so the
 * title and URL still reach a view that attaches later. Otherwise it calls every attached view and
 * then afterApply.
 */
package com.galvavan.live.auction.app.presentation.presenter.image_preview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ImagePreviewView$$State` : MvpViewState<ImagePreviewView>(), ImagePreviewView {
    override fun setupToolbar(title: String) {
        val command = SetupToolbarCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupToolbar(title)
        }
        viewCommands.afterApply(command)
    }

    override fun loadImage(imageUrl: String) {
        val command = LoadImageCommand(imageUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.loadImage(imageUrl)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its string argument so replay repeats the exact title or URL given at the
     * time.
     */
    inner class SetupToolbarCommand(val title: String) :
        ViewCommand<ImagePreviewView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ImagePreviewView) {
            viewState.setupToolbar(title)
        }
    }

    inner class LoadImageCommand(val imageUrl: String) :
        ViewCommand<ImagePreviewView>("loadImage", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ImagePreviewView) {
            viewState.loadImage(imageUrl)
        }
    }
}
