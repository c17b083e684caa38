/*
 * Declares the screen contract a presenter drives for one collectable's details: title, image,
 * estimate blocks, sales history, the similar-items list and one-off navigation. Moxy wraps it in
 * a view state, so each call is either stored for replay to a later view or, under @Skip, reaches
 * only views attached at that moment.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details

import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * Class-level default: each method without its own annotation keeps only its latest call for
 * replay, so a re-attached view sees the last value per method.
 */
@AddToEndSingle
interface CollectableDetailsView : MvpView {
    fun setTitle(title: String)
    fun initSimpleCollectableList()
    fun showListEmptyState(show: Boolean)
    fun setDataToCollectableList(list: List<MyArtworkCollection>)
    fun showProgressBar(show: Boolean)
    fun showListProgressBar(show: Boolean)
    /**
     * One-shot: not stored, so a call made while no view is attached is lost.
     */
    @Skip
    fun finishScreen()
    @Skip
    fun showEditCollectableScreen(newCollectionItem: NewCollectionItem)
    fun showErrorMessage(message: String)
    fun showScreenContent(show: Boolean)
    fun setupImage(url: String)
    fun setupTopViewsInfo(artistName: String, description: String, collectableTitle: String)
    fun setupMachineEstimate(price: String)
    fun setupManualEstimate(price: String, description: String, indexedToMarket: Boolean)
    fun setupManualPrice(price: String)
    fun setupEmptyEstimate()
    fun setMachineExpandVisibility(show: Boolean, isPriceUnknown: Boolean = false)
    fun setManualExpandVisibility(show: Boolean, message: String)
    fun setEmptyStateExpandVisibility(show: Boolean, message: String)
    @Skip
    fun showConfirmationDialog()
    fun setLastChange(dif: String, difPercent: String, isIncreased: Boolean)
    fun setLastRecordedSales(sale: String, description: String)
    fun setBuySimilarButtonVisibility(visible: Boolean)
    fun setSearchSimilarArtworksVisibility(visible: Boolean)
    @Skip
    fun openShopify(url: String)
}
