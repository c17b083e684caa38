/*
 * Shows the similar-artworks screen with a titled toolbar. Unlike the other creation steps, it
 * installs no modules and takes no arguments. Its presenter is resolved from the scope as given
 * and gets no calls from this fragment.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.similar_artwork

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.similar_artwork.CollectableSimilarArtworkPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.similar_artwork.CollectableSimilarArtworkView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The similar-artworks screen; its presenter and view declare nothing yet, so it shows its title
 * and goes back.
 */
class CollectableSimilarArtworkFragment : BaseFragment(R.layout.fragment_collectable_similar_artwork),
    CollectableSimilarArtworkView {

    @InjectPresenter
    lateinit var presenter: CollectableSimilarArtworkPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableSimilarArtworkPresenter =
        scope.getInstance(CollectableSimilarArtworkPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes straight to activity?.onBackPressed instead of a presenter, and does nothing
        // once the fragment is detached. No Done action is passed.
        view.setupToolbar(getString(R.string.kcreate_similar_artwork_screen_title), { activity?.onBackPressed() })
    }
}

/**
 * Pairs the presenter class with two lambdas: one builds the presenter through providePresenter,
 * the other stores it in the fragment's presenter field.
 */
class `CollectableSimilarArtworkFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableSimilarArtworkFragment, CollectableSimilarArtworkPresenter>(
        CollectableSimilarArtworkPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
