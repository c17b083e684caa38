/*
 * Declares the commands the appraisal presenter sends to its screen. AddToEndSingle commands keep
 * only their latest call and are replayed to a reattached view, while Skip commands reach only the
 * views attached at the time of the call.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableAppraisalView : MvpView {

    @AddToEndSingle
    fun setupToolbar()

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun showErrorMessage(message: String?)

    @Skip
    fun setupInitialData()

    @Skip
    fun notifyList(list: MutableList<NewAppraisalItem>)

    @Skip
    fun showEmptyState(show: Boolean)

    @Skip
    fun showDeleteConfirmationDialog(appraisalId: Int)


}
