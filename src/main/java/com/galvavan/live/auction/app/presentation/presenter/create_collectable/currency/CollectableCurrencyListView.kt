/*
 * Declares the calls the currency list presenter makes on its screen; each annotation picks the
 * Moxy strategy used by the matching command in the view state class.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.currency

import com.galvavan.live.auction.app.presentation.entity.Currency
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableCurrencyListView : MvpView {

    @AddToEndSingle
    fun setupToolbar(titleId: Int)

    @AddToEndSingle
    fun initItemList()

    /**
     * Errors are one-off and are not replayed to a newly attached view.
     */
    @Skip
    fun showErrorMessage(message: String?)

    @AddToEndSingle
    fun setupLoadedItemsToList(list: List<Currency>)

    @AddToEndSingle
    fun enableDoneButton(enabled: Boolean)

    @AddToEndSingle
    fun showProgressBar(show: Boolean)
}
