/*
 * Declares the operations a presenter can send to the edition screen; each method's annotation
 * picks the Moxy strategy that decides whether a call is kept for a view that attaches later.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.edition

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import type.EditionTypeEnum

interface CollectableEditionView : MvpView {

    /**
     * AddToEndSingle keeps only the most recent call of this method for replay.
     */
    @AddToEndSingle
    fun setupToolbar()

    @Skip
    fun finishScreen()

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun showErrorMessage(message: String?)

    @Skip
    fun setSignatureState(checked: Boolean)

    @Skip
    fun setStudio2dStated(checked: Boolean)

    /**
     * text defaults to null, so callers may pass only the checked flag.
     */
    @Skip
    fun setStudio3dState(checked: Boolean, text: String? = null)

    @Skip
    fun setEstateState(checked: Boolean)

    @Skip
    fun setFoundryState(checked: Boolean, text: String? = null)

    @Skip
    fun setPrinterState(checked: Boolean, text: String? = null)

    @Skip
    fun setPublisherState(checked: Boolean, text: String? = null)

    @Skip
    fun setInscriptionState(checked: Boolean, text: String? = null)

    @Skip
    fun showInitialFields(is2DCategory: Boolean)

    @Skip
    fun setSelectedProof(proof: EditionTypeEnum)

    @Skip
    fun setupEditionValues(editionNumber: String?, editionSize: String?)
}
