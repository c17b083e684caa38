/*
 * Declares the calls the acquired-details screen accepts, each tagged with a Moxy strategy.
 * AddToEndSingle methods (toolbar, progress, and showing or hiding the required-fields error) are
 * kept and replayed to views that attach later. Skip methods reach only views attached at the time
 * of the call. CollectableAcquiredView$$State builds its commands to match these annotations, so
 * changing one here requires the matching strategy change there.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.acquired

import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAcquired

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableAcquiredView : MvpView {

    @AddToEndSingle
    fun setupToolbar()

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun finishScreen()

    @AddToEndSingle
    fun showRequiredFieldsError(title: String, text: String)

    @AddToEndSingle
    fun hideRequiredFieldsError()

    @Skip
    fun showErrorMessage(message: String)

    @Skip
    fun setupInitialData(acquired: NewAcquired)

    @Skip
    fun showDatePickedDialog(date: String)

    @Skip
    fun showTypeDialog(type: AcquiredTypeEnum)

    @Skip
    fun setupNewDate(date: String)

    @Skip
    fun setupNewType(type: AcquiredTypeEnum)

    @Skip
    fun showAuctionFields(auctionName: String)

    @Skip
    fun showArtistStudioFields(artistStudio: String)

    @Skip
    fun showPrivateSaleFields(privateSale: String)

    @Skip
    fun showOtherFields(other: String)

    @Skip
    fun showDealerFields(dealer: String)

    @Skip
    fun enableSaveButton(enabled: Boolean)
}
