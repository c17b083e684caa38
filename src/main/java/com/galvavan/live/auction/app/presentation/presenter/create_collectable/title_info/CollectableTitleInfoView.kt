/*
 * Lists what the title-info screen can be told to do, with each annotation choosing a Moxy
 * strategy. AddToEndSingle methods are replayed to a new view, keeping the latest call per method.
 * Skip methods reach only the views attached at call time.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.title_info

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableTitleInfoView : MvpView {

    @AddToEndSingle
    fun setupToolbar()

    @Skip
    fun setTitle(title: String?, untitled: Boolean)

    @Skip
    fun setYear(year: String?, unknownYear: Boolean)

    @Skip
    fun showConceptionDateFields(show: Boolean, conceptionDate: String?)

    @Skip
    fun finishScreen()

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun showErrorMessage(message: String?)

    @AddToEndSingle
    fun showYearPickerDialog(show: Boolean, year: Int?)
}
