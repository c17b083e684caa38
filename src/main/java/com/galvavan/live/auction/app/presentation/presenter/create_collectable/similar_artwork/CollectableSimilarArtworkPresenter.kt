/*
 * Presenter for the similar-artwork screen; it holds no state and only passes the first view
 * attachment on to BasePresenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.similar_artwork

import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

@InjectConstructor
class CollectableSimilarArtworkPresenter : BasePresenter<CollectableSimilarArtworkView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }
}
