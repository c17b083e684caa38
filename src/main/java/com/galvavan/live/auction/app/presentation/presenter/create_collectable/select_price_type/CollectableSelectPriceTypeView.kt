/*
 * Declares the screen's view calls. The interface-level @AddToEndSingle keeps the last call of
 * each method for replay, while @Skip and @OneExecution override it for errors and the dialog.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_price_type

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import type.SelectedPriceTypeEnum

@AddToEndSingle
interface CollectableSelectPriceTypeView : MvpView {

    fun setupToolbar(title: String)

    @Skip
    fun showErrorMessage(message: String?)

    fun showProgressBar(show: Boolean)

    fun setSelectedPriceType(selectedEstimateType: SelectedPriceTypeEnum)
    @OneExecution
    fun showNoMachineEstimateDialog()
    fun setMachineEstimateEnabled(enabled: Boolean)

}
