/*
 * Declares the calls the multiple-choice presenter makes on its screen. Each annotation picks a
 * Moxy strategy: AddToEndSingle keeps only the latest call of that method and replays it to a view
 * that attaches later, while Skip delivers showErrorMessage only to views attached at that moment.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_multiple_choice

import androidx.annotation.StringRes
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableSpecificationItemMultipleChoiceView : MvpView {

    @AddToEndSingle
    fun setupToolbar(@StringRes titleId: Int)

    @AddToEndSingle
    fun initItemList()

    @Skip
    fun showErrorMessage(message: String?)

    @AddToEndSingle
    fun showEmptyState(show: Boolean, query: String)

    @AddToEndSingle
    fun setupLoadedItemsToList(list: List<NewSpecificationItem>)

    @AddToEndSingle
    fun enableDoneButton(enabled: Boolean)

    @AddToEndSingle
    fun showProgressBar(show: Boolean)

    @AddToEndSingle
    fun hideSearchView()
}
