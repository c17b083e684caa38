/*
 * Screen for choosing one value of one specification section of a collectable being created.
 * BaseFragment.onCreate opens this fragment's scope and calls installModules. installModules binds
 * the NewCollectionItem and the section string that newInstance put in the arguments. Only after
 * that can providePresenter take the presenter from the scope. The view overrides turn presenter
 * calls into toolbar, list, progress and Done-button changes. Row taps, back, refresh and Done are
 * forwarded to the presenter.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.specification_item

import android.os.Bundle
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.CollectableSpecificationSection
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_single_choice.CollectableSpecificationItemSingleChoicePresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_single_choice.CollectableSpecificationItemSingleChoiceView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupList
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListProgress
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.CollectableSpecificationItemSingleChoiceAdapter
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.CollectableSpecificationItemSingleChoiceDelegate
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Picks one value of a specification section (the section argument, e.g. CONDITION).
 */
class CollectableSpecificationItemSingleChoiceFragment :
    BaseFragment(R.layout.fragment_collectable_specification_item_single_choice),
    CollectableSpecificationItemSingleChoiceView {

    /**
     * Set by Moxy through the $$PresentersBinder class at the end of this file, which calls
     * providePresenter and assigns this field.
     */
    @InjectPresenter
    lateinit var presenter: CollectableSpecificationItemSingleChoicePresenter

    /**
     * Reads from the fragment scope, so it works only after installModules has run;
     * BaseFragment.onCreate calls installModules before super.onCreate, where Moxy asks for the
     * presenter.
     */
    @ProvidePresenter
    fun providePresenter(): CollectableSpecificationItemSingleChoicePresenter =
        scope.getInstance(CollectableSpecificationItemSingleChoicePresenter::class.java)

    override fun installModules(scope: Scope) {
        // Both arguments are read with !!, so a fragment built without newInstance, or with a null
        // item or section, throws here during onCreate.
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
            // The qualifier tells this String apart from any other String bound in the parent
            // scopes.
            bind<String>().withName(CollectableSpecificationSection::class)
                .toInstance(requireArguments().getString(Constants.Arguments.ARG_ARTWORK_SPECIFICATION_SECTION)!!)
        })
    }

    /**
     * Built with the fragment, before Moxy sets the presenter field; the listener reads presenter
     * only when a row is tapped, which happens after injection.
     */
    private val adapter = CollectableSpecificationItemSingleChoiceAdapter(
        object : CollectableSpecificationItemSingleChoiceDelegate.OnCollectableSpecificationItemSingleChoiceClickListener {
            override fun onItemClicked(item: NewSpecificationItem) = presenter.onItemClicked(item)
        })

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The toolbar's back arrow uses the same presenter call as the system back; its Done action
     * goes to doneClicked.
     */
    override fun setupToolbar(titleId: Int) =
        requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * A refresh on the list asks the presenter to reload.
     */
    override fun initItemList() = requireView().setupList(adapter) { presenter.onRefreshCalled() }

    /**
     * A null message falls back to the generic kcreate_error string.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    override fun setupLoadedItemsToList(list: List<NewSpecificationItem>) = adapter.setData(list)

    override fun enableDoneButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    override fun showProgressBar(show: Boolean) = showListProgress(show)

    companion object {
        // The only place that fills both arguments read with !! in installModules.
        fun newInstance(newCollectionItem: NewCollectionItem, section: String) =
            CollectableSpecificationItemSingleChoiceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem)
                    putString(Constants.Arguments.ARG_ARTWORK_SPECIFICATION_SECTION, section)
                }
            }
    }
}

/**
 * Its lambdas call providePresenter and assign the presenter field above.
 */
class `CollectableSpecificationItemSingleChoiceFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableSpecificationItemSingleChoiceFragment, CollectableSpecificationItemSingleChoicePresenter>(
        CollectableSpecificationItemSingleChoicePresenter::class.java, { it.providePresenter() },
        { fragment, presenter -> fragment.presenter = presenter }
    )
