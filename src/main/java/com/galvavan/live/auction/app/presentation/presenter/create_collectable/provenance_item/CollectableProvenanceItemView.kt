/*
 * Declares the provenance item screen's view calls. Each annotation picks the strategy for the
 * matching command: AddToEndSingle replays the newest call to a re-attached view, and Skip drops
 * the call when no view is attached.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance_item

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableProvenanceItemView : MvpView {
    @AddToEndSingle
    fun setupToolbar(title: Int)

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun showErrorMessage(message: String?)

    @Skip
    fun setupInitialData(provenanceItem: NewProvenanceItem?)

    @Skip
    fun setupYearPresentState(checked: Boolean, yearTo: String?)

    @Skip
    fun setYearFrom(year: String?)

    @Skip
    fun enableSaveButton(enabled: Boolean);

    @AddToEndSingle
    fun showYearPickerDialog(show: Boolean, year: Int?)
}
