/*
 * Lists the calls the provenance presenter makes on its screen; the annotation on each picks the
 * Moxy strategy that decides whether the call is kept for views that attach later.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableProvenanceView : MvpView {

    @AddToEndSingle
    fun setupToolbar()

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun showErrorMessage(message: String?)

    @Skip
    fun setupInitialData()

    @Skip
    fun notifyList(list: List<NewProvenanceItem>)

    @Skip
    fun showEmptyState(show: Boolean)

    @Skip
    fun showDeleteConfirmationDialog(saleId: Int)
}
