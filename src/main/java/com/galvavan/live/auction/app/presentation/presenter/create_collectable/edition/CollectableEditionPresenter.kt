/*
 * Edits the edition details of a collectable, keeping a working copy apart from the injected
 * NewCollectionItem until the server accepts the change. Each time a view attaches, the working
 * NewEdition is rebuilt from the unsaved draft, or else the saved edition, or else a blank one,
 * and pushed to the view. Detaching stores it back as the draft, so edits survive view recreation.
 * Input callbacks write straight into the copy. Done switches off blank optional fields, sends the
 * update through the interactor, and on success commits the copy as the saved edition; Back
 * discards the draft.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.edition

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEditionInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewEdition
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

import type.EditionTypeEnum

import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableEditionPresenter(
        private val flowRouter: FlowRouter,
        @NewCollection private var newCollectionItem: NewCollectionItem,
        private val interactor: CollectableEditionInteractor
) : BasePresenter<CollectableEditionView>() {

    /**
     * Null before the first attach and again after Back or a successful save, so every method that
     * uses !! on it requires an attached view.
     */
    private var tempEdition: NewEdition? = null

    /**
     * Runs once per presenter, whereas edition data is reloaded on every attachView.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbar()
    }

    override fun attachView(view: CollectableEditionView?) {
        super.attachView(view)

        // The draft wins over the saved edition: if a saved edition exists and the user edited
        // fields before the view was recreated, detachView stored those edits as the draft, and
        // they are restored here instead of the saved values.
        tempEdition = when {
            newCollectionItem.newEditionTemp == null && newCollectionItem.newEdition == null -> NewEdition()
            // The first branch has already excluded both being null, so when the draft is null the
            // saved edition is non-null and the !! holds.
            newCollectionItem.newEditionTemp == null -> copyObject(newCollectionItem.newEdition!!)
            else -> copyObject(newCollectionItem.newEditionTemp!!)
        }
        setupInitialData()
    }

    // Copies every edition field, foundry included
    private fun copyObject(newEdition: NewEdition): NewEdition {
        // Building a new instance means that edits to the working copy leave the saved edition or
        // the draft untouched until doneClicked assigns it.
        return NewEdition(
                newEdition.editionNumber,
                newEdition.editionSize,
                newEdition.proof,
                newEdition.signature,
                newEdition.studio2d,
                newEdition.studio3d,
                newEdition.showStudio3d,
                newEdition.estate,
                foundry = newEdition.foundry,
                showFoundry = newEdition.showFoundry,
                printer = newEdition.printer,
                showPrinter = newEdition.showPrinter,
                publisher = newEdition.publisher,
                showPublisher = newEdition.showPublisher,
                inscription = newEdition.inscription,
                showInscription = newEdition.showInscription
        )
    }

    private fun setupInitialData() {
        // Any missing image info or category, or any defaultType other than exactly "2D", gives
        // false.
        val is2d: Boolean = newCollectionItem.newImageInfo?.category?.defaultType == "2D"
        viewState.showInitialFields(is2d)
        // Proof, number and size are always sent; the nullable flags below reach the view only
        // when set, so an unset flag leaves the view's default state.
        viewState.setSelectedProof(tempEdition!!.proof)
        viewState.setupEditionValues(
                tempEdition!!.editionNumber,
                tempEdition!!.editionSize
        )

        tempEdition!!.signature?.let { viewState.setSignatureState(it) }
        tempEdition!!.studio2d?.let { viewState.setStudio2dStated(it) }
        tempEdition!!.showStudio3d?.let { viewState.setStudio3dState(it, tempEdition!!.studio3d) }
        tempEdition!!.estate?.let { viewState.setEstateState(it) }
        tempEdition!!.showFoundry?.let { viewState.setFoundryState(it, tempEdition!!.foundry) }
        tempEdition!!.showPrinter?.let { viewState.setPrinterState(it, tempEdition!!.printer) }
        tempEdition!!.showPublisher?.let { viewState.setPublisherState(it, tempEdition!!.publisher) }
        tempEdition!!.showInscription?.let { viewState.setInscriptionState(it, tempEdition!!.inscription) }
    }

    /**
     * detachView will then store the nulled tempEdition as the draft, so the next open starts
     * again from the saved edition.
     */
    fun onBackClicked() {
        newCollectionItem.newEditionTemp = null
        tempEdition = null
        flowRouter.exit()
    }

    fun doneClicked() {
        // The cleanup changes the working copy itself, so it stays applied even if the request
        // fails.
        checkFields()
        // collectableId must already be set; the !! throws before any request is made.
        connect(interactor.updateUserCollectable(
                newCollectionItem.collectableId!!, tempEdition!!
        )
                .doOnSubscribe {
                    // Progress is hidden by doOnEvent on both success and error.
                    viewState.showProgress(true)
                }
                .doOnEvent { _: Response<UpdateCollectableMutation.Data>?, _: Throwable? ->
                    viewState.showProgress(false)
                }
                .subscribe({
                    // Runs only after the server accepted the update; the request already carried
                    // the flags as cleaned up by checkFields.

                    AnalyticsManager.logEvent(
                            "Artwork edited",
                            AnalyticsManager.getArtworkEditedProperty(
                                    newCollectionItem.collectableId?.toString(),
                                    newCollectionItem.newTitleInfo?.let {
                                        // Analytics title is "untitle" for untitled works,
                                        // otherwise the title, and null when there is no title
                                        // info.
                                        if (it.isUntitled) "untitle" else newCollectionItem.newTitleInfo?.title
                                    },
                                    "edition"
                            )
                    )

                    // The working object itself becomes the saved edition; the next attachView
                    // copies it again, so later edits do not leak into it.
                    newCollectionItem.newEdition = tempEdition
                    newCollectionItem.newEditionTemp = null
                    tempEdition = null
                    flowRouter.exit()
                }, {
                    // DefaultException supplies its details as the message; any other error falls
                    // back to Throwable.message, which may be null.
                    if (it is DefaultException) {
                        viewState.showErrorMessage(it.details)
                    } else {
                        viewState.showErrorMessage(it.message)
                    }
                })
        )
    }

    // Turns off optional fields that were enabled but left blank
    private fun checkFields() {
        // For example, showStudio3d true with studio3d "" or null becomes false; a non-blank value
        // keeps the flag.
        if (tempEdition?.showStudio3d == true && tempEdition?.studio3d.isNullOrEmpty()) {
            tempEdition?.showStudio3d = false
        }
        if (tempEdition?.showPrinter == true && tempEdition?.printer.isNullOrEmpty()) {
            tempEdition?.showPrinter = false
        }
        if (tempEdition?.showPublisher == true && tempEdition?.publisher.isNullOrEmpty()) {
            tempEdition?.showPublisher = false
        }
        if (tempEdition?.showInscription == true && tempEdition?.inscription.isNullOrEmpty()) {
            tempEdition?.showInscription = false
        }
    }

    /**
     * Text is stored as typed; the number and size are not parsed or validated here.
     */
    fun editionNumberChanged(text: String) {
        tempEdition!!.editionNumber = text
    }

    fun editionSizeChanged(text: String) {
        tempEdition!!.editionSize = text
    }

    fun studioChanged(text: String) {
        tempEdition!!.studio3d = text
    }

    fun foundryChanged(text: String) {
        tempEdition!!.foundry = text
    }

    fun printerChanged(text: String) {
        tempEdition!!.printer = text
    }

    fun publisherChanged(text: String) {
        tempEdition!!.publisher = text
    }

    fun inscriptionChanged(text: String) {
        tempEdition!!.inscription = text
    }

    /**
     * Toggles that show or hide a field echo the new state back to the view, while studioClicked
     * and estateClicked only update the copy.
     */
    fun signatureClicked(checked: Boolean) {
        tempEdition!!.signature = checked
        viewState.setSignatureState(checked)
    }

    fun studio3dClicked(checked: Boolean) {
        tempEdition!!.showStudio3d = checked
        viewState.setStudio3dState(checked)
    }

    fun studioClicked(checked: Boolean) {
        tempEdition!!.studio2d = checked
    }

    fun estateClicked(checked: Boolean) {
        tempEdition!!.estate = checked
    }

    fun foundryClicked(checked: Boolean) {
        tempEdition!!.showFoundry = checked
        viewState.setFoundryState(checked)
    }

    fun printerClicked(checked: Boolean) {
        tempEdition!!.showPrinter = checked
        viewState.setPrinterState(checked)
    }

    fun publisherClicked(checked: Boolean) {
        tempEdition!!.showPublisher = checked
        viewState.setPublisherState(checked)
    }

    fun inscriptionClicked(checked: Boolean) {
        tempEdition!!.showInscription = checked
        viewState.setInscriptionState(checked)
    }

    fun limitedProofClicked(checked: Boolean) {
        // Each proof option behaves like a radio button: unchecking is ignored, and checking any
        // option overwrites proof.
        if (!checked) return
        tempEdition!!.proof = EditionTypeEnum.LIMITED
    }

    fun artistProofClicked(checked: Boolean) {
        if (!checked) return
        tempEdition!!.proof = EditionTypeEnum.ARTIST_PROOF
    }

    fun printerProofClicked(checked: Boolean) {
        if (!checked) return
        tempEdition!!.proof = EditionTypeEnum.PRINTERS_PROOF
    }

    override fun detachView(view: CollectableEditionView?) {
        super.detachView(view)
        // Saving the copy as the draft lets the next attachView restore in-progress edits; after
        // Back or a successful save this stores null and clears the draft.
        newCollectionItem.newEditionTemp = tempEdition
    }

}
