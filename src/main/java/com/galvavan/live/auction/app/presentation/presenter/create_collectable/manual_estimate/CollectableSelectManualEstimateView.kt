/*
 * Declares the calls the manual estimate presenter makes on its screen. Each strategy annotation
 * decides whether Moxy keeps the call for replay: AddToEndSingle keeps the latest one, and Skip
 * keeps none.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_estimate

import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimatePrice
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableSelectManualEstimateView: MvpView {

    @AddToEndSingle
    fun setupToolbar(titleId: Int)

    @AddToEndSingle
    fun initItemList()

    @Skip
    fun showErrorMessage(message: String?)

    @AddToEndSingle
    fun setupItemsToList(list: List<ManualEstimatePrice>)

    @AddToEndSingle
    fun enableDoneButton(enabled: Boolean)

    @AddToEndSingle
    fun showProgressBar(show: Boolean)
}
