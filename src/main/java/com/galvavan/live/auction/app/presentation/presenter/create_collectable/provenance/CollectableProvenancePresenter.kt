/*
 * Drives the provenance list of the collectable being created, reading and changing the list held
 * in the shared NewCollectionItem. The toolbar is set up once on first attach, while the empty
 * state, initial data and list are pushed again on every attach. Deleting takes two steps:
 * deleteClicked asks the view to confirm, and deleteConfirmed calls the interactor and drops the
 * item from the local list only after it succeeds. Adding and editing open the same item screen
 * with the same NewCollectionItem.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance

import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableProvenanceInteractor
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

@InjectConstructor
class CollectableProvenancePresenter(
    private val flowRouter: FlowRouter,
    @NewCollection
    private var newCollectionItem: NewCollectionItem,
    private val interactor: CollectableProvenanceInteractor
) : BasePresenter<CollectableProvenanceView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setupToolbar()
    }

    override fun attachView(view: CollectableProvenanceView) {
        super.attachView(view)

        // A null list counts as empty, so the empty state shows before any provenance exists.
        viewState.showEmptyState(newCollectionItem.newProvenance?.isEmpty() ?: true)
        viewState.setupInitialData()
        viewState.notifyList(newCollectionItem.newProvenance ?: arrayListOf())
    }

    fun onBackClicked() {
        flowRouter.exit()
    }


    fun deleteClicked(provenanceId: Int) {
        viewState.showDeleteConfirmationDialog(provenanceId)
    }

    fun deleteConfirmed(provenanceId: Int) {
        connect(
            interactor.removeProvenance(provenanceId)
                .doOnSubscribe { viewState.showProgress(true) }
                .doOnEvent { _, _ -> viewState.showProgress(false) }
                .subscribe(
                    {
                        // The whole list is scanned, so if ids repeat the last match is kept; with
                        // no match item stays null.
                        var item: NewProvenanceItem? = null
                        newCollectionItem.newProvenance?.forEach {
                            if (provenanceId == it.id) {
                                item = it
                            }
                        }
                        newCollectionItem.newProvenance?.remove(item)

                        viewState.notifyList(newCollectionItem.newProvenance!!)
                        viewState.showEmptyState(newCollectionItem.newProvenance?.isEmpty() ?: true)
                    },
                    {
                        // DefaultException carries its text in details; other errors fall back to
                        // their message.
                        if (it is DefaultException) {
                            viewState.showErrorMessage(it.details)
                        } else {
                            viewState.showErrorMessage(it.message)
                        }
                    }
                )
        )
    }

    fun editClicked(saleId: Int) {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableProvenanceItem(newCollectionItem, saleId))
    }

    fun addNewProvenanceClicked() {
        // Same screen as editClicked, given -1 in place of an existing id.
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableProvenanceItem(newCollectionItem, -1))
    }
}
