/*
 * Ties the favorite artworks page, inflated from fragment_my_favorite_artworks, to its Moxy
 * presenter and adds no view logic of its own. Moxy fills the presenter field through
 * @InjectPresenter and builds the instance with providePresenter, which looks it up in the
 * fragment's scope.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.artwork

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.artworks.MyFavoriteArtworksPresenter
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.artworks.MyFavoriteArtworksView
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The Saved artworks page; its View has no commands yet, so it shows only its empty state.
 */
class MyFavoriteArtworksFragment : BaseFragment(R.layout.fragment_my_favorite_artworks), MyFavoriteArtworksView {

    @InjectPresenter
    lateinit var presenter: MyFavoriteArtworksPresenter

    @ProvidePresenter
    fun providePresenter(): MyFavoriteArtworksPresenter = scope.getInstance(MyFavoriteArtworksPresenter::class.java)
}

/**
 * Gives Moxy the presenter class, a factory that calls providePresenter on the fragment, and a
 * setter that stores the result in its presenter field.
 */
class `MyFavoriteArtworksFragment$$PresentersBinder` :
    PresenterFieldBinder<MyFavoriteArtworksFragment, MyFavoriteArtworksPresenter>(
        MyFavoriteArtworksPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
