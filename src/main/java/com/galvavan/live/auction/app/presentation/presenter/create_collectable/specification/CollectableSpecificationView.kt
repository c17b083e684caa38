/*
 * Commands the specification screen accepts; the annotation on each method picks the strategy its
 * view-state command uses.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableSpecificationView : MvpView {

    @AddToEndSingle
    fun setupToolbar()

    @AddToEndSingle
    fun showMaterialData(message: String)

    @AddToEndSingle
    fun showSignatureData(message: String, isUnknown: Boolean)

    @AddToEndSingle
    fun showConditionData(message: String)

    @AddToEndSingle
    fun showDamageData(message: String)

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun showErrorMessage(message: String?)

}
