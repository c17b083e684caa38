/*
 * View state for MyFavoriteArtworksView; since that view has no methods, it records and replays no
 * commands.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artworks

import moxy.viewstate.MvpViewState

class `MyFavoriteArtworksView$$State`  :
    MvpViewState<MyFavoriteArtworksView>(),
    MyFavoriteArtworksView {

}
