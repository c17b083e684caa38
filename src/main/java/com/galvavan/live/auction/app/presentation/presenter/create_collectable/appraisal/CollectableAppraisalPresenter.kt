/*
 * Drives the screen that lists the appraisals of the collectable being created, reading and
 * changing the newAppraisal list held in the injected NewCollectionItem. Each view attach redraws
 * that list. A delete goes through the interactor before the local list is changed. Add and edit
 * both navigate to the appraisal item screen and pass it the same NewCollectionItem instance.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal

import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalInteractor
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class CollectableAppraisalPresenter(
    private val flowRouter: FlowRouter,
    @NewCollection
    private var newCollectionItem: NewCollectionItem,
    private val interactor: CollectableAppraisalInteractor
) : BasePresenter<CollectableAppraisalView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbar()
    }

    /**
     * This runs on every attach, not only the first, so each reattach redraws from the current
     * newAppraisal; a null list counts as empty, and a fresh empty list is sent in its place.
     */
    override fun attachView(view: CollectableAppraisalView) {
        super.attachView(view)
        viewState.showEmptyState(newCollectionItem.newAppraisal.isNullOrEmpty())
        viewState.setupInitialData()
        viewState.notifyList(newCollectionItem.newAppraisal ?: mutableListOf())
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

    fun deleteClicked(appraisalId: Int) {
        viewState.showDeleteConfirmationDialog(appraisalId)
    }

    fun deleteConfirmed(appraisalId: Int) {
        // Progress is shown on subscribe and hidden by doOnEvent on either success or error; the
        // local list changes only after removeAppraisal succeeds.
        val disposable = interactor.removeAppraisal(appraisalId)
            .doOnSubscribe { viewState.showProgress(true) }
            .doOnEvent { _, _ -> viewState.showProgress(false) }
            .subscribe({

                // Picks the last item with a matching id: for ids [3, 5, 3] and appraisalId 3,
                // mapNotNull keeps both id-3 items and lastOrNull takes the second.
                val deletingItem = newCollectionItem.newAppraisal?.mapNotNull { item ->
                    if (appraisalId == item.id) item else null
                }?.lastOrNull()

                newCollectionItem.newAppraisal?.remove(deletingItem)

                viewState.notifyList(newCollectionItem.newAppraisal!!)
                viewState.showEmptyState(newCollectionItem.newAppraisal.isNullOrEmpty())
            }, {
                // A DefaultException carries its text in details; any other error falls back to
                // its message.
                when (it) {
                    is DefaultException -> viewState.showErrorMessage(it.details)
                    else -> viewState.showErrorMessage(it.message)
                }
            })
        this.connect(disposable)
    }

    fun editClicked(appraisalId: Int) {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableAppraisalItem(newCollectionItem, appraisalId))
    }

    fun addNewAppraisalClicked() {
        // -1 is sent in place of an appraisal id; editClicked passes the real id.
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableAppraisalItem(newCollectionItem, -1))
    }
}
