/*
 * Drives a form for drafting a new artist on a collection item being created. The working
 * NewArtist is chosen once on first attach, every attach pushes its fields to the view, and each
 * edit re-checks whether Done may be enabled. Birth and death share one year picker, and
 * isBirthClicked routes the picked year to the right field. Done writes the draft into the
 * injected item's temp image info, while Back leaves that info untouched.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.create_artist

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewArtist
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import java.util.Calendar
import toothpick.InjectConstructor

@InjectConstructor
class CreateArtistPresenter(
    private val flowRouter: FlowRouter,
    @NewCollection private var newCollectionItem: NewCollectionItem
) : BasePresenter<CreateArtistView>() {

    /**
     * Set only by onBirthClicked and cleared on pick or cancel, so a pick made while it is false
     * goes to death.
     */
    private var isBirthClicked = false
    private var newArtist: NewArtist? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setupToolbar(R.string.create_artist_screen_title)
        // Edits a copy of an artist drafted earlier for this item, otherwise starts a blank one.
        newArtist = if (newCollectionItem.newImageInfoTemp?.newArtist == null)
            NewArtist()
        else newCollectionItem.newImageInfoTemp?.newArtist?.copy()
    }

    override fun attachView(view: CreateArtistView) {
        super.attachView(view)

        viewState.setupInitialData(newArtist)
        // Requires newArtist and its livingNow to be non-null, or !! throws; passes true when the
        // artist is not living now.
        viewState.disableDeathField(!newArtist?.livingNow!!)
        viewState.enableDoneButton(checkArtistData())
    }

    fun artistNameChanged(name: String) {
        newArtist?.name = name
        viewState.enableDoneButton(checkArtistData())
    }

    /**
     * Example: name "A", birth "1900", death empty and not living gives false; ticking living now
     * makes it true.
     */
    private fun checkArtistData(): Boolean {
        if (newArtist?.name.isNullOrEmpty()) return false
        if (newArtist?.birth.isNullOrEmpty()) return false
        if (newArtist?.death.isNullOrEmpty() && !newArtist?.livingNow!!) return false

        return true
    }

    fun onBirthClicked() {
        isBirthClicked = true
        viewState.showYearPickerDialog(
            true,
            if (newArtist?.birth != null) newArtist?.birth?.toInt() else Calendar.getInstance().get(
                Calendar.YEAR
            )
        )
    }

    fun onDeathClicked() {
        viewState.showYearPickerDialog(
            true,
            if (newArtist?.death != null) newArtist?.death?.toInt() else Calendar.getInstance().get(
                Calendar.YEAR
            )
        )
    }

    fun livingNowCbClicked(checked: Boolean) {
        newArtist?.livingNow = checked
        // Any picked death year is dropped on every toggle, so unticking leaves death empty and
        // Done disabled until a year is picked.
        newArtist?.death = null
        viewState.disableDeathField(!newArtist?.livingNow!!)
        if (checked) {
            viewState.setDeathDate("Living now")
        } else {
            viewState.setDeathDate("")
        }

        viewState.enableDoneButton(checkArtistData())
    }

    fun doneButtonClicked() {
        newCollectionItem.newImageInfoTemp?.newArtist = newArtist
        // Clears any chosen existing artist so the drafted one takes its place; with
        // newImageInfoTemp null both writes are skipped and the screen still exits.
        newCollectionItem.newImageInfoTemp?.artist = null
        flowRouter.exit()
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

    fun yearPickerSelectedClicked(year: Int) {
        if (isBirthClicked) {
            isBirthClicked = false
            newArtist?.birth = year.toString()
            viewState.setBirthDate(year.toString())
        } else {
            newArtist?.death = year.toString()
            viewState.setDeathDate(year.toString())
        }
        viewState.showYearPickerDialog(false, null)
        viewState.enableDoneButton(checkArtistData())
    }

    fun yearPickerCancelClicked() {
        isBirthClicked = false
        viewState.showYearPickerDialog(false, null)
    }
}
