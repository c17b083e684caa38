/*
 * Declares the calls the presenter makes on the single-choice screen; each annotation tells the
 * view state whether a call is kept for replay.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_single_choice

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableSpecificationItemSingleChoiceView : MvpView{
    @AddToEndSingle
    fun setupToolbar(titleId: Int)
    @AddToEndSingle
    fun initItemList()

    /**
     * Errors are not replayed to views that attach later.
     */
    @Skip
    fun showErrorMessage(message: String?)
    @AddToEndSingle
    fun setupLoadedItemsToList(list: List<NewSpecificationItem>)
    @AddToEndSingle
    fun enableDoneButton(enabled: Boolean)
    @AddToEndSingle
    fun showProgressBar(show: Boolean)
}
