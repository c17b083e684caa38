/*
 * Acts as the view the presenter talks to and fans each call out to the attached views. Every
 * method wraps its arguments in a command and hands it to the command queue's strategy before and
 * after delivery. A call with no view attached is not delivered directly. What the strategy keeps
 * is replayed when a view attaches. Commands under AddToEndSingleStrategy keep only the latest
 * call per tag. ShowErrorMessageCommand uses SkipStrategy, so an error is never queued.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.details_category

import androidx.annotation.StringRes

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableCategoryView$$State` : MvpViewState<CollectableCategoryView>(), CollectableCategoryView {

  override fun setupToolbar(@StringRes titleId: Int) {
    val command = SetupToolbarCommand(titleId)
    // beforeApply runs before the view check, so the strategy records the command even when no
    // view is attached yet.
    viewCommands.beforeApply(command)

    // With no views, the stored command is the only way this call reaches a view later.
    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.setupToolbar(titleId)
    }

    // afterApply lets the strategy act once every attached view has run the command.
    viewCommands.afterApply(command)
  }

  override fun initCategoriesList() {
    val command = InitCategoriesListCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.initCategoriesList()
    }

    viewCommands.afterApply(command)
  }

  override fun showErrorMessage(message: String?) {
    val command = ShowErrorMessageCommand(message)
    // Under SkipStrategy nothing is kept, so an error raised while no view is attached is never
    // shown.
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.showErrorMessage(message)
    }

    viewCommands.afterApply(command)
  }

  override fun showEmptyState(show: Boolean, query: String) {
    val command = ShowEmptyStateCommand(show, query)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.showEmptyState(show, query)
    }

    viewCommands.afterApply(command)
  }

  override fun setupCategoriesToList(list: List<NewCategory>) {
    // The command keeps the same list reference. The presenter later flips isSelected on these
    // objects, so a replay shows their flags at replay time.
    val command = SetupCategoriesToListCommand(list)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.setupCategoriesToList(list)
    }

    viewCommands.afterApply(command)
  }

  override fun enableDoneButton(enabled: Boolean) {
    val command = EnableDoneButtonCommand(enabled)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.enableDoneButton(enabled)
    }

    viewCommands.afterApply(command)
  }

  override fun showProgressBar(show: Boolean) {
    val command = ShowProgressBarCommand(show)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in views) {
      view.showProgressBar(show)
    }

    viewCommands.afterApply(command)
  }

  /**
   * The tag string and AddToEndSingleStrategy make a newer call replace the queued older one.
   * After showProgressBar(true) then showProgressBar(false), a replay shows only false.
   */
  inner class ShowProgressBarCommand(val show: Boolean) : ViewCommand<CollectableCategoryView>("showProgressBar", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CollectableCategoryView) {
      view.showProgressBar(show)
    }
  }

  inner class EnableDoneButtonCommand(val enabled: Boolean) : ViewCommand<CollectableCategoryView>("enableDoneButton", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CollectableCategoryView) {
      view.enableDoneButton(enabled)
    }
  }

  inner class SetupCategoriesToListCommand(val list: List<NewCategory>) : ViewCommand<CollectableCategoryView>("setupCategoriesToList", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CollectableCategoryView) {
      view.setupCategoriesToList(list)
    }
  }

  inner class ShowEmptyStateCommand(val show: Boolean, val query: String) : ViewCommand<CollectableCategoryView>("showEmptyState", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CollectableCategoryView) {
      view.showEmptyState(show, query)
    }
  }

  /**
   * Skip-strategy command: it is never queued, so apply only runs for views attached when the
   * message is sent.
   */
  inner class ShowErrorMessageCommand(val message: String?) : ViewCommand<CollectableCategoryView>("showErrorMessage", SkipStrategy::class.java) {
    override fun apply(view: CollectableCategoryView) {
      view.showErrorMessage(message)
    }
  }

  inner class InitCategoriesListCommand : ViewCommand<CollectableCategoryView>("initCategoriesList", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CollectableCategoryView) {
      view.initCategoriesList()
    }

  }

  inner class SetupToolbarCommand(val titleId: Int) : ViewCommand<CollectableCategoryView>("setupToolbar", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CollectableCategoryView) {
      view.setupToolbar(titleId)
    }
  }
}
