/*
 * Moxy view for the favorite artworks screen, declaring no methods beyond MvpView.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artworks

import moxy.MvpView

interface MyFavoriteArtworksView: MvpView {


}
