/*
 * Stands between the presenter and its views. Each call wraps its arguments in a ViewCommand,
 * passes it to the command queue via beforeApply so its strategy can store or ignore it, then
 * forwards it to each attached view and calls afterApply. With no view attached, a call stops
 * after beforeApply, so only commands the strategy kept reach a view on attach. Each command
 * carries a tag and a strategy class, and its apply method repeats the call on a given view.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.info

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableInfoView$$State` : MvpViewState<CollectableInfoView>(), CollectableInfoView {

  override fun setupToolbar() {
    val command = SetupToolbarCommand()
    viewCommands.beforeApply(command)
    // If no view is attached, a stored AddToEndSingle command is applied when a view attaches, and
    // a Skip command is simply lost.
    if (hasNotView()) return

    views.forEach { it.setupToolbar() }
    // afterApply runs only after each attached view has received the call.
    viewCommands.afterApply(command)
  }

  override fun setupInitialData(newInfo: NewInfo) {
    val command = SetupInitialDataCommand(newInfo)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    views.forEach { it.setupInitialData(newInfo) }
    viewCommands.afterApply(command)
  }

  override fun showProgress(show: Boolean) {
    val command = ShowProgressCommand(show)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    views.forEach { it.showProgress(show) }
    viewCommands.afterApply(command)
  }

  override fun finishScreen() {
    val command = FinishScreenCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    views.forEach { it.finishScreen() }
    viewCommands.afterApply(command)
  }

  override fun showErrorMessage(message: String?) {
    val command = ShowErrorMessageCommand(message)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    views.forEach { it.showErrorMessage(message) }
    viewCommands.afterApply(command)
  }

  override fun showEditionState(newInfo: NewInfo) {
    val command = ShowEditionStateCommand(newInfo)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    views.forEach { it.showEditionState(newInfo) }
    viewCommands.afterApply(command)
  }

  /**
   * AddToEndSingle keeps only the newest setupToolbar command in the queue.
   */
  inner class SetupToolbarCommand : ViewCommand<CollectableInfoView>(
    "setupToolbar", AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: CollectableInfoView) {
      view.setupToolbar()
    }
  }

  /**
   * Holds the same NewInfo instance the presenter passed in, not a copy.
   */
  inner class SetupInitialDataCommand(
    val newInfo: NewInfo
  ) : ViewCommand<CollectableInfoView>(
    "setupInitialData", SkipStrategy::class.java
  ) {

    override fun apply(view: CollectableInfoView) {
      view.setupInitialData(newInfo)
    }
  }

  /**
   * Only the last value survives; after a request ends, a reattached view gets false instead of a
   * stale true.
   */
  inner class ShowProgressCommand(
    val show: Boolean
  ) : ViewCommand<CollectableInfoView>(
    "showProgress", AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: CollectableInfoView) {
      view.showProgress(show)
    }
  }

  inner class FinishScreenCommand : ViewCommand<CollectableInfoView>(
    "finishScreen", SkipStrategy::class.java
  ) {

    override fun apply(view: CollectableInfoView) {
      view.finishScreen()
    }
  }

  /**
   * Under SkipStrategy, an error raised while no view is attached is never shown.
   */
  inner class ShowErrorMessageCommand(
    val message: String?
  ) : ViewCommand<CollectableInfoView>(
    "showErrorMessage", SkipStrategy::class.java
  ) {

    override fun apply(view: CollectableInfoView) {
      view.showErrorMessage(message)
    }
  }

  inner class ShowEditionStateCommand(
    val newInfo: NewInfo
  ) : ViewCommand<CollectableInfoView>(
    "showEditionState", SkipStrategy::class.java
  ) {

    override fun apply(view: CollectableInfoView) {
      view.showEditionState(newInfo)
    }
  }
}
