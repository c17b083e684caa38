/*
 * Declares every call that can be made on the collection view. The interface-level AddToEndSingle
 * gives each method that strategy, and the five @Skip methods override it so they are never
 * replayed.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection

import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.chart.MyCollectionChartData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface MyCollectionView : MvpView {

    fun showProgressBar(show:Boolean)

    @Skip
    fun showCreateCollectableScreen()

    fun initMyArtworkCollectionList()

    fun setDataToArtworkList(list: List<MyArtworkCollection>)

    @Skip
    fun showCollectableDetailsScreen(item: MyArtworkCollection)

    /**
     * MyCollectionView$$State inherits this default, so a call that omits isSignIn sends false
     * both to the views and into its queued command.
     */
    fun showEmptyState(show:Boolean,isSignIn: Boolean = false)

    @Skip
    fun showErrorMessage(message: String?)

    fun initChart(chartData: MyCollectionChartData)

    fun showChartProgress(show: Boolean)

    fun setTimeFilterEnabled(enable: Boolean)

    fun setMyCollectionPurchasePrice(message: String)

    fun setMyCollectionTotal(total: String, range: String)

    fun setMyCollectionLastDif(dif: String, difPercent: String, isIncreased: Boolean)

    fun setSelectedIndex(index: String)

    @Skip
    fun showSelectedIndexScreen(index: FinanceIndex)

    fun setInitStateOfMyCollectionTimeFilter()

    @Skip
    fun showSignInScreen()
}
