package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance_item

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CollectableProvenanceId
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableProvenanceItemInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import io.reactivex.rxjava3.disposables.Disposable

import java.util.Calendar

import toothpick.InjectConstructor

import unnamed.CreateCollectableProvenanceMutation

/*
* Defines the structure for edit/create provenance item
*/

@InjectConstructor
class CollectableProvenanceItemPresenter(
		private val flowRouter: FlowRouter,
		@NewCollection private var newCollectionItem: NewCollectionItem,
		@CollectableProvenanceId private var id: PrimitiveWrapper<Int>,
		private val interactor: CollectableProvenanceItemInteractor
) : BasePresenter<CollectableProvenanceItemView>() {

	/*
	* Selected id: -1 means a new provenance item is created, any other value is the id of the edited item
	*/
	private val selectedId: Int = id.value
	private var isYearFromClicked = false
	private var tempProvenanceItem: NewProvenanceItem? = null

	/*
	* Body of method is called when MVP view first attached to presenter
	*/
	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		// -1 is the sentinel for creating a new item; any other value is the id of an existing
		// entry.
		if (selectedId == -1) {
			viewState.setupToolbar(R.string.artwork_provenance_item_create_screen_title)
		} else {
			viewState.setupToolbar(R.string.artwork_provenance_item_edit_screen_title)
		}
	}

	/*
	*  Variable tempProvenanceItem is initialized, view setups initial data, year present state and enables save button for first time
	*/
	override fun attachView(view: CollectableProvenanceItemView?) {
		super.attachView(view)

		// A stored draft takes priority because attachView runs on every reattach, and detachView
		// saves the draft so that edits made before a detach are restored rather than reloaded
		// from the list.
		tempProvenanceItem = if (newCollectionItem.newProvenanceItemTemp != null) {
			newCollectionItem.newProvenanceItemTemp!!
		} else {
			if (selectedId == -1) {
				NewProvenanceItem()
			} else {
				var newProvenanceItemTemp: NewProvenanceItem? = null
				newCollectionItem.newProvenance?.forEach {
					if (selectedId == it.id) {
						// A copy is edited so the list entry stays unchanged until the update
						// request succeeds; the list entry is only written in the update success
						// handler.
						newProvenanceItemTemp = copyObject(it)
					}
				}
				// This throws a NullPointerException when newProvenance is null or holds no item
				// whose id equals selectedId.
				newProvenanceItemTemp!!
			}
		}

		viewState.setupInitialData(tempProvenanceItem!!)
		viewState.setupYearPresentState(checked = tempProvenanceItem!!.present, yearTo = tempProvenanceItem!!.yearTo)
		viewState.enableSaveButton(enabled = checkFields())
	}

	/*
	* When body of method is called, method creates new object with all fields copied from object that was passed into method
	*/
	private fun copyObject(newProvenanceItem: NewProvenanceItem): NewProvenanceItem {
		return NewProvenanceItem(newProvenanceItem.id, newProvenanceItem.location, newProvenanceItem.owner,
				newProvenanceItem.yearFrom, newProvenanceItem.yearTo, newProvenanceItem.present)
	}

	/*
	* Clears the pending provenance item stored in newCollectionItem and in this presenter, then exits the current screen
	*/
	fun onBackClicked() {
		// Both references are cleared before exit so that detachView stores null and a later open
		// of this screen does not resume this draft.
		newCollectionItem.newProvenanceItemTemp = null
		tempProvenanceItem = null
		flowRouter.exit()
	}

	/*
	* Body of method is called when Done clicked
	*
	* tempProvenanceItem.yearTo is cleared if tempProvenanceItem.present is true.
	* If selectedId equals (-1) the provenance item is created, otherwise the item with selectedId is updated.
	* Progress is shown while the request runs. On success the local provenance list is updated,
	* the "Artwork edited" analytics event is logged, the pending item is cleared and the screen is closed.
	* On error the error message is shown.
	*/
	fun doneClicked() {

		// present and yearTo are mutually exclusive, so yearTo is dropped before the item is sent.
		if (tempProvenanceItem!!.present) {
			tempProvenanceItem!!.yearTo = null
		}

		val disposable: Disposable
		if (selectedId == -1) {
			disposable = interactor.createProvenance(
					collectableId = newCollectionItem.collectableId!!,
					newProvenanceItem = tempProvenanceItem!!)
					.doOnSubscribe { viewState.showProgress(true) }
					.doOnEvent { _, _ -> viewState.showProgress(false) }
					.subscribe({
						// The list is created lazily on the first successful create.
						if (newCollectionItem.newProvenance == null) {
							newCollectionItem.newProvenance = mutableListOf()
						}

						// If the response carries no id, or data is not a
						// CreateCollectableProvenanceMutation.Data, the stored item gets id -1,
						// the same value that marks a new item.
						tempProvenanceItem!!.id = (it?.data as? CreateCollectableProvenanceMutation.Data)?.createCollectableProvenance?.id
								?: -1
						newCollectionItem.newProvenance?.add(tempProvenanceItem!!)
						AnalyticsManager.logEvent(
								event = "Artwork edited",
								properties = AnalyticsManager.getArtworkEditedProperty(
										artwork_id = newCollectionItem.collectableId?.toString(),
										artwork_name = newCollectionItem.newTitleInfo?.let { newTitleInfoItem ->
											if (newTitleInfoItem.isUntitled) "untitle" else newTitleInfoItem.title
										},
										add_block = "past_ownership"))
						// The pending draft is cleared on success, as in onBackClicked, so
						// detachView stores null.
						newCollectionItem.newProvenanceItemTemp = null
						tempProvenanceItem = null
						flowRouter.exit()
					}, {
						// DefaultException carries its own details text. Other errors fall back to
						// their message, which may be null.
						if (it is DefaultException) {
							viewState.showErrorMessage(message = it.details)
						} else {
							viewState.showErrorMessage(message = it?.message)
						}
					})
		} else {
			disposable = interactor.updateProvenance(
					provenanceId = selectedId,
					newProvenanceItem = tempProvenanceItem!!)
					.doOnSubscribe { viewState.showProgress(true) }
					.doOnEvent { _, _ -> viewState.showProgress(false) }
					.subscribe({
						// Fields are written into the existing list entry in place. The copied id
						// equals selectedId, so the entry keeps its id.
						newCollectionItem.newProvenance?.forEach { collectableProvenanceItem ->
							if (selectedId == collectableProvenanceItem.id) {
								collectableProvenanceItem.id = tempProvenanceItem!!.id
								collectableProvenanceItem.owner = tempProvenanceItem!!.owner
								collectableProvenanceItem.location = tempProvenanceItem!!.location
								collectableProvenanceItem.yearFrom = tempProvenanceItem!!.yearFrom
								collectableProvenanceItem.yearTo = tempProvenanceItem!!.yearTo
								collectableProvenanceItem.present = tempProvenanceItem!!.present
							}
						}
						AnalyticsManager.logEvent(
								event = "Artwork edited",
								properties = AnalyticsManager.getArtworkEditedProperty(
										artwork_id = newCollectionItem.collectableId?.toString(),
										artwork_name = newCollectionItem.newTitleInfo?.let { newTitleInfoItem ->
											if (newTitleInfoItem.isUntitled) "untitle" else newTitleInfoItem.title
										},
										add_block = "past_ownership"))
						newCollectionItem.newProvenanceItemTemp = null
						tempProvenanceItem = null
						flowRouter.exit()
					}, {
						if (it is DefaultException) {
							viewState.showErrorMessage(message = it.details)
						} else {
							viewState.showErrorMessage(message = it?.message)
						}
					})
		}
		connect(disposable = disposable)
	}

	/*
	* When body of method is called, provided text is assigned to tempProvenanceItem.owner field
	* and viewState.enableSaveButton(value) is called with initialized isEnabled parameter value that was passed to method responsible for enabling / disabling save button
	*/
	fun ownerChanged(text: String) {
		tempProvenanceItem!!.owner = text
		viewState.enableSaveButton(enabled = checkFields())
	}

	/*
	* When body of method is called, provided text is assigned to tempProvenanceItem.location field
	*  and viewState.enableSaveButton(value) is called with initialized isEnabled parameter value that was passed to method responsible for enabling / disabling save button
	*/
	fun locationChanged(text: String) {
		tempProvenanceItem!!.location = text
		viewState.enableSaveButton(enabled = checkFields())
	}

	/*
	* isYearFromClicked is set to true and the year picker dialog is shown with tempProvenanceItem.yearFrom
	* selected, or the current year if yearFrom is not set
	*/
	fun onYearFromClicked() {
		// This flag tells yearPickerSelectedClicked which field gets the picked year.
		// onYearToClicked leaves it false, because false means yearTo.
		isYearFromClicked = true
		viewState.showYearPickerDialog(
				show = true,
				year = tempProvenanceItem!!.yearFrom?.toInt() ?: Calendar.getInstance().get(Calendar.YEAR))
	}

	/*
	* The year picker dialog is shown with tempProvenanceItem.yearTo selected, or the current year if yearTo is not set
	*/
	fun onYearToClicked() {
		viewState.showYearPickerDialog(
				show = true,
				year = tempProvenanceItem!!.yearTo?.toInt() ?: Calendar.getInstance().get(Calendar.YEAR))
	}

	/*
	* When method is called, tempProvenanceItem.present is assigned with isChecked param value and tempProvenanceItem.yearTo is set to null,
	* then viewState.setupYearPresentState(value, value) is called with isChecked and tempProvenanceItem.yearTo,
	* then viewState.enableSaveButton(enabled = checkFields()) is called with the boolean returned by checkFields()
	*
	* parameters:
	*
	* isChecked: is Boolean, used in viewState.setupYearPresentState(value, value) and tempProvenanceItem.present = value as value passed to method
	*/
	fun yearPresentClicked(isChecked: Boolean) {
		tempProvenanceItem!!.present = isChecked
		// Toggling present either way drops yearTo, so a year picked before the toggle is never
		// kept.
		tempProvenanceItem!!.yearTo = null
		viewState.setupYearPresentState(checked = isChecked, yearTo = tempProvenanceItem!!.yearTo)
		viewState.enableSaveButton(enabled = checkFields())
	}

	/*
	* Depending on which year was clicked, 'From' or 'To', the selected year is assigned to
	* yearFrom or yearTo and shown in the view, then the year picker dialog is hidden and the save button state is updated
	*
	* selectedYear: is Int, the year selected in the year picker dialog
	*/
	fun yearPickerSelectedClicked(selectedYear: Int) {
		if (isYearFromClicked) {
			// The flag is reset so the next pick goes to yearTo unless From is clicked again.
			isYearFromClicked = false
			tempProvenanceItem?.yearFrom = selectedYear.toString()
			viewState.setYearFrom(year = selectedYear.toString())
		} else {
			tempProvenanceItem?.yearTo = selectedYear.toString()
			viewState.setupYearPresentState(checked = tempProvenanceItem!!.present, yearTo = selectedYear.toString())
		}
		viewState.showYearPickerDialog(show = false, year = null)
		viewState.enableSaveButton(enabled = checkFields())
	}

	/*
	* isYearFromClicked is set to false and the year picker dialog is hidden
	*/
	fun yearPickerCancelClicked() {
		isYearFromClicked = false
		viewState.showYearPickerDialog(show = false, year = null)
	}

	/*
	* When body of method is called, it returns boolean value that can be true in case tempProvenanceItem.owner value is not null or empty or
	* tempProvenanceItem.location value is not null or empty or tempProvenanceItem.yearFrom value is not null or empty or
	* tempProvenanceItem.yearTo value is not null or empty or tempProvenanceItem.present value is true,
	* else returns false
	*/
	private fun checkFields(): Boolean {
		// Save is enabled once any one field has content. For example, owner "A" with everything
		// else empty gives true, while all fields empty and present false gives false.
		return if (tempProvenanceItem!!.owner.isNullOrEmpty()
				&& tempProvenanceItem!!.location.isNullOrEmpty()
				&& tempProvenanceItem!!.yearFrom.isNullOrEmpty()
				&& tempProvenanceItem!!.yearTo.isNullOrEmpty()
				&& !tempProvenanceItem!!.present) {
			false
		} else {
			true
		}
	}

	/*
	* Body of method is called each time the view is detached from the presenter.
	* The pending tempProvenanceItem is stored in newCollectionItem.newProvenanceItemTemp
	*/
	override fun detachView(view: CollectableProvenanceItemView?) {
		super.detachView(view)

		// This saves the draft for the next attachView. After back or a successful save
		// tempProvenanceItem is already null, so null is stored and the next screen starts fresh.
		newCollectionItem.newProvenanceItemTemp = tempProvenanceItem
	}
}
