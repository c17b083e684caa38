/*
 * Runs the manual price and currency screen, keeping in-progress input in the shared
 * NewCollectionItem across navigation. Each attach restores price and currency, preferring the
 * temp fields over the stored ones, pushes them to the view and enables Save only when both are
 * non-empty. Going to the currency list or detaching copies the input into the temp fields, and
 * back clears them. Done sends the values through the interactor and moves them into the stored
 * fields only on success.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_price

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEnterManualPriceInteractor
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class CollectableEnterManualPricePresenter(
    private val flowRouter: FlowRouter,
    @param:NewCollection
    private var newCollectionItem: NewCollectionItem,
    private val interactor: CollectableEnterManualPriceInteractor
) : BasePresenter<CollectableEnterManualPriceView>() {

    /**
     * These are null only after back or a successful save; attachView resets both before its !!
     * calls.
     */
    private var currency: String? = null
    private var price: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setupToolbar(R.string.collectable_enter_manual_price_screen_title)
    }

    override fun attachView(view: CollectableEnterManualPriceView?) {
        super.attachView(view)

        // Unsaved edits take precedence over the stored manual price
        price =
            if (newCollectionItem.newManualPriceTemp == null && newCollectionItem.manualPrice == null) {
                ""
            } else if (newCollectionItem.newManualPriceTemp == null) {
                newCollectionItem.manualPrice
            } else {
                newCollectionItem.newManualPriceTemp
            }
        // Example: a null temp code with a stored code gives the stored code; both null gives an
        // empty string, which keeps Save disabled.
        currency =
            if (newCollectionItem.newManualPriceCurrencyCodeTemp == null && newCollectionItem.manualPriceCurrencyCode == null) {
                ""
            } else if (newCollectionItem.newManualPriceCurrencyCodeTemp == null) {
                newCollectionItem.manualPriceCurrencyCode
            } else {
                newCollectionItem.newManualPriceCurrencyCodeTemp
            }

        viewState.setCurrency(currency!!)
        viewState.setPrice(price!!)
        viewState.enableSaveButton(checkFields())
    }

    /**
     * The temp fields carry the in-progress price and currency with the item handed to the
     * currency list, and attachView reads them back on return.
     */
    fun currencyClicked() {
        newCollectionItem.newManualPriceTemp = price
        newCollectionItem.newManualPriceCurrencyCodeTemp = currency
        flowRouter.navigateTo(
            Screens.UploadArtwork.CurrencyList(
                newCollectionItem,
                "COLLECTABLE_MANUAL_PRICE"
            )
        )
    }

    fun priceChanged(text: String) {
        price = text

        viewState.enableSaveButton(checkFields())
    }

    private fun checkFields(): Boolean {
        // Example: price "10" with currency "" gives false.
        return !price.isNullOrEmpty() && !currency.isNullOrEmpty()
    }

    fun onBackClicked() {
        newCollectionItem.newManualPriceTemp = null
        newCollectionItem.newManualPriceCurrencyCodeTemp = null

        // Nulling the locals matters because detachView, which can run after exit, copies them
        // into the temp fields.
        price = null
        currency = null

        flowRouter.exit()
    }

    /**
     * Needs collectableId, price and currency to be non-null; doOnEvent hides the progress bar on
     * both success and error.
     */
    fun doneClicked() {
        connect(
            interactor.updateUserCollectable(
                newCollectionItem.collectableId!!,
                price!!,
                currency!!
            ).doOnSubscribe { viewState.showProgressBar(true) }
                .doOnEvent { _, _ -> viewState.showProgressBar(false) }
                .subscribe({
                    newCollectionItem.manualPrice = price
                    newCollectionItem.manualPriceCurrencyCode = currency

                    newCollectionItem.newManualPriceTemp = null
                    newCollectionItem.newManualPriceCurrencyCodeTemp = null

                    // Keeps the later detachView from writing the saved values back into the temp
                    // fields.
                    this.price = null
                    this.currency = null

                    flowRouter.exit()
                }, {
                    // DefaultException carries its text in details; other errors fall back to
                    // message, which may be null.
                    if (it is DefaultException) {
                        viewState.showErrorMessage(it.details)
                    } else {
                        viewState.showErrorMessage(it.message)
                    }
                })
        )
    }

    override fun detachView(view: CollectableEnterManualPriceView?) {
        super.detachView(view)

        // Keep unsaved input so it survives the screen being hidden
        newCollectionItem.newManualPriceTemp = price
        newCollectionItem.newManualPriceCurrencyCodeTemp = currency
    }
}
