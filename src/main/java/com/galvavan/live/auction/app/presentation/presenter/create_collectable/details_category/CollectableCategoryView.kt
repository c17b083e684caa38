/*
 * Declares the calls the category screen's view must handle. Each annotation picks its Moxy
 * strategy. AddToEndSingle keeps the latest call of each for replay after reattach; Skip drops
 * error messages sent while no view is attached.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.details_category

import androidx.annotation.StringRes

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableCategoryView : MvpView {

  @AddToEndSingle
  fun setupToolbar(@StringRes titleId: Int)

  @AddToEndSingle
  fun initCategoriesList()

  @Skip
  fun showErrorMessage(message: String?)

  /**
   * query lets the empty state name the search that found nothing.
   */
  @AddToEndSingle
  fun showEmptyState(show: Boolean, query: String)

  @AddToEndSingle
  fun setupCategoriesToList(list: List<NewCategory>)

  @AddToEndSingle
  fun enableDoneButton(enabled: Boolean)

  @AddToEndSingle
  fun showProgressBar(show: Boolean)
}
