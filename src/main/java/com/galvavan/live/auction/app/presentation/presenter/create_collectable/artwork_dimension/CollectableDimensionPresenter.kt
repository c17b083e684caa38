/*
 * Edits an artwork's dimensions on a working copy (tempDimension) of the shared
 * NewCollectionItem's dimension data and saves it through the interactor. attachView picks the
 * copy's source: an unsaved in-progress draft first, then the saved dimension, else an empty one.
 * It also shows or hides the width and sheet inputs according to the category. Field callbacks
 * change the copy and decide again whether Done is enabled. Done sends the copy to the server and,
 * on success, stores it as newDimension and exits. detachView stores the copy in newDimensionTemp
 * so the next attach can resume it, while back discards it.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.artwork_dimension

import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableDimensionInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewDimension
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor
import type.EditionUniqueTypeEnum
import type.UnitsEnum

@InjectConstructor
class CollectableDimensionPresenter constructor(
    private val flowRouter: FlowRouter,
    @NewCollection private var newCollectionItem: NewCollectionItem,
    private val interactor: CollectableDimensionInteractor
) : BasePresenter<CollectableDimensionView>() {

    companion object {
        private const val UNIT = "UNIT"
        private const val UNIT_SHEET = "UNIT_SHEET"
    }

    /**
     * Null before attachView and after back or a successful save, so callbacks that use !! must
     * only arrive while a copy exists.
     */
    private var tempDimension: NewDimension? = null
    /**
     * Records which unit picker is open, UNIT or UNIT_SHEET, so unitSelected knows which field the
     * dialog result belongs to; it stays empty until a picker opens.
     */
    private var selectedUnitType = ""

    override fun attachView(view: CollectableDimensionView) {
        super.attachView(view)

        // Copies are taken so that edits leave the saved newDimension unchanged until Done
        // succeeds.
        tempDimension = when {
            newCollectionItem.newDimensionTemp == null &&
                    newCollectionItem.newDimension == null -> NewDimension()
            newCollectionItem.newDimensionTemp == null -> copyObject(newCollectionItem.newDimension!!)
            else -> copyObject(newCollectionItem.newDimensionTemp!!)
        }

        if (newCollectionItem.newImageInfo?.category?.defaultType == "3D") {
            viewState.showWidthLabel(true)
        } else {
            viewState.showWidthLabel(false)
        }

        // The sheet inputs appear only for 2D categories whose default edition type is EDITION.
        if (newCollectionItem.newImageInfo?.category?.defaultType == "2D" &&
            newCollectionItem.newImageInfo?.category?.defaultEditionType == EditionUniqueTypeEnum.EDITION) {
            viewState.showSheetFlow(true)
        } else {
            viewState.showSheetFlow(false)
        }

        viewState.setupToolbar()
        viewState.enableDoneButton(checkRequiredFields())
        setupInitialData()
    }

    private fun copyObject(newDetails: NewDimension): NewDimension {
        return NewDimension(
            newDetails.unit,
            newDetails.depth,
            newDetails.width,
            newDetails.height,
            newDetails.frame,
            newDetails.unitSheet,
            newDetails.widthSheet,
            newDetails.heightSheet
        )
    }

    /**
     * Height is the only required field; a null or empty height disables Done.
     */
    private fun checkRequiredFields(): Boolean {
        return !tempDimension!!.height.isNullOrEmpty()
    }

    private fun setupInitialData() {
        viewState.setupInitialValues(
            tempDimension!!.depth,
            tempDimension!!.width,
            tempDimension!!.height
        )
        viewState.setupSheetInitialValues(
            tempDimension!!.widthSheet,
            tempDimension!!.heightSheet
        )
        viewState.setupSelectedSheetUnit(tempDimension!!.unitSheet)
        viewState.setupSelectedUnit(tempDimension!!.unit)
        viewState.setupSelectedFrame(tempDimension!!.frame)
    }

    fun onBackClicked() {
        newCollectionItem.newDimensionTemp = null
        tempDimension = null
        flowRouter.exit()
    }

    fun doneClicked() {
        // collectableId must be non-null here, or !! throws before anything subscribes.
        val disposable = interactor
            .updateUserCollectable(newCollectionItem.collectableId!!, tempDimension!!)
            .doOnSubscribe { viewState.showProgress(true) }
            .doOnEvent { _, _ -> viewState.showProgress(false) }
            .subscribe({
                newCollectionItem.newDimension = tempDimension
                newCollectionItem.newDimensionTemp = null
                tempDimension = null
                val collectableId = newCollectionItem.collectableId?.let { it.toString() }
                // An untitled artwork is reported as "untitle" whatever its title text; with no
                // title info the title is null.
                val artworkTitle = when {
                    newCollectionItem.newTitleInfo != null && newCollectionItem.newTitleInfo!!.isUntitled -> "untitle"
                    newCollectionItem.newTitleInfo != null -> newCollectionItem.newTitleInfo!!.title
                    else -> null
                }
                AnalyticsManager.logEvent("Artwork edited",
                AnalyticsManager.getArtworkEditedProperty(collectableId, artworkTitle, "dimensions"))
                flowRouter.exit()
            }, { error ->
                if (error is DefaultException)
                    viewState.showErrorMessage((error as? DefaultException)?.details)
                else
                    viewState.showErrorMessage((error as? Throwable)?.message)
            })

        connect(disposable)
    }

    fun lengthFieldChanged(text: String) {
        tempDimension!!.depth = text
        viewState.enableDoneButton(checkRequiredFields())
    }

    fun widthFieldChanged(text: String) {
        tempDimension!!.width = text
        viewState.enableDoneButton(checkRequiredFields())
    }

    fun heightFieldChanged(text: String) {
        tempDimension!!.height = text
        viewState.enableDoneButton(checkRequiredFields())
    }

    fun unitSelected(unit: UnitsEnum) {
        // Any value other than UNIT, including the initial empty string, sends the choice to the
        // sheet unit.
        if (selectedUnitType == UNIT) {
            tempDimension?.unit = unit
            tempDimension?.let { viewState.setupSelectedUnit(it.unit) }
        } else {
            tempDimension?.unitSheet = unit
            tempDimension?.let { viewState.setupSelectedSheetUnit(it.unitSheet) }
        }
    }

    /**
     * Frame and sheet fields skip the Done check because only height affects it.
     */
    fun frameCheckboxClicked(text: String) {
        tempDimension!!.frame = text
    }

    fun heightSheetFieldChanged(text: String) {
        tempDimension!!.heightSheet = text
    }

    fun widthSheetFieldChanged(text: String) {
        tempDimension!!.widthSheet = text
    }

    fun unitsClicked() {
        selectedUnitType = UNIT
        viewState.showUnitsDialog(tempDimension!!.unit)
    }
    fun sheetUnitsClicked() {
        selectedUnitType = UNIT_SHEET
        viewState.showUnitsDialog(tempDimension!!.unitSheet)
    }

    override fun detachView(view: CollectableDimensionView) {
        super.detachView(view)
        // After back or a successful save this stores null, so the next attach reloads the saved
        // dimension instead of a draft.
        newCollectionItem.newDimensionTemp = tempDimension
    }
}
