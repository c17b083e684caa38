/*
 * Lists a collectable's previous sales through a Moxy presenter, which is resolved from this
 * fragment's Toothpick scope once installModules has bound the collection item from the arguments.
 * The fragment holds no list state of its own. The add button, back, the adapter's edit and delete
 * callbacks and the dialog's confirmation all go straight to the presenter. The presenter drives
 * the screen back through setupInitialData, notifyList, showEmptyState and the progress and error
 * methods. Deleting takes two steps: the adapter's delete click makes the presenter call
 * showDeleteConfirmationDialog, and only the dialog's confirmation reaches deleteConfirmed.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.previous_sale

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale.CollectablePreviousSalePresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale.CollectablePreviousSaleView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.DIALOG_TAG
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupList
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.dialog.DeleteListItemDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.CollectablePreviousSaleAdapter
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The collectable's previous sales; each can be edited or deleted, and a new one added.
 */
class CollectablePreviousSaleFragment : BaseFragment(R.layout.fragment_collectable_previous_sale), CollectablePreviousSaleView,
    CollectablePreviousSaleAdapter.PreviousSaleItemClickListener, DeleteListItemDialog.OnDeleteListItemListener {

    /**
     * Assigned by the binder at the end of this file with the result of providePresenter; being
     * lateinit, reading it before that throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: CollectablePreviousSalePresenter

    /**
     * Resolved from this fragment's scope, so it can see the NewCollectionItem that installModules
     * binds under the NewCollection name.
     */
    @ProvidePresenter
    fun providePresenter(): CollectablePreviousSalePresenter = scope.getInstance(CollectablePreviousSalePresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // requireArguments throws if the fragment has no arguments, and the !! throws if
            // ARG_MY_COLLECTION_ITEM is absent, so the fragment must be built through newInstance.
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    /**
     * The fragment is passed in as the adapter's click listener. The adapter is put on the list
     * only in setupInitialData, and it is filled only through notifyList.
     */
    private val adapter = CollectablePreviousSaleAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onClick(R.id.btnPreviousSaleAdd) { presenter.addNewAppraisalClicked() }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun editPreviousSaleItemClicked(id: Int) = presenter.editClicked(id)

    override fun deletePreviousSaleItemClicked(id: Int) = presenter.deleteClicked(id)

    /**
     * The id is the one given to DeleteListItemDialog in showDeleteConfirmationDialog.
     */
    override fun deleteItemActionConfirmed(itemId: Int) = presenter.deleteConfirmed(itemId)

    override fun setupToolbar() =
        requireView().setupToolbar(getString(R.string.kcreate_previous_sale_screen_title), { presenter.onBackClicked() })

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * A null message falls back to the generic error text.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    /**
     * requireView throws unless the view exists, so the presenter must call this only between
     * onViewCreated and the view's destruction.
     */
    override fun setupInitialData() = requireView().setupList(adapter)

    override fun notifyList(list: List<NewPreviousSaleItem>) = adapter.setItemsList(list)

    override fun showEmptyState(show: Boolean) {
        // The empty-state view id is shared with the provenance list, so the text is set here
        // every time before the view is shown or hidden.
        setText(R.id.tvKcreateListEmpty, getString(R.string.kcreate_previous_sale_empty))
        showView(R.id.tvKcreateListEmpty, show)
    }

    /**
     * The fragment implements OnDeleteListItemListener, so the dialog's confirmation comes back
     * through deleteItemActionConfirmed with this same id.
     */
    override fun showDeleteConfirmationDialog(saleId: Int) =
        DeleteListItemDialog(saleId).show(childFragmentManager, DIALOG_TAG)

    companion object {
        // This is where the argument read by installModules gets stored.
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectablePreviousSaleFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory that calls providePresenter, and a
 * setter that stores the presenter in the fragment's field.
 */
class `CollectablePreviousSaleFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectablePreviousSaleFragment, CollectablePreviousSalePresenter>(
        CollectablePreviousSalePresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
