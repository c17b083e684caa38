/*
 * Declares the calls CreateArtistPresenter makes on the artist form; every one is AddToEndSingle,
 * so a view attaching later gets the latest value of each.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.create_artist

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewArtist
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CreateArtistView : MvpView {
    @AddToEndSingle
    fun setupToolbar(titleId: Int)

    @AddToEndSingle
    fun setupInitialData(newArtist: NewArtist?)

    @AddToEndSingle
    fun enableDoneButton(enabled: Boolean)

    /**
     * The presenter passes true when the artist is not living now.
     */
    @AddToEndSingle
    fun disableDeathField(enabled: Boolean)

    @AddToEndSingle
    fun showYearPickerDialog(show: Boolean, year: Int?)

    @AddToEndSingle
    fun setDeathDate(date: String)

    @AddToEndSingle
    fun setBirthDate(date: String)
}
