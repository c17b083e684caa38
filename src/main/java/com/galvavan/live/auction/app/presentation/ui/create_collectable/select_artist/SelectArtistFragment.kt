/*
 * Shows a searchable, paged artist list for a collectable being created and passes every user
 * action to SelectArtistPresenter, which drives the screen back through the SelectArtistView
 * overrides below. The NewCollectionItem given to newInstance travels in the arguments and is
 * bound into the DI scope by installModules, the same scope that providePresenter resolves the
 * presenter from. Search text, row taps, the Add button, pull-to-refresh and scroll positions go
 * to the presenter. Progress, empty state, errors, the rows and the Done button's state come back.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.select_artist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_artist.SelectArtistPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_artist.SelectArtistView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onSearch
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupList
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListEmptyState
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListProgress
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.CollectableSelectArtistAdapter
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Picks the artist from the searchable, paged list, or opens the screen that adds a new one.
 */
class SelectArtistFragment : BaseFragment(R.layout.fragment_select_artist), SelectArtistView {

    @InjectPresenter
    lateinit var presenter: SelectArtistPresenter

    @ProvidePresenter
    fun providePresenter(): SelectArtistPresenter = scope.getInstance(SelectArtistPresenter::class.java)

    /**
     * Binds the item from the arguments under the NewCollection qualifier. The !! throws when the
     * fragment was built without newInstance, because the argument is then missing.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    /**
     * Built with the fragment, before the presenter is injected. The lambda reads presenter only
     * when a row is tapped, and by then the lateinit field is set.
     */
    private val adapter = CollectableSelectArtistAdapter { presenter.artistItemClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onSearch(R.id.etKcreateSearch) { query, submit -> presenter.searchChanged(query, submit) }
        view.onClick(R.id.btnSelectArtistAdd) { presenter.addArtistClicked() }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun setupToolbar(titleId: Int) =
        requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * Each call adds another scroll listener, so this should run once per view. setupList also
     * wires pull-to-refresh to onRefreshCalled.
     */
    override fun initArtistList() {
        requireView().setupList(adapter) { presenter.onRefreshCalled() }
        requireView().findViewById<RecyclerView>(R.id.rvKcreateList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast assumes setupList gave the list a LinearLayoutManager. Any other
                // manager throws ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Runs on every scroll step, and also with dx and dy at 0 after a layout change.
                // With 20 rows loaded and rows 12 to 19 on screen, the presenter gets (20, 12,
                // 19), which shows it that the end of the loaded rows is visible.
                presenter.onListScrolled(
                    layoutManager.itemCount,
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition()
                )
            }
        })
    }

    override fun showProgressBar(show: Boolean) = showListProgress(show)

    override fun showEmptyState(show: Boolean, query: String) = showListEmptyState(show, query)

    /**
     * A null message falls back to the generic kcreate_error text.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    /**
     * A null list clears the rows instead of leaving the old ones in place.
     */
    override fun setupArtistsToList(list: List<Artist>?) = adapter.setData(list ?: emptyList())

    override fun enableDoneButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    companion object {
        fun newInstance(newCollectionItem: NewCollectionItem) = SelectArtistFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Pairs the presenter class with two lambdas: one builds the presenter through providePresenter,
 * the other stores it in the fragment's presenter field.
 */
class `SelectArtistFragment$$PresentersBinder` :
    PresenterFieldBinder<SelectArtistFragment, SelectArtistPresenter>(
        SelectArtistPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
