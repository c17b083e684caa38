/*
 * Declares the contract for a screen that edits one appraisal item. Each method carries a Moxy
 * strategy that decides whether the call is kept and replayed when a view reattaches, or delivered
 * only to views attached at that moment.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal_item

import androidx.annotation.StringRes
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableAppraisalItemView : MvpView {

    /**
     * Kept as the single latest call, so a reattached view is restored to it.
     */
    @AddToEndSingle
    fun setupToolbar(@StringRes title: Int)

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @AddToEndSingle
    fun showRequiredFieldsError(title: String, text: String)

    @AddToEndSingle
    fun hideRequiredFieldsError()

    /**
     * Skip: dropped if no view is attached when called.
     */
    @Skip
    fun showErrorMessage(message: String)

    @Skip
    fun setupInitialData(appraisalItem: NewAppraisalItem)

    @Skip
    fun showDatePickedDialog(date: String)

    @Skip
    fun showTypeDialog(type: CollectableAppraisalTypeEnum)

    @Skip
    fun setupNewDate(date: String)

    @Skip
    fun setupNewType(type: CollectableAppraisalTypeEnum)

    @Skip
    fun enableSaveButton(enabled: Boolean)
}
