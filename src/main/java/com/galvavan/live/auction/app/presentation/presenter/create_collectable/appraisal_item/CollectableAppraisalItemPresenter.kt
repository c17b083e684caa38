/*
 * Drives a screen that creates or edits one appraisal entry of a collectable. The entry being
 * edited lives in tempAppraisalItem. attachView restores it from newAppraisalItemTemp on the
 * shared NewCollectionItem, starts an empty one when the id is -1, or otherwise copies the
 * matching entry from newAppraisal. detachView and currencyClicked store it back so edits survive
 * a trip to the currency list. doneClicked checks the required fields and sends a create or update
 * through the interactor. It then mirrors the server result into newAppraisal, logs an analytics
 * event, and, when no manual estimate is set, links the appraisal through updateManualEstimate
 * before exiting.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal_item

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.di.qualifier.collectableAppraisalId
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalItemInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

import unnamed.CreateCollectableAppraisalMutation
import unnamed.UpdateCollectableAppraisalMutation

@InjectConstructor
class CollectableAppraisalItemPresenter(
    private val flowRouter: FlowRouter,
    @NewCollection private var newCollectionItem: NewCollectionItem,
    @collectableAppraisalId private var id: PrimitiveWrapper<Int>,
    private val interactor: CollectableAppraisalItemInteractor,
    private val resourceManager: ResourceManager
) : BasePresenter<CollectableAppraisalItemView>() {

    /**
     * This is the working copy of the entry. It is null after a back press or a successful save,
     * so the handlers that use !! on it only work between attachView and that reset.
     */
    private var tempAppraisalItem: NewAppraisalItem? = null
    /**
     * This value is read once at construction. -1 selects create mode, and any other value selects
     * the existing entry with that id.
     */
    private val selectedId = id.value
    /**
     * Becomes true only after a successful create and is never reset in this class.
     */
    private var appraisalCreated = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (selectedId == -1)
            viewState.setupToolbar(R.string.artwork_appraisal_item_create_screen_title)
        else
            viewState.setupToolbar(R.string.artwork_appraisal_item_edit_screen_title)
    }

    /**
     * This runs on every attach, not only the first. The stored newAppraisalItemTemp takes
     * priority, so edits made before leaving for the currency list come back.
     */
    override fun attachView(view: CollectableAppraisalItemView?) {
        super.attachView(view)

        tempAppraisalItem = when {
            newCollectionItem.newAppraisalItemTemp != null -> newCollectionItem.newAppraisalItemTemp!!
            selectedId == -1 -> NewAppraisalItem()

            else -> {
                // newAppraisal must hold an entry whose id equals selectedId. If there is none,
                // item stays null and the !! below throws. If several entries match, the last one
                // wins.
                var item: NewAppraisalItem? = null
                newCollectionItem.newAppraisal?.forEach {
                    if (selectedId == it.id)
                        // The entry is copied so that field edits leave the list untouched until
                        // the server confirms the change.
                        item = copyObject(it)
                }
                item!!
            }
        }

        viewState.setupInitialData(tempAppraisalItem!!)
        viewState.enableSaveButton(checkFields())
    }

    /**
     * Only date and value are required, and an empty string counts as missing. For example, date
     * "x" with value "" gives false.
     */
    private fun checkFields(): Boolean =
        tempAppraisalItem!!.date.isNullOrEmpty().not() &&
                tempAppraisalItem!!.value.isNullOrEmpty().not()

    private fun copyObject(appraisalItem: NewAppraisalItem) =
        appraisalItem.run {
            NewAppraisalItem(
                id = id,
                date = date,
                companyName = companyName,
                value = value,
                type = type,
                currencyCode = currencyCode,
                isBestGuess = isBestGuess
            )
        }

    /**
     * Nulling the draft first means that a detachView running afterward stores null, so unsaved
     * edits are dropped.
     */
    fun onBackClicked() {
        tempAppraisalItem = null
        viewState.hideRequiredFieldsError()
        flowRouter.exit()
    }

    fun doneClicked() {
        if (checkFields().not()) {
            viewState.showRequiredFieldsError(
                resourceManager.getString(R.string.required_fields_error_title),
                resourceManager.getString(R.string.required_fields_error_message)
            )
            return
        }

        // The appraisal already exists, so only the manual-estimate link is sent again.
        if (appraisalCreated) {
            updateManualEstimate()
            return
        }

        // Create mode needs collectableId to be non-null. Edit mode sends selectedId and the
        // draft.
        val single = if (selectedId == -1)
            interactor.createAppraisal(newCollectionItem.collectableId!!, tempAppraisalItem!!)
        else
            interactor.updateAppraisal(selectedId, tempAppraisalItem!!)
        // doOnEvent fires on both success and error, so the progress indicator is always hidden.
        single.doOnSubscribe { viewState.showProgress(true) }
            .doOnEvent { _, _ -> viewState.showProgress(false) }
            .subscribe({ result ->

                if (selectedId == -1) {
                    if (newCollectionItem.newAppraisal == null)
                        newCollectionItem.newAppraisal = ArrayList()

                    tempAppraisalItem!!.value = if (tempAppraisalItem!!.value.isNullOrEmpty())
                        "0.0" else tempAppraisalItem!!.value

                    // The server-assigned id goes into the draft and is later sent by
                    // updateManualEstimate. It falls back to -1 when the response is not
                    // CreateCollectableAppraisalMutation.Data or has no id.
                    tempAppraisalItem!!.id = (result.data as? CreateCollectableAppraisalMutation.Data)
                        ?.createCollectableAppraisal?.id ?: -1

                    tempAppraisalItem!!.valueUsd = (result.data as? CreateCollectableAppraisalMutation.Data)
                        ?.createCollectableAppraisal?.valueUsd?.toString() ?: "0"

                    // The list was created just above if it was missing, so this add always lands
                    // in a list.
                    newCollectionItem.newAppraisal?.add(tempAppraisalItem!!)
                    appraisalCreated = true
                } else {
                    val value = if (tempAppraisalItem!!.value.isNullOrEmpty()) "0.0"
                    else tempAppraisalItem!!.value

                    // The matching entry is overwritten field by field. Because the draft was
                    // copied from this entry, its id equals selectedId.
                    newCollectionItem.newAppraisal?.forEach {
                        if (selectedId == it.id) {
                            it.id = tempAppraisalItem!!.id
                            it.date = tempAppraisalItem!!.date
                            it.type = tempAppraisalItem!!.type
                            it.companyName = tempAppraisalItem!!.companyName
                            it.valueUsd = (result.data as? UpdateCollectableAppraisalMutation.Data)
                                ?.updateCollectableAppraisal?.valueUsd?.toString() ?: "0"
                            it.value = value
                            it.currencyCode = tempAppraisalItem!!.currencyCode
                            it.isBestGuess = tempAppraisalItem!!.isBestGuess
                        }
                    }
                }

                AnalyticsManager.logEvent(
                    "Artwork edited",
                    AnalyticsManager.getArtworkEditedProperty(
                        newCollectionItem.collectableId?.toString(),
                        newCollectionItem.newTitleInfo?.run {
                            // The title is sent as "untitle" when isUntitled is set, and otherwise
                            // as the title.
                            if (isUntitled) "untitle" else title
                        },
                        "appraisal"
                    )
                )

                // If no manual estimate is set yet, this appraisal is linked first and the screen
                // exits after that request succeeds. Otherwise the screen exits right away.
                if (newCollectionItem.manualEstimate == null) {
                    updateManualEstimate()
                } else {
                    // Clearing the stored draft stops the next opening of this screen from
                    // restoring stale edits.
                    newCollectionItem.newAppraisalItemTemp = null
                    tempAppraisalItem = null
                    flowRouter.exit()
                }
            }, { error ->
                if (error is DefaultException)
                    // A DefaultException shows its details text. Any other error shows its
                    // message, or an empty string when there is no message.
                    viewState.showErrorMessage(error.details)
                else
                    viewState.showErrorMessage(error.message.orEmpty())
            })
            .connect()
    }

    private fun updateManualEstimate() {
        // This needs collectableId and the draft's id. After a create, the id is the one the
        // server returned.
        interactor.updateUserCollectable(newCollectionItem.collectableId!!, tempAppraisalItem!!.id)
            .doOnSubscribe { viewState.showProgress(true) }
            .doOnEvent { _, _ -> viewState.showProgress(false) }
            .subscribe({
                // Both the stored draft and the working copy are cleared only on success. On
                // failure, the next doneClicked calls this method again.
                newCollectionItem.newAppraisalItemTemp = null
                tempAppraisalItem = null
                flowRouter.exit()
            }, { error ->
                if (error is DefaultException)
                    viewState.showErrorMessage(error.details)
                else
                    viewState.showErrorMessage(error.message.orEmpty())
            })
            .connect()
    }

    fun typeClicked() {
        viewState.showTypeDialog(tempAppraisalItem!!.type)
    }

    fun dateClicked() {
        viewState.showDatePickedDialog(tempAppraisalItem!!.date.orEmpty())
    }

    fun currencyClicked() {
        // The draft is stored before navigating so that attachView restores it, including the
        // chosen currency, when the user returns.
        newCollectionItem.newAppraisalItemTemp = tempAppraisalItem
        flowRouter.navigateTo(Screens.UploadArtwork.CurrencyList(newCollectionItem, "COLLECTABLE_APPRAISAL"))
    }

    fun companyNameChanged(text: String) {
        tempAppraisalItem!!.companyName = text
    }

    /**
     * Only price and date changes re-check the save button, because they are the only required
     * fields.
     */
    fun priceChanged(text: String) {
        tempAppraisalItem!!.value = text
        viewState.enableSaveButton(checkFields())
    }

    fun bestPriceCbChecked(checked: Boolean) {
        tempAppraisalItem!!.isBestGuess = checked
    }

    fun dateSelected(date: String) {
        tempAppraisalItem!!.date = date
        viewState.setupNewDate(date)
        viewState.enableSaveButton(checkFields())
    }

    fun typeSelected(type: CollectableAppraisalTypeEnum) {
        tempAppraisalItem!!.type = type
        viewState.setupNewType(type)
    }

    /**
     * The draft is stored on every detach. It is null after a back press or a successful save.
     */
    override fun detachView(view: CollectableAppraisalItemView?) {
        super.detachView(view)
        newCollectionItem.newAppraisalItemTemp = tempAppraisalItem
    }
}
