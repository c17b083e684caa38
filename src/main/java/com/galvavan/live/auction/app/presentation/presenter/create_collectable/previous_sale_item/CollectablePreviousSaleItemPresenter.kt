/*
 * Drives the screen that creates or edits one previous sale of a collectable. It works on a draft
 * copy of the sale and writes it back only after the server accepts it. attachView picks the draft
 * from a saved temporary item, a blank item, or a copy of the matching list entry. The edit
 * callbacks change that draft and keep the save button's state current. doneClicked sends a create
 * or update request, stores the result in the shared NewCollectionItem, and may then link the sale
 * through updateManualEstimate before exiting. The draft is stored on the shared item before
 * leaving for the currency or auction lists, so it survives the round trip.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale_item

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CollectablePreviousSaleId
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleItemInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableSaleTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

import unnamed.CreateCollectableSaleMutation
import unnamed.UpdateCollectableSaleMutation

@InjectConstructor
class CollectablePreviousSaleItemPresenter(
        private val flowRouter: FlowRouter,
        @NewCollection private var newCollectionItem: NewCollectionItem,
        @CollectablePreviousSaleId private var id: PrimitiveWrapper<Int>,
        private val interactor: CollectablePreviousSaleItemInteractor,
        private val resourceManager: ResourceManager
) : BasePresenter<CollectablePreviousSaleItemView>() {

    /**
     * Draft being edited; it is set in attachView and nulled on exit, so the handlers that use
     * `!!` assume the view is attached.
     */
    private var tempPreviousSaleItem: NewPreviousSaleItem? = null

    // Set once the new sale exists on the server and in the local list.
    private var saleCreated = false

    // -1 means a new previous sale is being created
    private val selectedId: Int

    init {
        // The injected wrapper holds an Int; -1 selects create mode everywhere below.
        selectedId = id.value as Int
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The toolbar title depends only on whether the screen creates or edits.
        viewState.setupToolbar(
                if (selectedId == -1) resourceManager.getString(R.string.artwork_previous_sale_item_create_screen_title)
                else resourceManager.getString(R.string.artwork_previous_sale_item_edit_screen_title)
        )
    }

    override fun attachView(view: CollectablePreviousSaleItemView?) {
        super.attachView(view)
        // A saved draft wins over everything else, so edits made before visiting the currency or
        // auction lists come back intact.
        tempPreviousSaleItem = if (newCollectionItem.newPreviousSaleItemTemp != null) {
            newCollectionItem.newPreviousSaleItemTemp
        } else {
            if (selectedId == -1) {
                NewPreviousSaleItem()
            } else {
                // Edit mode works on a copy of the matching list entry, so that entry stays
                // unchanged until the server confirms the update; `temp!!` throws if no entry has
                // selectedId.
                var temp: NewPreviousSaleItem? = null
                newCollectionItem.newPreviousSale?.forEach {
                    if (selectedId == it.id) temp = copyObject(it)
                }
                temp!!
            }
        }
        viewState.setupInitialData(tempPreviousSaleItem!!)
        viewState.enableSaveButton(checkFields())
        handleSelectedType()
    }

    private fun checkFields(): Boolean {
        // Saving needs a date, and a price unless the price is marked unknown; for example, a date
        // with an empty value and unknownPrice true gives true.
        return !(tempPreviousSaleItem!!.date.isNullOrEmpty() ||
                (tempPreviousSaleItem!!.value.isNullOrEmpty() && !tempPreviousSaleItem!!.unknownPrice))
    }

    /**
     * Field-by-field copy of the editable fields; valueUsd is not carried over and is filled in
     * from the server response on save.
     */
    private fun copyObject(item: NewPreviousSaleItem): NewPreviousSaleItem {
        return NewPreviousSaleItem(
                id = item.id,
                date = item.date,
                type = item.type,
                sellerName = item.sellerName,
                auctionName = item.auctionName,
                auctionId = item.auctionId,
                value = item.value,
                currencyCode = item.currencyCode,
                location = item.location,
                unknownPrice = item.unknownPrice
        )
    }

    private fun handleSelectedType(){
        // Only AUCTION shows auction fields; any other type, including an unset one, shows the
        // private-seller fields.
        when(tempPreviousSaleItem!!.type) {
            CollectableSaleTypeEnum.AUCTION -> viewState.showAuctionFields(tempPreviousSaleItem!!.auctionName.orEmpty())
            else -> viewState.showPrivateFields(tempPreviousSaleItem!!.sellerName.orEmpty())
        }
    }

    fun onBackClicked() {
        // Clearing the draft first means detachView stores null, so reopening the screen starts
        // fresh.
        tempPreviousSaleItem = null
        flowRouter.exit()
    }

    fun doneClicked() {
        // A sale already created here only needs its estimate link retried.
        if (saleCreated) {
            updateManualEstimate()
            return
        }
        // Create needs the collectable's id; update addresses the sale by selectedId.
        val createOrUpdate = if (selectedId == -1) {
            interactor.createPreviousSale(newCollectionItem.collectableId!!, tempPreviousSaleItem!!)
        } else {
            interactor.updatePreviousSale(selectedId, tempPreviousSaleItem!!)
        }

        // The progress indicator is shown on subscribe and hidden on both success and error.
        createOrUpdate
                .doOnSubscribe { viewState.showProgress(true) }
                .doOnEvent { _, _ -> viewState.showProgress(false) }
                .subscribe(
                        {
                            // In create mode the list is made lazily, an empty price is stored as
                            // "0.0", and the id and USD value come from the response, with -1 and
                            // "0" when they are absent.
                            if (selectedId == -1) {
                                if (newCollectionItem.newPreviousSale == null) newCollectionItem.newPreviousSale =
                                        mutableListOf()
                                tempPreviousSaleItem!!.value =
                                        if (tempPreviousSaleItem!!.value.isNullOrEmpty()) "0.0" else tempPreviousSaleItem!!.value
                                tempPreviousSaleItem!!.id = (it.data as? CreateCollectableSaleMutation.Data)?.createCollectableSale?.id ?: -1
                                tempPreviousSaleItem!!.valueUsd = (it.data as? CreateCollectableSaleMutation.Data)?.createCollectableSale?.valueUsd?.toString() ?: "0"
                                newCollectionItem.newPreviousSale?.add(tempPreviousSaleItem!!)
                                // Marks the sale as stored, so a retry after a failed estimate
                                // link does not create it a second time.
                                saleCreated = true
                            } else {
                                val value =
                                        if (tempPreviousSaleItem!!.value.isNullOrEmpty()) "0.0" else tempPreviousSaleItem!!.value
                                // Update mode copies the draft's fields into the matching entry in
                                // place, so other references to the list see the change.
                                newCollectionItem.newPreviousSale?.forEach { previousSale ->
                                    if (selectedId == previousSale.id) {
                                        previousSale.id = tempPreviousSaleItem!!.id
                                        previousSale.date = tempPreviousSaleItem!!.date
                                        previousSale.type = tempPreviousSaleItem!!.type
                                        previousSale.sellerName = tempPreviousSaleItem!!.sellerName
                                        previousSale.auctionId = tempPreviousSaleItem!!.auctionId
                                        previousSale.auctionName = tempPreviousSaleItem!!.auctionName
                                        previousSale.valueUsd =
                                                (it.data as? UpdateCollectableSaleMutation.Data)?.updateCollectableSale?.valueUsd?.toString()
                                                        ?: "0"
                                        previousSale.value = value
                                        previousSale.currencyCode = tempPreviousSaleItem!!.currencyCode
                                        previousSale.location = tempPreviousSaleItem!!.location
                                        previousSale.unknownPrice = tempPreviousSaleItem!!.unknownPrice
                                    }
                                }
                            }

                            // Reported after both create and update; an untitled collectable is
                            // sent as "untitle" instead of its title.
                            AnalyticsManager.logEvent(
                                "Artwork edited",
                                AnalyticsManager.getArtworkEditedProperty(
                                    newCollectionItem.collectableId?.toString(),
                                    if (newCollectionItem.newTitleInfo?.isUntitled == true) "untitle" else newCollectionItem.newTitleInfo?.title,
                                    "previous_sale",
                                ),
                            )

                            // Without a manual estimate the sale is linked to the collectable
                            // before leaving; with one, the draft is cleared and the screen exits
                            // at once.
                            if (newCollectionItem.manualEstimate == null) {
                                updateManualEstimate()
                            } else {
                                newCollectionItem.newPreviousSaleItemTemp = null
                                tempPreviousSaleItem = null
                                flowRouter.exit()
                            }
                        },
                        {
                            // DefaultException supplies its own details text; other errors use
                            // their message, and null becomes empty.
                            val message = if (it is DefaultException) (it).details else it.message
                            viewState.showErrorMessage(message.orEmpty())
                        }
                ).connect()
    }

    private fun updateManualEstimate() {
        // On create, the draft's id is the server id set after the create succeeded; a missing id
        // there is sent as -1.
        interactor.updateUserCollectable(newCollectionItem.collectableId!!, tempPreviousSaleItem!!.id)
            .doOnSubscribe { viewState.showProgress(true) }
            .doOnEvent { _, _ -> viewState.showProgress(false) }
            .subscribe(
                {
                    // The draft is cleared only on success, so a failure leaves it in place for
                    // doneClicked to retry.
                    newCollectionItem.newPreviousSaleItemTemp = null
                    tempPreviousSaleItem = null
                    flowRouter.exit()
                },
                {
                    val message = if (it is DefaultException) (it).details else it.message
                    viewState.showErrorMessage(message.orEmpty())
                }
            ).connect()
    }

    fun dateClicked() {
        // The picker opens on the current date, or on an empty string when none is set.
        viewState.showDatePickedDialog(tempPreviousSaleItem!!.date.orEmpty())
    }

    fun currencyClicked(){
        // Stores the draft before navigating, so attachView restores it on return.
        newCollectionItem.newPreviousSaleItemTemp = tempPreviousSaleItem
        flowRouter.navigateTo(Screens.UploadArtwork.CurrencyList(newCollectionItem, "COLLECTABLE_PREVIOUS_SALE"))
    }

    fun sellerNameChanged(text: String) {
        tempPreviousSaleItem!!.sellerName = text
    }

    fun priceChanged(text: String) {
        // Only the price and date inputs, and the unknown-price box, affect whether saving is
        // allowed.
        tempPreviousSaleItem!!.value = text
        viewState.enableSaveButton(checkFields())
    }

    fun locationChanged(text: String) {
        tempPreviousSaleItem!!.location = text
    }

    fun unknownPriceCbChecked(checked: Boolean) {
        // Marking the price unknown disables the price input and drops any typed value; unchecking
        // does not restore that value.
        tempPreviousSaleItem!!.unknownPrice = checked
        viewState.setPriceEnableState(!checked)
        if (checked) tempPreviousSaleItem!!.value = null
        viewState.enableSaveButton(checkFields())
    }

    fun dateSelected(date: String) {
        tempPreviousSaleItem!!.date = date
        viewState.setupNewDate(date)
        viewState.enableSaveButton(checkFields())
    }

    fun privateTypeSelected(checked: Boolean) {
        // Unchecked events from the type toggles are ignored, so only the option being selected
        // changes the type.
        if (!checked) return
        tempPreviousSaleItem!!.type = CollectableSaleTypeEnum.PRIVATE
        handleSelectedType()
    }

    fun auctionTypeSelected(checked: Boolean) {
        if (!checked) return
        tempPreviousSaleItem!!.type = CollectableSaleTypeEnum.AUCTION
        handleSelectedType()
    }

    fun auctionClicked() {
        // Same draft hand-off as currencyClicked, for the auction house list.
        newCollectionItem.newPreviousSaleItemTemp = tempPreviousSaleItem
        flowRouter.navigateTo(Screens.UploadArtwork.AuctionHouseList(newCollectionItem, "COLLECTABLE_PREVIOUS_SALE"))
    }

    override fun detachView(view: CollectablePreviousSaleItemView?) {
        super.detachView(view)
        // Every detach stores the draft, or null after back, save or exit, for the next
        // attachView.
        newCollectionItem.newPreviousSaleItemTemp = tempPreviousSaleItem
    }
}
