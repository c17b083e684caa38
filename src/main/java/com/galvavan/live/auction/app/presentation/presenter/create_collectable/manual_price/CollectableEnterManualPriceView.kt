/*
 * Declares the screen's view calls; the interface-level AddToEndSingle makes Moxy keep each call's
 * latest arguments for replay, while showErrorMessage opts out with Skip.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_price

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface CollectableEnterManualPriceView : MvpView {

    fun setupToolbar(titleId: Int)

    @Skip
    fun showErrorMessage(message: String?)

    fun showProgressBar(show: Boolean)

    fun enableSaveButton(enabled: Boolean)

    fun setPrice(price: String)

    fun setCurrency(currency: String)
}
