/*
 * Drives the screen that edits a collectable's title and year. The presenter edits a private copy
 * of the title info, and it parks that copy in the shared NewCollectionItem while the view is
 * detached. The copy is committed only after the interactor's update succeeds. On each attach the
 * presenter picks the starting copy and pushes the title, year and conception fields to the view
 * state, and the input callbacks then change that copy. Back discards the draft, done saves it
 * remotely, and both leave through the flow router.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.title_info

import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableTitleInfoInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewTitleInfo
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import java.util.Calendar

import toothpick.InjectConstructor

import type.EditionUniqueTypeEnum

@InjectConstructor
class CollectableTitleInfoPresenter(
    private val flowRouter: FlowRouter,
    @NewCollection
    private var newCollectionItem: NewCollectionItem,
    private val interactor: CollectableTitleInfoInteractor
) :
    BasePresenter<CollectableTitleInfoView>() {


    /**
     * Working copy edited by the screen. It is null before the first attach and after back or a
     * successful save, and the input callbacks use it with !! on the assumption that the screen is
     * attached and not yet finished.
     */
    private var tempTitleInfo: NewTitleInfo? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbar()
    }

    override fun attachView(view: CollectableTitleInfoView?) {
        super.attachView(view)
        // A draft wins over saved data. If both are null, the screen starts from a blank
        // NewTitleInfo. If only a saved value exists, it gets a copy of that. Any draft left by
        // detachView is copied, so edits survive re-attach. Copying keeps the saved newTitleInfo
        // untouched until doneClicked succeeds.
        tempTitleInfo =
            if (newCollectionItem.newTitleInfoTemp == null && newCollectionItem.newTitleInfo == null) {
                NewTitleInfo()
            } else if (newCollectionItem.newTitleInfoTemp == null) {
                copyObject(newCollectionItem.newTitleInfo!!)
            } else {
                copyObject(newCollectionItem.newTitleInfoTemp!!)
            }
        // Runs on every attach, not just the first, because setTitle, setYear and
        // showConceptionDateFields use the skip strategy and are not replayed to a new view.
        setupInitialData()
    }

    /**
     * Copies field by field so the working object and its source never share changes. The
     * constructor takes the values by position, so this argument order has to match NewTitleInfo.
     */
    private fun copyObject(newTitleInfo: NewTitleInfo): NewTitleInfo {
        val title: String? = newTitleInfo.title
        val untitled: Boolean = newTitleInfo.isUntitled
        val year: String? = newTitleInfo.year
        val unknownYear: Boolean = newTitleInfo.unknownYear
        val conceptionYear: String? = newTitleInfo.conceptionYear

        return NewTitleInfo(title, untitled, year, conceptionYear, unknownYear)
    }


    private fun setupInitialData() {
        with(viewState) {
            setTitle(tempTitleInfo!!.title, tempTitleInfo!!.isUntitled)
            setYear(tempTitleInfo!!.year, tempTitleInfo!!.unknownYear)
            showConceptionDateFields(needShowConceptionDateFields(), tempTitleInfo!!.conceptionYear)
        }
    }

    /**
     * True only when the category's default edition type is EDITION and its default type equals
     * "2D". A missing image info or category makes the first test fail and hides the fields.
     */
    private fun needShowConceptionDateFields(): Boolean {
        val defaultEditionType: EditionUniqueTypeEnum? = newCollectionItem.newImageInfo?.category?.defaultEditionType
        return (
                defaultEditionType == EditionUniqueTypeEnum.EDITION &&
                        (newCollectionItem.newImageInfo?.category?.defaultType == "2D"))
    }

    /**
     * Drops the draft before exiting. Because tempTitleInfo is then null, the later detachView
     * writes null into newTitleInfoTemp, so the next visit starts from the saved value.
     */
    fun onBackClicked() {
        newCollectionItem.newTitleInfoTemp = null
        tempTitleInfo = null
        flowRouter.exit()
    }

    /**
     * Needs collectableId and an attached draft, or a !! throws before any request is made.
     * Progress is shown on subscribe and hidden by doOnEvent on both success and error.
     */
    fun doneClicked() {
        val disposable = interactor.updateUserCollectable(newCollectionItem.collectableId!!, tempTitleInfo!!)
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .doOnEvent { _, _ ->
                viewState.showProgress(false)
            }
            .subscribe(
                {
                    // Commits the draft instance itself as the saved value and clears both draft
                    // slots. A later detach then stores no draft, and the next attach copies the
                    // new saved value.
                    newCollectionItem.newTitleInfo = tempTitleInfo
                    newCollectionItem.newTitleInfoTemp = null
                    tempTitleInfo = null

                    val artworkId: String? = newCollectionItem.collectableId?.toString()
                    // An untitled artwork is logged with the fixed title "untitle" instead of its
                    // null title; for example, isUntitled true still reports "untitle".
                    val artworkTitle: String? =
                        if (newCollectionItem.newTitleInfo?.isUntitled == true) "untitle" else newCollectionItem.newTitleInfo?.title
                    AnalyticsManager.logEvent(
                        "Artwork edited",
                        AnalyticsManager.getArtworkEditedProperty(artworkId, artworkTitle, "title")
                    )

                    flowRouter.exit()

                },
                {
                    // A DefaultException carries its user-facing text in details; any other error
                    // falls back to its message, which may be null.
                    if (it is DefaultException) {
                        viewState.showErrorMessage(it.details)
                    } else {
                        viewState.showErrorMessage(it.message)
                    }
                }
            )

        connect(disposable)
    }

    fun titleChanged(text: String) {
        // While the untitled box is checked, typed text is ignored, so the title stays null.
        if (tempTitleInfo!!.isUntitled) return
        tempTitleInfo!!.title = text
    }

    fun onYearClicked() {
        viewState.showYearPickerDialog(
            show = true,
            year = if (tempTitleInfo!!.year != null) {
                tempTitleInfo!!.year?.toInt()
            } else {
                Calendar.getInstance().get(Calendar.YEAR)
            }
        )
    }

    fun yearPickerSelectedClicked(year: Int) {
        // The year is kept as text, so 2005 becomes "2005". The view is refreshed and the dialog
        // is closed, and AddToEndSingle keeps that closed state for replay.
        tempTitleInfo!!.year = year.toString()
        viewState.setYear(tempTitleInfo!!.year, tempTitleInfo!!.unknownYear)
        viewState.showYearPickerDialog(show = false, year = null)

    }

    fun yearPickerCancelClicked() {
        viewState.showYearPickerDialog(show = false, year = null)
    }

    fun conceptionDateChanged(text: String) {
        tempTitleInfo!!.conceptionYear = text
    }

    /**
     * Checking untitled clears the stored title, so the flag and a title never exist together.
     * Unchecking shows whatever title remains, which is null after an earlier check.
     */
    fun cbTitleChanged(checked: Boolean) {
        tempTitleInfo!!.isUntitled = checked
        if (checked) {
            tempTitleInfo!!.title = null
            viewState.setTitle(title = null, untitled = checked)
        } else {
            viewState.setTitle(title = tempTitleInfo!!.title, untitled = checked)
        }

    }

    /**
     * The year follows the same rule: checking unknown year wipes it, and unchecking shows the
     * remaining value again.
     */
    fun cbYearChanged(checked: Boolean) {
        tempTitleInfo!!.unknownYear = checked
        if (checked) {
            tempTitleInfo!!.year = null
            viewState.setYear(year = null, unknownYear = checked)
        } else {
            viewState.setYear(year = tempTitleInfo!!.year, unknownYear = checked)
        }
    }

    override fun detachView(view: CollectableTitleInfoView?) {
        super.detachView(view)
        // Parks the current draft on the shared item so attachView can resume it; after back or a
        // successful save this writes null.
        newCollectionItem.newTitleInfoTemp = tempTitleInfo
    }

}
