/*
 * Drives the screen that edits a new collectable's specification: materials, signatures,
 * conditions and damages. Each view attach builds a private working copy from the draft or saved
 * specification in the shared NewCollectionItem, then sends the joined labels of each list to the
 * view. Before it opens a choice screen, and on detach, it parks the working copy in
 * newSpecificationTemp so the next attach resumes it. doneClicked sends the copy through the
 * interactor and, on success, commits it as newSpecification. onBackClicked drops the draft and
 * leaves the saved specification alone.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecification
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

@InjectConstructor
class CollectableSpecificationPresenter(private val flowRouter: FlowRouter,
                                        @NewCollection private var newCollectionItem: NewCollectionItem,
                                        private val interactor: CollectableSpecificationInteractor,
                                        private val resourceManager: ResourceManager)
    : BasePresenter<CollectableSpecificationView>() {

    /**
     * Working copy edited on this screen. It is null before the first attachView and after
     * onBackClicked or a successful save. The other handlers dereference it with !!, so they
     * expect attachView to have run first.
     */
    private var tempSpecification: NewSpecification? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setupToolbar()
    }

    /**
     * Runs on every attach, not just the first, so any edits parked in newSpecificationTemp since
     * the last attach are picked up.
     */
    override fun attachView(view: CollectableSpecificationView?) {
        super.attachView(view)

        // Prefer the unsaved draft, then the saved specification, else start empty
        tempSpecification = when {
            // Both null means nothing has been chosen yet, so editing starts from an empty
            // NewSpecification.
            newCollectionItem.newSpecification == null && newCollectionItem.newSpecificationTemp == null ->
                NewSpecification()
            // Only the saved specification exists. It is copied so that edits here leave it
            // unchanged until doneClicked commits them.
            newCollectionItem.newSpecificationTemp == null -> {
                val nonNullSpecification = newCollectionItem.newSpecification!!
                nonNullSpecification.copyObject()
            }
            else -> {
                // A draft exists, with or without a saved one, and takes priority. It is copied
                // too, so tempSpecification is always a fresh object.
                val nonNullSpecification = newCollectionItem.newSpecificationTemp!!
                nonNullSpecification.copyObject()
            }
        }

        viewState.run {
            // Each list is shown as its labels joined with ", ", and an empty list shows an empty
            // string.
            showMaterialData(tempSpecification!!.materials.composeSpecificationItemText())
            // An unknown signature shows the resource text instead of labels, and the flag goes to
            // the view along with that text.
            val signatureText = if (tempSpecification!!.isSignatureUnknown) {
                resourceManager.getString(R.string.artwork_specification_unknown)
            } else {
                tempSpecification!!.signatures.composeSpecificationItemText()
            }
            showSignatureData(signatureText, tempSpecification!!.isSignatureUnknown)
            showConditionData(tempSpecification!!.conditions.composeSpecificationItemText())
            showDamageData(tempSpecification!!.damages.composeSpecificationItemText())
        }
    }

    /**
     * Joins labels in list order with ", " between them, adding the separator only once result is
     * non-empty. For labels "A", "B", "C" it returns "A, B, C", and for an empty list it returns
     * "".
     */
    private fun List<NewSpecificationItem>.composeSpecificationItemText(): String {
        var result = ""
        this.forEach {
            if (result.isNotEmpty())
                result += ", "
            result += it.label
        }
        return result
    }

    /**
     * Copies the four lists into new ArrayLists, so clearing or changing a list on the copy leaves
     * the source lists untouched. The items themselves are shared, not copied.
     */
    private fun NewSpecification.copyObject(): NewSpecification {
        val newMaterial = ArrayList<NewSpecificationItem>()
        newMaterial.addAll(materials)

        val newConditions = ArrayList<NewSpecificationItem>()
        newConditions.addAll(conditions)

        val newSignatures = ArrayList<NewSpecificationItem>()
        newSignatures.addAll(signatures)

        val newDamages = ArrayList<NewSpecificationItem>()
        newDamages.addAll(damages)

        return NewSpecification(
                materials = newMaterial,
                conditions = newConditions,
                signatures = newSignatures,
                isSignatureUnknown = isSignatureUnknown,
                damages = newDamages
        )
    }

    /**
     * Discards the unsaved draft; newSpecification keeps its last committed value.
     */
    fun onBackClicked() {
        newCollectionItem.newSpecificationTemp = null
        // Clearing tempSpecification before exit means detachView writes null back into
        // newSpecificationTemp instead of restoring the draft.
        tempSpecification = null

        flowRouter.exit()
    }

    /**
     * Saves the working copy through the interactor. Both collectableId and tempSpecification are
     * dereferenced with !!, so calling this after onBackClicked or after a finished save throws a
     * NullPointerException. Progress is shown on subscribe and hidden by doOnEvent, which fires on
     * both success and error.
     */
    fun doneClicked() {
        val subscriber = interactor.updateUserCollectable(
                newCollectionItem.collectableId!!,
                tempSpecification!!
        )
                .doOnSubscribe { viewState.showProgress(true) }
                .doOnEvent { _, _ -> viewState.showProgress(false) }
                .subscribe({
                    // The working copy object itself becomes the committed specification. The
                    // draft and the working copy are then cleared, so detachView does not park it
                    // again.
                    newCollectionItem.newSpecification = tempSpecification
                    newCollectionItem.newSpecificationTemp = null
                    tempSpecification = null

                    // Logs the edit. An untitled artwork is reported under a fixed name; otherwise
                    // the title is used, which is null when newTitleInfo is missing.
                    AnalyticsManager.logEvent(
                            "Artwork edited",
                            AnalyticsManager.getArtworkEditedProperty(
                                    artwork_id = newCollectionItem.collectableId?.toString(),
                                    artwork_name = if (newCollectionItem.newTitleInfo?.isUntitled == true)
                                        "untitle" else newCollectionItem.newTitleInfo?.title,
                                    add_block = "specification"
                            )
                    )

                    flowRouter.exit()
                }, {
                    // A DefaultException supplies its details text; any other error shows its own
                    // message, which may be null.
                    if (it is DefaultException) {
                        viewState.showErrorMessage(it.details)
                    } else {
                        viewState.showErrorMessage(it.message)
                    }
                })
        connect(subscriber)
    }

    /**
     * Parks the working copy in newSpecificationTemp before navigating, so the edits survive the
     * screen change and attachView resumes from them. The choice screen receives newCollectionItem
     * and the "MATERIAL" key.
     */
    fun materialSectionClicked() {
        newCollectionItem.newSpecificationTemp = tempSpecification
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableSpecificationMultipleChoiceItem(
                newCollectionItem,
                "MATERIAL"
        ))
    }

    /**
     * Same parking step as materialSectionClicked, opening the multiple-choice screen with the
     * "SIGNATURE" key.
     */
    fun signatureSectionClicked() {
        newCollectionItem.newSpecificationTemp = tempSpecification
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableSpecificationMultipleChoiceItem(
                newCollectionItem,
                "SIGNATURE"
        ))
    }

    /**
     * Ticking "unknown" empties the selected signatures, so unticking afterwards shows an empty
     * list rather than the earlier choices. For example, with signatures "A" and "B", ticking
     * shows the unknown text and unticking then shows "".
     */
    fun signatureCheckedChange(checked: Boolean) {
        if (checked) {
            tempSpecification!!.signatures.clear()
        }

        tempSpecification!!.isSignatureUnknown = checked

        val signatureText = if (tempSpecification!!.isSignatureUnknown) {
            resourceManager.getString(R.string.artwork_specification_unknown)
        } else {
            tempSpecification!!.signatures.composeSpecificationItemText()
        }
        viewState.showSignatureData(signatureText, tempSpecification!!.isSignatureUnknown)
    }

    /**
     * Condition is the only section opened on the single-choice screen; its parking step matches
     * the other sections.
     */
    fun conditionSectionClicked() {
        newCollectionItem.newSpecificationTemp = tempSpecification
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableSpecificationItemSingleChoiceFragment(
                newCollectionItem,
                "CONDITION"
        ))
    }

    /**
     * Damage opens the multiple-choice screen with the "DAMAGE" key after parking the working
     * copy.
     */
    fun damageSectionClicked() {
        newCollectionItem.newSpecificationTemp = tempSpecification
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableSpecificationMultipleChoiceItem(
                newCollectionItem,
                "DAMAGE"
        ))
    }

    override fun detachView(view: CollectableSpecificationView?) {
        super.detachView(view)

        // Parks the working copy so that a later attach resumes the same edits. After
        // onBackClicked or a successful save this writes null, leaving no draft.
        newCollectionItem.newSpecificationTemp = tempSpecification
    }
}
