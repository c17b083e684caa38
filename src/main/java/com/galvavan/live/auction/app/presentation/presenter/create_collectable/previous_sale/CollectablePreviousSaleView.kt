/*
 * Declares the screen calls the presenter may make. Each call's Moxy strategy decides replay:
 * AddToEndSingle calls are kept and re-applied when a view attaches, and Skip calls reach only
 * views attached at that moment.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectablePreviousSaleView : MvpView {

    @AddToEndSingle
    fun setupToolbar()

    @AddToEndSingle
    fun showProgress(show: Boolean)

    /**
     * Skip here means an error raised while no view is attached is never shown.
     */
    @Skip
    fun showErrorMessage(message: String?)

    @Skip
    fun setupInitialData()

    @Skip
    fun notifyList(list: List<NewPreviousSaleItem>)

    @Skip
    fun showEmptyState(show: Boolean)

    @Skip
    fun showDeleteConfirmationDialog(saleId: Int)
}
