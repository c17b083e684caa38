/*
 * Queues and forwards the provenance item screen's view calls. Each method wraps its arguments in
 * a command and records it, returns early when no view is attached, and otherwise calls every
 * attached view before finishing the command. AddToEndSingleStrategy commands stay queued, newest
 * of each kind only, and are replayed to a view that attaches later. SkipStrategy commands are not
 * kept, so a call made while detached is lost. Each command class's strategy must match the
 * annotation on the same method in CollectableProvenanceItemView.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance_item

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableProvenanceItemView$$State` : MvpViewState<CollectableProvenanceItemView>(),
	CollectableProvenanceItemView {
	override fun setupToolbar(title: Int) {
		val command = SetupToolbarCommand(title)
		// beforeApply runs before the no-view check, so the title is queued even while detached
		// and is replayed when a view attaches.
		viewCommands.beforeApply(command)
		if (hasNotView())
			return
		views.forEach { it.setupToolbar(title) }
		// Only reached when a view exists, because the early return above skips afterApply for
		// detached calls.
		viewCommands.afterApply(command)
	}

	override fun showProgress(show: Boolean) {
		val command = ShowProgressCommand(show)
		viewCommands.beforeApply(command)
		if (hasNotView())
			return
		views.forEach { it.showProgress(show) }
		viewCommands.afterApply(command)
	}

	override fun showErrorMessage(message: String?) {
		val command = ShowErrorMessageCommand(message)
		viewCommands.beforeApply(command)
		if (hasNotView())
			return
		views.forEach { it.showErrorMessage(message) }
		viewCommands.afterApply(command)
	}

	override fun setupInitialData(provenanceItem: NewProvenanceItem?) {
		val command = SetupInitialDataCommand(provenanceItem)
		viewCommands.beforeApply(command)
		if (hasNotView())
			return
		// SetupInitialDataCommand uses SkipStrategy, so an item passed while no view is attached
		// is not stored and never reaches a later view.
		views.forEach { it.setupInitialData(provenanceItem) }
		viewCommands.afterApply(command)
	}

	override fun setupYearPresentState(checked: Boolean, yearTo: String?) {
		val command = SetupYearPresentStateCommand(checked, yearTo)
		viewCommands.beforeApply(command)
		if (hasNotView())
			return
		views.forEach { it.setupYearPresentState(checked, yearTo) }
		viewCommands.afterApply(command)
	}

	override fun setYearFrom(year: String?) {
		val command = SetYearFromCommand(year)
		viewCommands.beforeApply(command)
		if (hasNotView())
			return
		views.forEach { it.setYearFrom(year) }
		viewCommands.afterApply(command)
	}

	override fun enableSaveButton(enabled: Boolean) {
		val command = EnableSaveButtonCommand(enabled)
		viewCommands.beforeApply(command)
		if (hasNotView())
			return
		views.forEach { it.enableSaveButton(enabled) }
		viewCommands.afterApply(command)
	}

	override fun showYearPickerDialog(show: Boolean, year: Int?) {
		val command = ShowYearPickerDialogCommand(show, year)
		viewCommands.beforeApply(command)
		if (hasNotView())
			return
		// Only the newest command of this kind is kept, so a re-attached view receives the last
		// call again. For example, it gets (true, 1990), or (false, null) if a later call closed
		// the picker.
		views.forEach { it.showYearPickerDialog(show, year) }
		viewCommands.afterApply(command)
	}

	inner class SetupToolbarCommand(val title: Int) :
		ViewCommand<CollectableProvenanceItemView>(
			"setupToolbar",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: CollectableProvenanceItemView) {
			view.setupToolbar(title)
		}
	}

	inner class ShowProgressCommand(val show: Boolean) :
		ViewCommand<CollectableProvenanceItemView>(
			"showProgress",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: CollectableProvenanceItemView) {
			view.showProgress(show)
		}
	}

	/**
	 * Under SkipStrategy an error reaches only the views attached at call time and is not repeated
	 * after re-attach.
	 */
	inner class ShowErrorMessageCommand(val message: String?) :
		ViewCommand<CollectableProvenanceItemView>("showErrorMessage", SkipStrategy::class.java) {
		override fun apply(view: CollectableProvenanceItemView) {
			view.showErrorMessage(message)
		}
	}

	inner class SetupInitialDataCommand(val provenanceItem: NewProvenanceItem?) :
		ViewCommand<CollectableProvenanceItemView>("setupInitialData", SkipStrategy::class.java) {
		override fun apply(view: CollectableProvenanceItemView) {
			view.setupInitialData(provenanceItem)
		}
	}

	inner class SetupYearPresentStateCommand(val checked: Boolean, val yearTo: String?) :
		ViewCommand<CollectableProvenanceItemView>(
			"setupYearPresentState",
			SkipStrategy::class.java
		) {
		override fun apply(view: CollectableProvenanceItemView) {
			view.setupYearPresentState(checked, yearTo)
		}
	}

	inner class SetYearFromCommand(val year: String?) :
		ViewCommand<CollectableProvenanceItemView>("setYearFrom", SkipStrategy::class.java) {
		override fun apply(view: CollectableProvenanceItemView) {
			view.setYearFrom(year)
		}
	}

	/**
	 * Not kept in the queue, so a view that attaches later does not receive the last enabled
	 * value.
	 */
	inner class EnableSaveButtonCommand(val enabled: Boolean) :
		ViewCommand<CollectableProvenanceItemView>(
			"enableSaveButton",
			SkipStrategy::class.java
		) {
		override fun apply(view: CollectableProvenanceItemView) {
			view.enableSaveButton(enabled)
		}
	}

	inner class ShowYearPickerDialogCommand(val show: Boolean, val year: Int?) :
		ViewCommand<CollectableProvenanceItemView>(
			"showYearPickerDialog",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: CollectableProvenanceItemView) {
			view.showYearPickerDialog(show, year)
		}
	}
}
