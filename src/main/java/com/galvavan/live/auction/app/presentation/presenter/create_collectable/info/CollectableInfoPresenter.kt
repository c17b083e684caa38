/*
 * Lets the user edit a collectable's extra details (framed, literature, exhibitions, notes,
 * certificate) on a private copy, tempInfo, taken from the shared NewCollectionItem. The text and
 * toggle callbacks change only that copy. detachView stores it as newInfoTemp so a recreated view
 * picks up the draft. doneClicked sends it through the interactor; on success it becomes newInfo,
 * an analytics event is logged and the flow exits. onBackClicked drops the draft, and attachView
 * must run before doneClicked.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.info

import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableInfoInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewInfo
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor
import type.EditionUniqueTypeEnum

@InjectConstructor
class CollectableInfoPresenter(
  private val flowRouter: FlowRouter,
  @NewCollection private var newCollectionItem: NewCollectionItem,
  private val interactor: CollectableInfoInteractor
) : BasePresenter<CollectableInfoView>() {

  private var tempInfo: NewInfo? = null

  override fun attachView(view: CollectableInfoView) {
    super.attachView(view)

    // An unsaved draft wins over saved info, and a blank NewInfo is used when neither exists; the
    // copy keeps edits away from newInfo until the save succeeds.
    tempInfo = when {
      newCollectionItem.newInfoTemp == null && newCollectionItem.newInfo == null -> {
        NewInfo()
      }
      newCollectionItem.newInfoTemp == null -> {
        copyObject(newCollectionItem.newInfo!!)
      }
      else -> {
        copyObject(newCollectionItem.newInfoTemp!!)
      }
    }

    viewState.setupToolbar()
    viewState.setupInitialData(tempInfo!!)

    // The edition section is shown only when the image's category defaults to EDITION; any other
    // or null category hides it.
    if (newCollectionItem.newImageInfo?.category?.defaultEditionType == EditionUniqueTypeEnum.EDITION) {
      viewState.showEditionState(tempInfo!!)
    }
  }

  /**
   * Missing flags get defaults: a null framed becomes true and a null certificateOfAuthenticity
   * becomes false.
   */
  private fun copyObject(source: NewInfo) = source.run {
    NewInfo(
      framed ?: true,
      literature,
      exhibitions,
      notes,
      certificateOfAuthenticity ?: false,
      certificateOfAuthenticityText
    )
  }

  fun onBackClicked() {
    newCollectionItem.newInfoTemp = null
    // detachView later writes this null tempInfo back to newInfoTemp, so the discarded draft stays
    // cleared.
    tempInfo = null

    flowRouter.exit()
  }

  fun doneClicked() {
    // Both values must already exist: collectableId set by an earlier step and tempInfo set by
    // attachView, or this throws.
    val collectableId = newCollectionItem.collectableId!!
    val fields = tempInfo!!

    // doOnEvent fires on success and on error alike, so the progress indicator is always turned
    // off.
    val disposable = interactor.updateUserCollectable(collectableId, fields)
      .doOnSubscribe { viewState.showProgress(true) }
      .doOnEvent { _, _ -> viewState.showProgress(false) }
      .subscribe({
        // Only a confirmed save replaces the stored info and clears the draft.
        newCollectionItem.newInfo = tempInfo
        newCollectionItem.newInfoTemp = null
        tempInfo = null

        val artworkId = newCollectionItem.collectableId?.toString()
        // An untitled item is logged as "untitle"; otherwise the title is used, which may be null.
        val artworkName =
          if (newCollectionItem.newTitleInfo != null && newCollectionItem.newTitleInfo!!.isUntitled) {
            "untitle"
          } else {
            newCollectionItem.newTitleInfo?.title
          }

        AnalyticsManager.logEvent(
          "Artwork edited",
          AnalyticsManager.getArtworkEditedProperty(artworkId, artworkName, "additional_information")
        )

        flowRouter.exit()
      }, { t ->
        if (t is DefaultException) {
          // A DefaultException shows its details, and any other error shows its message, which may
          // be null.
          viewState.showErrorMessage(t.details)
        } else {
          viewState.showErrorMessage(t.message)
        }
      })
    // Hands the subscription to BasePresenter through connect.
    connect(disposable)
  }

  fun literatureChanged(text: String) {
    // Each change callback is null-safe, so it is ignored once tempInfo has been cleared by back
    // or done.
    tempInfo?.literature = text
  }

  fun exhibitionsChanged(text: String) {
    tempInfo?.exhibitions = text
  }

  fun notesChanged(text: String) {
    tempInfo?.notes = text
  }

  fun certificateOfAuthenticityTextChanged(text: String) {
    tempInfo?.certificateOfAuthenticityText = text
  }

  fun framedStateChanged(checked: Boolean) {
    tempInfo?.framed = checked
  }

  fun certificateOfAuthenticityStateChanged(checked: Boolean) {
    tempInfo?.certificateOfAuthenticity = checked
    if (newCollectionItem.newImageInfo?.category?.defaultEditionType == EditionUniqueTypeEnum.EDITION) {
      // The edition state is shown again so the view reflects the new certificate value.
      viewState.showEditionState(tempInfo!!)
    }
  }

  override fun detachView(view: CollectableInfoView) {
    super.detachView(view)
    // Keeps the current draft, or null after back or done, for the next attachView.
    newCollectionItem.newInfoTemp = tempInfo
  }
}
