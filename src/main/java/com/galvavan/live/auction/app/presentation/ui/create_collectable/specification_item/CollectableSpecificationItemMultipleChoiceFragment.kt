/*
 * Shows a searchable, paged list of one specification section's values. Search, row taps, refresh,
 * scrolling and toolbar actions go to CollectableSpecificationItemMultipleChoicePresenter, which
 * sends back rows, progress, empty state, errors and the Done state. newInstance stores the item
 * and the section name in the arguments. installModules binds both into the DI scope under their
 * qualifiers, and providePresenter resolves the presenter from that scope. The list and scroll
 * wiring match SelectArtistFragment's, with the presenter deciding what the visible positions
 * mean.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.specification_item

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.CollectableSpecificationSection
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_multiple_choice.CollectableSpecificationItemMultipleChoicePresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_multiple_choice.CollectableSpecificationItemMultipleChoiceView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onSearch
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupList
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListEmptyState
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListProgress
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.CollectableSpecificationItemMultipleChoiceAdapter
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.CollectableSpecificationItemMultipleChoiceDelegate
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Picks several values of a specification section (MATERIAL, SIGNATURE, DAMAGE) from the searchable,
 * paged list.
 */
class CollectableSpecificationItemMultipleChoiceFragment :
    BaseFragment(R.layout.fragment_collectable_specification_item_multiple_choice),
    CollectableSpecificationItemMultipleChoiceView {

    @InjectPresenter
    lateinit var presenter: CollectableSpecificationItemMultipleChoicePresenter

    @ProvidePresenter
    fun providePresenter(): CollectableSpecificationItemMultipleChoicePresenter =
        scope.getInstance(CollectableSpecificationItemMultipleChoicePresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // Both bindings read the arguments, and each !! throws if newInstance was not used.
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
            // The section string, such as MATERIAL, is what the presenter gets under the
            // CollectableSpecificationSection qualifier.
            bind<String>().withName(CollectableSpecificationSection::class)
                .toInstance(requireArguments().getString(Constants.Arguments.ARG_ARTWORK_SPECIFICATION_SECTION)!!)
        })
    }

    /**
     * Built with the fragment, before injection. The listener reads presenter only on a tap, and
     * by then the lateinit field is set.
     */
    private val adapter = CollectableSpecificationItemMultipleChoiceAdapter(
        object : CollectableSpecificationItemMultipleChoiceDelegate.OnSpecificationItemMultipleChoiceClickListener {
            override fun onItemClicked(item: NewSpecificationItem) = presenter.onItemClicked(item)
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onSearch(R.id.etKcreateSearch) { query, submit -> presenter.searchChanged(query, submit) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun setupToolbar(titleId: Int) =
        requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * Each call adds another scroll listener, so this should run once per view. setupList also
     * wires pull-to-refresh to onRefreshCalled.
     */
    override fun initItemList() {
        requireView().setupList(adapter) { presenter.onRefreshCalled() }
        requireView().findViewById<RecyclerView>(R.id.rvKcreateList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast assumes setupList gave the list a LinearLayoutManager. Any other
                // manager throws ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Runs on every scroll step and after layout changes. With 50 rows loaded and rows
                // 44 to 49 visible, the presenter gets (50, 44, 49).
                presenter.onListScrolled(
                    layoutManager.itemCount,
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition()
                )
            }
        })
    }

    /**
     * A null message falls back to the generic kcreate_error text.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    override fun showEmptyState(show: Boolean, query: String) = showListEmptyState(show, query)

    /**
     * Hands the full list to the adapter. The list is non-null here, so unlike the artist screen
     * there is no empty fallback.
     */
    override fun setupLoadedItemsToList(list: List<NewSpecificationItem>) = adapter.setData(list)

    override fun enableDoneButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    override fun showProgressBar(show: Boolean) = showListProgress(show)

    /**
     * Hides the search field. Nothing in this class shows it again, so it stays hidden for this
     * view.
     */
    override fun hideSearchView() = showView(R.id.etKcreateSearch, false)

    companion object {
        // Both the item and the section are required, since installModules reads them with !!.
        fun newInstance(newCollectionItem: NewCollectionItem, section: String) =
            CollectableSpecificationItemMultipleChoiceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem)
                    putString(Constants.Arguments.ARG_ARTWORK_SPECIFICATION_SECTION, section)
                }
            }
    }
}

/**
 * Pairs the presenter class with two lambdas: one builds the presenter through providePresenter,
 * the other stores it in the fragment's presenter field.
 */
class `CollectableSpecificationItemMultipleChoiceFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableSpecificationItemMultipleChoiceFragment, CollectableSpecificationItemMultipleChoicePresenter>(
        CollectableSpecificationItemMultipleChoicePresenter::class.java, { it.providePresenter() },
        { fragment, presenter -> fragment.presenter = presenter }
    )
