/*
 * Shows a list of currencies, and a tap on one sends that Currency to
 * CollectableCurrencyListPresenter. The presenter pushes the list data, list progress, error text
 * and done-button state back through the view methods. installModules binds two named values from
 * the arguments: the NewCollectionItem and a screen string that tells the presenter which price
 * screen it serves. The list is attached only when the presenter calls initItemList, and the
 * list's refresh callback goes to onRefreshCalled.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.currency

import android.os.Bundle
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.di.qualifier.Screen
import com.galvavan.live.auction.app.presentation.entity.Currency
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.currency.CollectableCurrencyListPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.currency.CollectableCurrencyListView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupList
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListProgress
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.CurrencyListAdapter
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.CurrencyListDelegate
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Picks the price currency for the screen named by the screen argument (acquired, appraisal,
 * previous sale, manual price).
 */
class CollectableCurrencyListFragment : BaseFragment(R.layout.fragment_collectable_currency_list),
    CollectableCurrencyListView {

    @InjectPresenter
    lateinit var presenter: CollectableCurrencyListPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableCurrencyListPresenter =
        scope.getInstance(CollectableCurrencyListPresenter::class.java)

    /**
     * Both arguments are required. requireArguments throws IllegalStateException when there is no
     * bundle, and each !! throws NullPointerException when its key is missing. newInstance writes
     * both keys.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
            // The screen value is a plain String, so the Screen name is what sets this binding
            // apart from any other String in the scope.
            bind<String>().withName(Screen::class).toInstance(requireArguments().getString(Constants.Arguments.ARG_SCREEN)!!)
        })
    }

    /**
     * The adapter is built with the fragment instance, before any view exists. The click lambda
     * reads presenter only when a row is tapped, so the lateinit field just has to be set by then.
     */
    private val adapter = CurrencyListAdapter(object : CurrencyListDelegate.OnCurrencyListItemClickListener {
        override fun onItemClicked(item: Currency) = presenter.onItemClicked(item)
    })

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The toolbar's done action calls doneClicked. Back goes to the same handler as onBackClicked.
     */
    override fun setupToolbar(titleId: Int) =
        requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * Attaches the adapter to the list in the current view and routes the list's refresh callback
     * to the presenter. requireView throws if the view has already been destroyed.
     */
    override fun initItemList() = requireView().setupList(adapter) { presenter.onRefreshCalled() }

    /**
     * A null message falls back to the generic kcreate_error string.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    /**
     * Hands the presenter's list straight to the adapter.
     */
    override fun setupLoadedItemsToList(list: List<Currency>) = adapter.setData(list)

    override fun enableDoneButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    /**
     * This screen uses the list's own progress helper, not the full-screen progress dialog.
     */
    override fun showProgressBar(show: Boolean) = showListProgress(show)

    companion object {
        // Both values are later read back with !!, so passing them here is what keeps
        // installModules from throwing.
        fun newInstance(newCollectionItem: NewCollectionItem, screen: String) = CollectableCurrencyListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem)
                putString(Constants.Arguments.ARG_SCREEN, screen)
            }
        }
    }
}

/**
 * Pairs this fragment with CollectableCurrencyListPresenter. The presenter is built by
 * providePresenter and stored in the presenter field.
 */
class `CollectableCurrencyListFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableCurrencyListFragment, CollectableCurrencyListPresenter>(
        CollectableCurrencyListPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
