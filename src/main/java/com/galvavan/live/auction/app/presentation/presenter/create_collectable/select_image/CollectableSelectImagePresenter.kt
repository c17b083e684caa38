/*
 * Runs the artwork image step of both creating and editing a collectable. It keeps a working copy
 * of the image, artist and category in tempImageInfo, shows it through viewState and sends it to
 * the interactor. attachView builds the copy from the shared NewCollectionItem. Choosing an artist
 * or category, picking an image or detaching writes the copy back to newImageInfoTemp, so the next
 * attach restores it. When flowStarted is true, Next creates a new artist if one is pending, then
 * the artwork, and replaces the screen. Otherwise Next updates the existing collectable and exits.
 * Camera and gallery picks pass through storage permission checks tagged with request codes 3 and
 * 4.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_image

import android.net.Uri

import com.apollographql.apollo.api.FileUpload
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectImageInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewArtist
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewImage
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewImageInfo
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import io.reactivex.rxjava3.disposables.Disposable

import toothpick.InjectConstructor

import type.EditionUniqueTypeEnum

@InjectConstructor
class CollectableSelectImagePresenter(
    @NewCollection private var newCollectionItem: NewCollectionItem,
    private val flowRouter: FlowRouter,
    private val interactorCollectable: CollectableSelectImageInteractor,
    private val resourceManager: ResourceManager
) : BasePresenter<CollectableSelectImageView>() {

    /**
     * Working copy edited by this screen. It is set on every attach and becomes null only after
     * back in edit mode or a successful update, so the many !! dereferences assume a view is
     * attached.
     */
    private var tempImageInfo: NewImageInfo? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbar(
            newCollectionItem.flowStarted,
            resourceManager.getString(
                if (newCollectionItem.flowStarted) R.string.select_artwork_image_upload_artwork
                else R.string.select_artwork_image_artwork
            )
        )

    }

    override fun attachView(viewCollectable: CollectableSelectImageView?) {
        super.attachView(viewCollectable)
        // Three cases: with neither stored value, the copy starts blank; with only the saved
        // newImageInfo, it copies that; otherwise it copies newImageInfoTemp. Unsaved edits, such
        // as a category picked on another screen, therefore win over the saved value. Copying
        // keeps edits made here out of newImageInfo until a request succeeds.
        tempImageInfo =
            if (newCollectionItem.newImageInfoTemp == null && newCollectionItem.newImageInfo == null)
                NewImageInfo()
            else if (newCollectionItem.newImageInfoTemp == null)
                copyObject(newCollectionItem.newImageInfo!!)
            else copyObject(newCollectionItem.newImageInfoTemp!!)
        // Runs after tempImageInfo is assigned because each handler dereferences it with !!.
        handleInitialImageInfo()
        handleInitialArtistInfo()
        handleInitialCategoryInfo()
        viewState.enableNextButton(checkArtworkFields())
        viewState.setNextButtonText(
            resourceManager.getString(
                if (newCollectionItem.flowStarted) R.string.select_artwork_image_btn_text
                else R.string.text_btn_save
            )
        )
    }

    /**
     * Builds fresh NewImage, Artist, NewArtist and NewCategory objects, so later writes such as
     * defaultEditionType leave the source untouched. A present newArtist must have name and
     * livingNow set, and a present category all six fields, or the !! throws.
     */
    private fun copyObject(imageInfo: NewImageInfo): NewImageInfo {
        return NewImageInfo(
            newImage = if (imageInfo.newImage != null) NewImage(
                imageId = imageInfo.newImage?.imageId,
                imageUri = imageInfo.newImage?.imageUri,
                imagePath = imageInfo.newImage?.imagePath,
                imageUrl = imageInfo.newImage?.imageUrl,
                mimeType = imageInfo.newImage?.mimeType
            ) else null,
            artist = if (imageInfo.artist != null) Artist(
                artistIdx = imageInfo.artist?.artistIdx,
                artistName = imageInfo.artist?.artistName
            ) else null,
            newArtist = if (imageInfo.newArtist != null) NewArtist(
                name = imageInfo.newArtist?.name!!,
                birth = imageInfo.newArtist?.birth,
                death = imageInfo.newArtist?.death,
                livingNow = imageInfo.newArtist?.livingNow!!
            ) else null,
            category =
                if (imageInfo.category != null) NewCategory(
                    name = imageInfo.category?.name!!,
                    label = imageInfo.category?.label!!,
                    defaultType = imageInfo.category?.defaultType!!,
                    defaultEditionType = imageInfo.category?.defaultEditionType!!,
                    id = imageInfo.category?.id!!,
                    isSelected = imageInfo.category?.isSelected!!
                ) else null
        )
    }

    /**
     * Next is allowed only with an artist, existing or new, plus an image and a category. For
     * example, image and category without any artist stops at the first branch and gives false.
     */
    private fun checkArtworkFields(): Boolean {
        return when {
            tempImageInfo!!.artist == null &&
                    tempImageInfo!!.newArtist == null -> {
                false
            }
            tempImageInfo!!.newImage != null && tempImageInfo!!.category != null -> {
                true
            }
            else -> false
        }
    }

    private fun handleInitialImageInfo() {
        when {
            tempImageInfo!!.newImage != null -> {
                when {
                    // A local Uri is shown in preference to a URL; with neither set, nothing is
                    // shown.
                    tempImageInfo!!.newImage?.imageUri != null -> {
                        viewState.showArtworkImage(tempImageInfo!!.newImage?.imageUri!!)
                    }
                    tempImageInfo!!.newImage?.imageUrl != null -> {
                        viewState.showArtworkImage(tempImageInfo!!.newImage?.imageUrl!!)
                    }
                }
            }
        }
    }

    private fun handleInitialCategoryInfo() {
        if (tempImageInfo!!.category != null) {
            viewState.showCategoryInfo(
                category = tempImageInfo!!.category!!,
                firstStart = newCollectionItem.flowStarted
            )
        }
    }

    private fun handleInitialArtistInfo() {
        when {
            // An existing artist takes precedence over a pending new one, and its artistName must
            // be non-null here.
            tempImageInfo!!.artist != null -> {
                viewState.showArtistName(tempImageInfo!!.artist!!.artistName!!)
            }
            tempImageInfo!!.newArtist != null -> {
                viewState.showArtistName(tempImageInfo!!.newArtist!!.name)
            }
        }
    }

    //toolbar
    fun onBackClicked() {
        if (newCollectionItem.flowStarted) {
            // In the creation flow, leaving asks for confirmation only if an image or artist was
            // picked; a category alone does not count.
            if (tempImageInfo!!.newImage != null || tempImageInfo!!.artist != null || tempImageInfo!!.newArtist != null) {
                viewState.showLeaveAlertDialog()
            } else
                viewState.finishScreen()
        } else {
            // In edit mode, unsaved edits are discarded by clearing both the stored temp and the
            // working copy before exiting.
            newCollectionItem.newImageInfoTemp = null
            tempImageInfo = null
            flowRouter.exit()
        }
    }

    fun imageClicked() {
        viewState.showChooserDialog()
    }

    //artist
    fun artistSpinnerClicked() {
        // Stores the working copy so that attachView restores it, together with the chosen artist,
        // when this screen is shown again.
        newCollectionItem.newImageInfoTemp = tempImageInfo!!
        flowRouter.navigateTo(Screens.UploadArtwork.SelectArtist(newCollectionItem))
    }

    //button next
    fun nextButtonClicked() {
        when {
            // A pending new artist must be created first, because the artwork request needs its
            // server id as artistId.
            tempImageInfo?.newArtist != null -> {
                startCreateArtistRequest()
            }
            else -> {
                startCreateCollectableRequest()
            }
        }
    }

    private fun startCreateArtistRequest() {
        val disposable =
            interactorCollectable.createNewArtist(newArtist = tempImageInfo!!.newArtist!!)
                .doOnSubscribe { viewState.showProgress(true) }
                .doOnEvent { _, _ -> viewState.showProgress(false) }
                .subscribe({ it ->
                    tempImageInfo!!.artist = Artist(
                        artistIdx = it?.data?.createArtist?.id.toString(),
                        artistName = tempImageInfo!!.newArtist?.name
                    )
                    // Clearing newArtist means a later Next goes straight to the artwork request
                    // instead of creating the artist again.
                    tempImageInfo!!.newArtist = null
                    AnalyticsManager.logEvent(
                        event = "Artist added",
                        properties = AnalyticsManager.getArtistAddedProperty(
                            artist_id = it?.data?.createArtist?.id.toString(),
                            artist_name = tempImageInfo!!.artist?.artistName
                        )
                    )
                    // Chains into the artwork request only after the artist exists.
                    startCreateCollectableRequest()
                }, {
                    // A DefaultException shows its details text; any other error shows its
                    // message, or an empty string when it has none.
                    if (it is DefaultException)
                        viewState.showErrorMessage(it.details)
                    else viewState.showErrorMessage(it.message.orEmpty())
                })
        connect(disposable)
    }

    private fun startCreateCollectableRequest() {
        if (newCollectionItem.flowStarted) {
            val imageFieldTemp =
                when {
                    // The upload needs both a MIME type and a local Uri, so an image known only by
                    // URL gets an error and no request is sent. The imagePath must then be
                    // non-null.
                    tempImageInfo!!.newImage?.mimeType != null && tempImageInfo!!.newImage?.imageUri != null -> {
                        FileUpload(
                            tempImageInfo!!.newImage?.mimeType!!,
                            tempImageInfo!!.newImage?.imagePath!!
                        )
                    }
                    else -> {
                        viewState.showErrorMessage("Incorrect image")
                        // Returns from the whole method, so no progress is shown and no request
                        // starts.
                        return
                    }
                }
            // artistIdx is parsed with toInt, so it must hold numeric text. The category supplies
            // both the category id and the edition type.
            val disposable: Disposable =
                interactorCollectable.createNewArtwork(
                    artistId = tempImageInfo!!.artist?.artistIdx!!.toInt(),
                    image = imageFieldTemp,
                    suggestedArtworkId = null,
                    categoryId = tempImageInfo!!.category?.id!!,
                    editionUniqueType = tempImageInfo!!.category?.defaultEditionType!!
                )
                    .doOnSubscribe { viewState.showProgress(true) }
                    .doOnEvent { _, _ -> viewState.showProgress(false) }
                    .subscribe({ it ->
                        val collectable = it.data?.createCollectable?.collectable
                        // save data
                        newCollectionItem.newImageInfoTemp = null
                        // Promotes the working copy to the confirmed value and drops the temp, so
                        // later attaches start from the saved state.
                        newCollectionItem.newImageInfo = tempImageInfo!!
                        newCollectionItem.collectableId = collectable?.id
                        AnalyticsManager.logEvent(
                            event = "Artwork added",
                            properties = AnalyticsManager.getArtworkAddedProperty(
                                artwork_id = newCollectionItem.collectableId.toString(),
                                category_id = newCollectionItem.newImageInfo?.category?.id.toString(),
                                category_name = newCollectionItem.newImageInfo?.category?.name,
                                uniqueness = when (newCollectionItem.newImageInfo?.category?.defaultEditionType) {
                                    // Maps the edition type to an analytics label; UNKNOWN__ and a
                                    // missing category both send null.
                                    EditionUniqueTypeEnum.UNKNOWN__ -> null
                                    EditionUniqueTypeEnum.EDITION -> "edition"
                                    EditionUniqueTypeEnum.UNIQUE -> "unique"
                                    null -> null
                                }
                            )
                        )
                        // Replaces this screen with the next step instead of stacking on top of
                        // it.
                        flowRouter.replaceScreen(Screens.UploadArtwork.AddCollectable(newCollectionItem))
                    }, {
                        if (it is DefaultException)
                            viewState.showErrorMessage(it.details)
                        else viewState.showErrorMessage(it.message.orEmpty())
                    })
            connect(disposable)
        } else {
            // Edit mode sends both the working and the saved copies along with the collectable id,
            // so newImageInfo and collectableId must already be set.
            val disposable =
                interactorCollectable.updateArtwork(
                    tempImageInfo = tempImageInfo!!,
                    currentImageInfo = newCollectionItem.newImageInfo!!,
                    collectableId = newCollectionItem.collectableId!!
                )
                    .doOnSubscribe { viewState.showProgress(true) }
                    .doOnEvent { _, _ ->
                        viewState.showProgress(false)
                    }
                    .subscribe(
                        {
                            val collectable = it.data?.updateCollectable
                            newCollectionItem.newImageInfo = tempImageInfo
                            newCollectionItem.newImageInfoTemp = null
                            // With the working copy cleared, the following detachView writes null
                            // back to newImageInfoTemp.
                            tempImageInfo = null
                            AnalyticsManager.logEvent(
                                event = "Artwork edited",
                                properties = AnalyticsManager.getArtworkEditedProperty(
                                    artwork_id = newCollectionItem.collectableId?.toString(),
                                    artwork_name = if (newCollectionItem.newTitleInfo?.isUntitled == true) "untitle" else newCollectionItem.newTitleInfo?.title,
                                    add_block = "artwork"
                                )
                            )
                            flowRouter.exit()
                        },
                        {
                            if (it is DefaultException)
                                viewState.showErrorMessage(it.details)
                            else viewState.showErrorMessage(it.message.orEmpty())
                        }
                    )
            connect(disposable)
        }
    }

    fun leaveFromScreenConfirmed() {
        viewState.finishScreen()
    }

    fun cameraPermissionConfirmed() {
        // request code 3: storage permission asked for the camera
        viewState.checkWriteExternalStoragePermission(3)
    }

    //from camera
    fun imageFromCameraActionClicked() {
        viewState.checkCameraPermission()
    }

    fun writeExternalStoragePermissionConfirmed(requestCode: Int) {
        when (requestCode) {
            // Code 3 opens the camera; any other code, including 4 from the gallery path, opens
            // the gallery.
            3 -> {
                viewState.openCamera()
            }
            else -> viewState.openGallery()
        }
    }

    fun galleryPermissionConfirmed() {
        // request code 4: storage permission asked for the gallery
        viewState.checkWriteExternalStoragePermission(4)
    }

    //from gallery
    fun imageFromGalleryActionClicked() {
        viewState.checkGalleryPermission()
    }

    fun resultUriTaken(resultPhotoUri: Uri, path: String, mimeType: String?) {
        // The same object is stored before its image is replaced, so the new image also ends up in
        // newImageInfoTemp.
        newCollectionItem.newImageInfoTemp = tempImageInfo!!
        tempImageInfo!!.newImage =
            NewImage(imageUri = resultPhotoUri, imagePath = path, mimeType = mimeType)
        viewState.showArtworkImage(resultPhotoUri)
        // Re-evaluates Next, since an image may have been the only missing field.
        viewState.enableNextButton(checkArtworkFields())
    }

    fun categoryTypeUniqueClicked() {
        // Changes only the working copy's category; nothing happens when no category is chosen.
        // The saved value is unaffected because copyObject made a separate NewCategory.
        tempImageInfo!!.category?.defaultEditionType = EditionUniqueTypeEnum.UNIQUE
    }

    fun categoryTypeEditionClicked() {
        tempImageInfo!!.category?.defaultEditionType = EditionUniqueTypeEnum.EDITION
    }

    fun categorySpinnerClicked() {
        // Stores the working copy so the category chosen on the next screen is merged into it on
        // return.
        newCollectionItem.newImageInfoTemp = tempImageInfo!!
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableCategory(newCollectionItem))
    }

    override fun detachView(view: CollectableSelectImageView?) {
        super.detachView(view)
        // Runs after the base detach and saves the working copy, so the next attach resumes from
        // it.
        newCollectionItem.newImageInfoTemp = tempImageInfo
    }
}
