/*
 * Shows the appraisals of the NewCollectionItem passed in the arguments as a list, and forwards
 * every user action to CollectableAppraisalPresenter, which Moxy obtains through providePresenter.
 * installModules binds the item into the Toothpick scope under the NewCollection name, so the
 * presenter resolved from that scope receives it. The presenter drives the screen through
 * CollectableAppraisalView calls such as setupInitialData, notifyList and showEmptyState. Taps on
 * the add button, a row's edit and delete actions, and the delete dialog's confirmation all flow
 * back to the presenter.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.appraisal

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal.CollectableAppraisalPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal.CollectableAppraisalView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.DIALOG_TAG
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupList
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.dialog.DeleteListItemDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.CollectableAppraisalAdapter
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The collectable's appraisals; each can be edited or deleted, and a new one added.
 */
class CollectableAppraisalFragment : BaseFragment(R.layout.fragment_collectable_appraisal), CollectableAppraisalView,
    CollectableAppraisalAdapter.AppraisalItemClickListener, DeleteListItemDialog.OnDeleteListItemListener {

    /**
     * Assigned by the PresentersBinder class below through its setter lambda; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: CollectableAppraisalPresenter

    /**
     * Resolves the presenter from the fragment's Toothpick scope, which is where installModules
     * places the item binding.
     */
    @ProvidePresenter
    fun providePresenter(): CollectableAppraisalPresenter = scope.getInstance(CollectableAppraisalPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // requireArguments throws if no arguments were set, and the !! throws if the
            // parcelable is absent, so the fragment has to be built with newInstance.
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    /**
     * Built at construction with this fragment as the row click listener; it is attached to the
     * list only when setupInitialData calls setupList.
     */
    private val adapter = CollectableAppraisalAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The add button changes nothing in the view itself; it only notifies the presenter.
        view.onClick(R.id.btnAppraisalAdd) { presenter.addNewAppraisalClicked() }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun editAppraisalItemClicked(id: Int) = presenter.editClicked(id)

    override fun deleteAppraisalItemClicked(id: Int) = presenter.deleteClicked(id)

    /**
     * Listener callback of DeleteListItemDialog. The id it carries goes to
     * presenter.deleteConfirmed, which is separate from deleteClicked, the call that handles the
     * first tap on a row's delete.
     */
    override fun deleteItemActionConfirmed(itemId: Int) = presenter.deleteConfirmed(itemId)

    override fun setupToolbar() =
        requireView().setupToolbar(getString(R.string.kcreate_appraisal_screen_title), { presenter.onBackClicked() })

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * A null message falls back to the generic kcreate_error string.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    override fun setupInitialData() = requireView().setupList(adapter)

    override fun notifyList(list: MutableList<NewAppraisalItem>) = adapter.setItemsList(list)

    /**
     * The text is set on every call, before visibility is switched, so the empty-state view always
     * carries the appraisal wording when it shows.
     */
    override fun showEmptyState(show: Boolean) {
        setText(R.id.tvKcreateListEmpty, getString(R.string.kcreate_appraisal_empty))
        showView(R.id.tvKcreateListEmpty, show)
    }

    /**
     * The dialog is constructed with the appraisal's id and shown in childFragmentManager under
     * DIALOG_TAG.
     */
    override fun showDeleteConfirmationDialog(appraisalId: Int) =
        DeleteListItemDialog(appraisalId).show(childFragmentManager, DIALOG_TAG)

    companion object {
        // Stores the item under ARG_MY_COLLECTION_ITEM, the key that installModules reads back.
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableAppraisalFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory that calls providePresenter, and a
 * setter that writes the result into the fragment's presenter field.
 */
class `CollectableAppraisalFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableAppraisalFragment, CollectableAppraisalPresenter>(
        CollectableAppraisalPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
