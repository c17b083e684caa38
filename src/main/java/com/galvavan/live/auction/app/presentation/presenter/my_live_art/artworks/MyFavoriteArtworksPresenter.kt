/*
 * Presenter for MyFavoriteArtworksView that adds no behaviour: onFirstViewAttach only calls the
 * parent, and Toothpick creates it through its constructor.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artworks

import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class MyFavoriteArtworksPresenter :
    BasePresenter<MyFavoriteArtworksView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

}
