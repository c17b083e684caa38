/*
 * Shows the candidate prices as ManualEstimatePrice rows, and a tap on a row is sent to
 * CollectableSelectManualEstimatePresenter. The presenter then pushes the rows, list progress,
 * error text and done-button state back through the view methods. The NewCollectionItem from the
 * arguments is bound, under the NewCollection name, into the scope the presenter is taken from.
 * The list is attached only when the presenter calls initItemList.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.manual_estimate

import android.os.Bundle
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimatePrice
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_estimate.CollectableSelectManualEstimatePresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_estimate.CollectableSelectManualEstimateView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupList
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showListProgress
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.CollectableSelectManualEstimateAdapter
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Picks which recorded price (acquisition, appraisal, previous sale) stands as the manual estimate.
 */
class CollectableSelectManualEstimateFragment : BaseFragment(R.layout.fragment_collectable_select_manual_estimate),
    CollectableSelectManualEstimateView {

    @InjectPresenter
    lateinit var presenter: CollectableSelectManualEstimatePresenter

    @ProvidePresenter
    fun providePresenter(): CollectableSelectManualEstimatePresenter =
        scope.getInstance(CollectableSelectManualEstimatePresenter::class.java)

    /**
     * The item is required here: the !! throws NullPointerException when the argument is absent.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    /**
     * Passes on whatever the adapter gives for the tapped row. presenter is read at tap time, not
     * when the adapter is built.
     */
    private val adapter = CollectableSelectManualEstimateAdapter { presenter.onItemClicked(it) }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The title id comes from the presenter. Back and done go to onBackClicked and doneClicked.
     */
    override fun setupToolbar(titleId: Int) =
        requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * Unlike the currency list, this list gets no refresh callback.
     */
    override fun initItemList() = requireView().setupList(adapter)

    /**
     * A null message falls back to the generic kcreate_error string.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    /**
     * Hands the presenter's rows straight to the adapter.
     */
    override fun setupItemsToList(list: List<ManualEstimatePrice>) = adapter.setData(list)

    override fun enableDoneButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    /**
     * This screen uses the list's own progress helper, not the full-screen dialog.
     */
    override fun showProgressBar(show: Boolean) = showListProgress(show)

    companion object {
        // Puts the item under the key that installModules reads back with !!.
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableSelectManualEstimateFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Pairs this fragment with CollectableSelectManualEstimatePresenter, built by providePresenter and
 * stored in the presenter field.
 */
class `CollectableSelectManualEstimateFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableSelectManualEstimateFragment, CollectableSelectManualEstimatePresenter>(
        CollectableSelectManualEstimatePresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
