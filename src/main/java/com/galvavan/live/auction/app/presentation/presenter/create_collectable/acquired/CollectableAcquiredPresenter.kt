/*
 * Edits how a collectable was acquired on a working copy, then saves it to the server. attachView
 * builds the working copy, the view's callbacks change it, and detachView stores it in
 * newAcquiredTemp so edits survive a trip to the currency or auction list screens. doneClicked
 * checks the required fields, clears the fields of other types and sends the update. On success it
 * stores the result as newAcquired, sends a second update when manualEstimate is null, and exits.
 * onBackClicked drops the edits and exits.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.acquired

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAcquiredInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAcquired
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

@InjectConstructor
class CollectableAcquiredPresenter constructor(
	private val flowRouter: FlowRouter,
 @NewCollection
	private var newCollectionItem: NewCollectionItem,
	private val interactor: CollectableAcquiredInteractor,
	private val resourceManager: ResourceManager
) : BasePresenter<CollectableAcquiredView>() {

	/**
	 * Working copy of the acquired data. It is null after back or a finished save, and the setters
	 * assume it is non-null.
	 */
	private var tempAcquired: NewAcquired? = null

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		viewState.setupToolbar()
	}

	override fun attachView(view: CollectableAcquiredView?) {
		super.attachView(view)

		// Prefers unsaved edits left before another screen opened, then the saved value, else a
		// blank entry. Copying keeps edits off the stored object until a save succeeds.
		tempAcquired = when {
			newCollectionItem.newAcquiredTemp == null && newCollectionItem.newAcquired == null ->
				NewAcquired()
			newCollectionItem.newAcquiredTemp == null ->
				copyObject(newCollectionItem.newAcquired!!)
			else ->
				copyObject(newCollectionItem.newAcquiredTemp!!)
		}

		tempAcquired?.let { viewState.setupInitialData(it) }
		handleSelectedType()

		viewState.enableSaveButton(checkFields())
	}

	/**
	 * Save is allowed only when both date and value are non-empty. A null working copy gives
	 * false.
	 */
	private fun checkFields(): Boolean {
		return !tempAcquired?.date.isNullOrEmpty()
				&& !tempAcquired?.value.isNullOrEmpty()
	}

	/**
	 * A null type or any unlisted type, such as GALLERY_OR_DEALER, falls to the dealer fields.
	 */
	private fun handleSelectedType() {
		when (tempAcquired?.type) {
			AcquiredTypeEnum.AUCTION -> viewState.showAuctionFields(tempAcquired?.auctionName.orEmpty())
			AcquiredTypeEnum.ARTIST_STUDIO -> viewState.showArtistStudioFields(tempAcquired?.artistStudio.orEmpty())
			AcquiredTypeEnum.PRIVATE_SALE -> viewState.showPrivateSaleFields(tempAcquired?.privateSale.orEmpty())
			AcquiredTypeEnum.OTHER -> viewState.showOtherFields(tempAcquired?.other.orEmpty())
			else -> viewState.showDealerFields(tempAcquired?.dealer.orEmpty())
		}
	}

	/**
	 * id and valueUsd are not copied, so the save handler sets them on the copy itself.
	 */
	private fun copyObject(newAcquired: NewAcquired): NewAcquired {
		return NewAcquired(
			type = newAcquired.type,
			date = newAcquired.date,
			dealer = newAcquired.dealer,
			auctionName = newAcquired.auctionName,
			auctionId = newAcquired.auctionId,
			artistStudio = newAcquired.artistStudio,
			privateSale = newAcquired.privateSale,
			other = newAcquired.other,
			value = newAcquired.value,
			location = newAcquired.location,
			currencyCode = newAcquired.currencyCode,
			isBestGuess = newAcquired.isBestGuess
		)
	}

	/**
	 * Clearing newAcquiredTemp makes the next open start from the saved value.
	 */
	fun onBackClicked() {
		newCollectionItem.newAcquiredTemp = null
		tempAcquired = null
		viewState.hideRequiredFieldsError()
		flowRouter.exit()
	}

	fun doneClicked() {
		if (!checkFields()) {
			viewState.showRequiredFieldsError(
				resourceManager.getString(R.string.required_fields_error_title),
				resourceManager.getString(R.string.required_fields_error_message)
			)
			return
		}

		// Fields of every other type are nulled, so only the selected type's field is sent. A null
		// type keeps only the dealer field, as the dealer fields are shown for it.
		clearTypeOldFields(tempAcquired?.type)
		// Needs collectableId and a working copy. Progress shows on subscribe and hides on either
		// success or error.
		connect(
			interactor.updateUserCollectable(
				newCollectionItem.collectableId!!,
				tempAcquired!!
			)
				.doOnSubscribe {
					viewState.showProgress(true)
				}.doOnEvent { _, _ ->
					viewState.showProgress(false)
				}
				.subscribe(
					{ response ->
						tempAcquired?.id = response.data?.updateCollectable?.acquired?.id ?: 0
						// A missing valueUsd is stored as "0", because the fallback 0 is turned
						// into text.
						tempAcquired?.valueUsd = (response.data?.updateCollectable?.acquired?.valueUsd?:0).toString()
						// newAcquired gets its own copy, so later edits to the working copy leave
						// it unchanged.
						newCollectionItem.newAcquired = copyObject(tempAcquired!!).also {
							it.id = tempAcquired!!.id
							it.valueUsd = tempAcquired!!.valueUsd
						}

						val id =  newCollectionItem.collectableId?.toString()
						val titel = if(newCollectionItem.newTitleInfo?.isUntitled == true) "untitle" else newCollectionItem.newTitleInfo?.title
						AnalyticsManager.logEvent("Artwork edited", AnalyticsManager.getArtworkEditedProperty(id, titel,"acquired"))

						// With no manual estimate yet, the screen waits for a second update and
						// exits only after it succeeds.
						if (newCollectionItem.manualEstimate == null) {
							updateManualEstimate()
							return@subscribe
						} else {
							newCollectionItem.newAcquiredTemp = null
							tempAcquired = null
							flowRouter.exit()
						}

					},
					{ error ->
						if (error is DefaultException) viewState.showErrorMessage(error.details)
						else viewState.showErrorMessage(error.message.orEmpty())
					}
				)
		)
	}

	/**
	 * Sends the id just returned for the acquired entry. On error the screen stays open and shows
	 * the message.
	 */
	private fun updateManualEstimate() {
		connect(
				interactor.updateUserCollectable(
						newCollectionItem.collectableId!!,
						newCollectionItem.newAcquired!!.id)
						.doOnSubscribe {
							viewState.showProgress(true)
						}.doOnEvent { _, _ ->
							viewState.showProgress(false)
						}
						.subscribe(
								{ response ->

									newCollectionItem.newAcquiredTemp = null
									tempAcquired = null
									flowRouter.exit()
								},
								{ error ->
									if (error is DefaultException) viewState.showErrorMessage(error.details)
									else viewState.showErrorMessage(error.message.orEmpty())
								}
						)
		)
	}

	/**
	 * Example: with PRIVATE_SALE, the auction name and id, artist studio, other and dealer are
	 * cleared, and only privateSale remains.
	 */
	private fun clearTypeOldFields(type: AcquiredTypeEnum?) {
		if (type != AcquiredTypeEnum.AUCTION) {
			tempAcquired?.auctionName = null
			tempAcquired?.auctionId = null
		}
		if (type != AcquiredTypeEnum.ARTIST_STUDIO) {
			tempAcquired?.artistStudio = null
		}
		if (type != AcquiredTypeEnum.PRIVATE_SALE) {
			tempAcquired?.privateSale = null
		}
		if (type != AcquiredTypeEnum.OTHER) {
			tempAcquired?.other = null
		}
		if (type != null && type != AcquiredTypeEnum.GALLERY_OR_DEALER) {
			tempAcquired?.dealer = null
		}
	}

	fun typeClicked() {
		viewState.showTypeDialog(tempAcquired!!.type)
	}

	fun dateClicked() {
		viewState.showDatePickedDialog(tempAcquired!!.date.orEmpty())
	}

	/**
	 * The working copy is stored before leaving so that attachView restores it on return. The list
	 * screen gets the shared item and this screen's tag.
	 */
	fun currencyClicked() {
		newCollectionItem.newAcquiredTemp = tempAcquired
		flowRouter.navigateTo(
			Screens.UploadArtwork.CurrencyList(
				newCollectionItem, "COLLECTABLE_ACQUIRED"
			)
		)
	}

	fun auctionClicked() {
		newCollectionItem.newAcquiredTemp = tempAcquired
		flowRouter.navigateTo(
			Screens.UploadArtwork.AuctionHouseList(
				newCollectionItem, "COLLECTABLE_ACQUIRED")
		)
	}

	fun dealerNameChanged(text: String) {
		tempAcquired!!.dealer = text
	}

	/**
	 * Price is one of the two required fields, so the Save button state is checked again.
	 */
	fun priceChanged(text: String) {
		tempAcquired!!.value = text
		viewState.enableSaveButton(checkFields())
	}

	fun locationChanged(text: String) {
		tempAcquired!!.location = text
	}

	fun artistStudioChanged(text: String) {
		tempAcquired!!.artistStudio = text
	}

	fun privateSaleChanged(text: String) {
		tempAcquired!!.privateSale = text
	}

	fun otherChanged(text: String) {
		tempAcquired!!.other = text
	}

	fun bestPriceCbChecked(checked: Boolean) {
		tempAcquired!!.isBestGuess = checked
	}

	fun dateSelected(date: String) {
		tempAcquired!!.date = date
		viewState.setupNewDate(date)
		viewState.enableSaveButton(checkFields())
	}

	/**
	 * Changing the type keeps the other types' text until save, so switching back shows it again.
	 */
	fun typeSelected(type: AcquiredTypeEnum) {
		tempAcquired!!.type = type
		viewState.setupNewType(type)
		handleSelectedType()
	}

	/**
	 * Back and a finished save set tempAcquired to null first, so a detach after them stores null.
	 */
	override fun detachView(view: CollectableAcquiredView?) {
		super.detachView(view)
		newCollectionItem.newAcquiredTemp = tempAcquired
	}

}
