/*
 * Declares the screen contract a presenter uses to pick an artwork image, request camera, gallery
 * and storage permissions, show artist and category details, and control the next button. Each
 * method's annotation chooses the strategy of its matching command: AddToEndSingle keeps the
 * latest call for replay, and Skip drops calls made while no view is attached.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_image

import android.net.Uri
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableSelectImageView : MvpView {
    @AddToEndSingle
    fun setupToolbar(isFirstStart: Boolean, toolbarTitle: String)

    @Skip
    fun finishScreen()

    @Skip
    fun showChooserDialog()

    @Skip
    fun showLeaveAlertDialog()

    @Skip
    fun checkWriteExternalStoragePermission(requestCode: Int)

    @Skip
    fun checkCameraPermission()

    @Skip
    fun checkGalleryPermission()

    @Skip
    fun openCamera()

    @Skip
    fun openGallery()

    @Skip
    fun showArtworkImage(uri: Uri?)

    @Skip
    fun showArtworkImage(url: String)

    @Skip
    fun showArtistName(artistName: String)

    @Skip
    fun showCategoryInfo(category: NewCategory, firstStart: Boolean)

    @Skip
    fun showErrorMessage(message: String)

    @Skip
    fun enableNextButton(enabled: Boolean)

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun setNextButtonText(buttonText: String)
}
