/*
 * Shows a searchable, refreshable list of NewCategory rows for the NewCollectionItem in the
 * arguments. Row taps, search, refresh, back and Done are all forwarded to
 * CollectableCategoryPresenter. installModules binds the item into the Toothpick scope, and
 * providePresenter resolves the presenter from that scope. The presenter drives the view: it
 * initialises the list, supplies the categories, toggles progress and the empty state, and enables
 * Done.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.category

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.details_category.CollectableCategoryPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.details_category.CollectableCategoryView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onSearch
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupList
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListEmptyState
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListProgress
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.CollectableCategoryAdapter
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Picks the collectable's category from the searchable list; Done keeps the picked one.
 */
class CollectableCategoryFragment : BaseFragment(R.layout.fragment_collectable_category), CollectableCategoryView {

    /**
     * Assigned through the PresentersBinder class below; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: CollectableCategoryPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableCategoryPresenter = scope.getInstance(CollectableCategoryPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // requireArguments and the !! throw unless the fragment was built with newInstance.
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    /**
     * The lambda reads presenter only when a category is tapped, so building the adapter at
     * construction does not touch the lateinit field.
     */
    private val adapter = CollectableCategoryAdapter { presenter.categoryItemClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query and the submit flag go to searchChanged unchanged.
        view.onSearch(R.id.etKcreateSearch) { query, submit -> presenter.searchChanged(query, submit) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The title is a string resource id supplied by the presenter; the third lambda wires the
     * toolbar's done action to doneClicked.
     */
    override fun setupToolbar(titleId: Int) =
        requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * setupList receives the adapter and a refresh callback that calls onRefreshCalled.
     */
    override fun initCategoriesList() = requireView().setupList(adapter) { presenter.onRefreshCalled() }

    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    /**
     * Here the query is a non-null String, unlike the auction house list, where it may be null.
     */
    override fun showEmptyState(show: Boolean, query: String) = showListEmptyState(show, query)

    /**
     * The adapter's setData receives the list exactly as the presenter sends it.
     */
    override fun setupCategoriesToList(list: List<NewCategory>) = adapter.setData(list)

    /**
     * Toggles the toolbar's btnKcreateToolbarDone button.
     */
    override fun enableDoneButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    override fun showProgressBar(show: Boolean) = showListProgress(show)

    companion object {
        // Stores the item under ARG_MY_COLLECTION_ITEM, the key that installModules reads back.
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableCategoryFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory through providePresenter, and a setter
 * for the presenter field.
 */
class `CollectableCategoryFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableCategoryFragment, CollectableCategoryPresenter>(
        CollectableCategoryPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
