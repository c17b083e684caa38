/*
 * View-state for CollectableSimilarArtworkView; the view declares no methods, so it buffers no
 * commands.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.similar_artwork

import moxy.viewstate.MvpViewState

class `CollectableSimilarArtworkView$$State` :
        MvpViewState<CollectableSimilarArtworkView>(),
        CollectableSimilarArtworkView
