/*
 * View contract for the similar-artwork screen, adding nothing beyond MvpView.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.similar_artwork

import moxy.MvpView

interface CollectableSimilarArtworkView : MvpView
