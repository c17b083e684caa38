/*
 * Defines what the presenter can ask the dimension screen to do. Methods under the interface-level
 * AddToEndSingle are stored for views that attach later, keeping only the latest call, while @Skip
 * methods reach only views attached at the time and are not stored.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.artwork_dimension

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import type.UnitsEnum

@AddToEndSingle
interface CollectableDimensionView : MvpView {
    fun setupToolbar()
    fun enableDoneButton(enabled: Boolean)

    @Skip
    fun setupInitialValues(length: String?, width: String?, height: String?)

    @Skip
    fun setupSheetInitialValues(width: String?, height: String?)

    @Skip
    fun setupSelectedUnit(unitName: UnitsEnum)

    @Skip
    fun setupSelectedSheetUnit(unitName: UnitsEnum)

    @Skip
    fun setupSelectedFrame(frame: String?)

    @Skip
    fun showWidthLabel(show: Boolean)

    @Skip
    fun showSheetFlow(show: Boolean)
    fun showProgress(show: Boolean)

    @Skip
    fun finishScreen()

    @Skip
    fun showErrorMessage(message: String?)

    @Skip
    fun showUnitsDialog(unit: UnitsEnum)
}
