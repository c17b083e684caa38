/*
 * Moxy view contract for the info screen. Toolbar and progress use AddToEndSingle, so the latest
 * call is kept and replayed to a reattached view. Skip calls reach only views that are attached at
 * that moment.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.info

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectableInfoView : MvpView {

  @AddToEndSingle
  fun setupToolbar()

  @Skip
  fun setupInitialData(newInfo: NewInfo)

  @Skip
  fun showEditionState(newInfo: NewInfo)

  @Skip
  fun showErrorMessage(message: String?)

  @AddToEndSingle
  fun showProgress(show: Boolean)

  @Skip
  fun finishScreen()
}
