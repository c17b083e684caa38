/*
 * Records each call made on a MyCollectionView as a command and forwards it to every attached
 * view, so a view that attaches later can be brought up to date. Each override builds a command
 * and lets the command queue apply that command's strategy. It then returns early if no view is
 * attached; otherwise it calls the same method on each view and notifies the queue. State calls
 * use AddToEndSingle and keep only their newest command for replay, while navigation and error
 * calls use Skip and are never replayed.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection

import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.chart.MyCollectionChartData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Stands in for the real view; its inner command classes pair each method name with the same
 * strategy the MyCollectionView annotations declare, and their apply methods replay the stored
 * arguments.
 */
class `MyCollectionView$$State` :
    MvpViewState<MyCollectionView>(),
    MyCollectionView {

    /**
     * Every override in this class follows the same four steps, and this one is the model for
     * them. For example, showProgressBar(true) with no view attached queues the command and stops;
     * when a view attaches, the queue replays showProgressBar(true) on it.
     */
    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        // The strategy decides here whether the command is kept: AddToEndSingle drops an earlier
        // command of the same kind and appends this one, while Skip stores nothing.
        viewCommands.beforeApply(command)
        // With no view attached the call only changes the queue; returning here means afterApply
        // runs only when some view has actually received the call.
        if (hasNotView()) return
        for (view in views) {
            view.showProgressBar(show)
        }
        // Called only once every attached view got the call, so strategies that act after delivery
        // can update the queue.
        viewCommands.afterApply(command)
    }

    override fun showCreateCollectableScreen() {
        val command = ShowCreateCollectableScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCreateCollectableScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun initMyArtworkCollectionList() {
        val command = InitMyArtworkCollectionListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.initMyArtworkCollectionList()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest list is kept, so a view attached after several updates receives just the
     * last list, not each one in turn.
     */
    override fun setDataToArtworkList(list: List<MyArtworkCollection>) {
        val command = SetDataToArtworkListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDataToArtworkList(list)
        }
        viewCommands.afterApply(command)
    }

    override fun showCollectableDetailsScreen(item: MyArtworkCollection) {
        val command = ShowCollectableDetailsScreenCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCollectableDetailsScreen(item)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so the replayed empty state always pairs show with the
     * isSignIn value sent along with it.
     */
    override fun showEmptyState(show: Boolean, isSignIn: Boolean) {
        val command = ShowEmptyStateCommand(show, isSignIn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showEmptyState(show, isSignIn)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip means an error raised while no view is attached is dropped and not shown later; a null
     * message is passed through unchanged.
     */
    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    override fun initChart(chartData: MyCollectionChartData) {
        val command = InitChartCommand(chartData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.initChart(chartData)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its queue entry is separate from showProgressBar's, so the last value of each is replayed
     * independently.
     */
    override fun showChartProgress(show: Boolean) {
        val command = ShowChartProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showChartProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun setTimeFilterEnabled(enable: Boolean) {
        val command = SetTimeFilterEnabledCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setTimeFilterEnabled(enable)
        }
        viewCommands.afterApply(command)
    }

    override fun setMyCollectionPurchasePrice(message: String) {
        val command = SetMyCollectionPurchasePriceCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setMyCollectionPurchasePrice(message)
        }
        viewCommands.afterApply(command)
    }

    override fun setMyCollectionTotal(total: String, range: String) {
        val command = SetMyCollectionTotalCommand(total, range)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setMyCollectionTotal(total, range)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three values replay as one command, so the difference, its percent and its direction
     * never mix across separate calls.
     */
    override fun setMyCollectionLastDif(dif: String, difPercent: String, isIncreased: Boolean) {
        val command = SetMyCollectionLastDifCommand(dif, difPercent, isIncreased)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setMyCollectionLastDif(dif, difPercent, isIncreased)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelectedIndex(index: String) {
        val command = SetSelectedIndexCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedIndex(index)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the create and details screens, this call uses Skip, so it opens only if a view is
     * attached right now.
     */
    override fun showSelectedIndexScreen(index: FinanceIndex) {
        val command = ShowSelectedIndexScreenCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectedIndexScreen(index)
        }
        viewCommands.afterApply(command)
    }

    override fun setInitStateOfMyCollectionTimeFilter() {
        val command = SetInitStateOfMyCollectionTimeFilterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setInitStateOfMyCollectionTimeFilter()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like showSelectedIndexScreen, this call uses Skip, so a later view attach does not request
     * the sign-in screen again.
     */
    override fun showSignInScreen() {
        val command = ShowSignInScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSignInScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag, and the class reference chooses the strategy that
     * beforeApply and afterApply use; show is kept so a replay can send it again.
     */
    inner class ShowProgressBarCommand(val show:Boolean):ViewCommand<MyCollectionView>("showProgressBar", AddToEndSingleStrategy::class.java){
        /**
         * Called by the queue on replay, not by showProgressBar above, which calls the views
         * directly.
         */
        override fun apply(view: MyCollectionView) {
            view.showProgressBar(show)
        }

    }

    /**
     * SkipStrategy keeps this command out of the queue, so a view that attaches later does not
     * open the create screen.
     */
    inner class ShowCreateCollectableScreenCommand: ViewCommand<MyCollectionView>("showCreateCollectableScreen", SkipStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.showCreateCollectableScreen()
        }

    }

    inner class InitMyArtworkCollectionListCommand: ViewCommand<MyCollectionView>("initMyArtworkCollectionList", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.initMyArtworkCollectionList()
        }

    }

    inner class SetDataToArtworkListCommand(val list: List<MyArtworkCollection>): ViewCommand<MyCollectionView>("setDataToArtworkList", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.setDataToArtworkList(list)
        }

    }

    inner class ShowCollectableDetailsScreenCommand(val item: MyArtworkCollection): ViewCommand<MyCollectionView>("showCollectableDetailsScreen", SkipStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.showCollectableDetailsScreen(item)
        }

    }

    inner class ShowEmptyStateCommand(val show: Boolean, val isSignIn: Boolean): ViewCommand<MyCollectionView>("showEmptyState", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.showEmptyState(show, isSignIn)
        }

    }

    inner class ShowErrorMessageCommand(val message: String?): ViewCommand<MyCollectionView>("showErrorMessage", SkipStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.showErrorMessage(message)
        }

    }

    /**
     * chartData is kept for replay, so a reattached view rebuilds the chart from the last data
     * sent rather than from any earlier one.
     */
    inner class InitChartCommand(val chartData: MyCollectionChartData): ViewCommand<MyCollectionView>("initChart", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.initChart(chartData)
        }

    }

    inner class ShowChartProgressCommand(val show: Boolean): ViewCommand<MyCollectionView>("showChartProgress", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.showChartProgress(show)
        }

    }

    inner class SetTimeFilterEnabledCommand(val enable: Boolean): ViewCommand<MyCollectionView>("setTimeFilterEnabled", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.setTimeFilterEnabled(enable)
        }

    }

    inner class SetMyCollectionPurchasePriceCommand(val message: String): ViewCommand<MyCollectionView>("setMyCollectionPurchasePrice", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.setMyCollectionPurchasePrice(message)
        }

    }

    /**
     * Both strings are kept, so replay restores the total and the range together.
     */
    inner class SetMyCollectionTotalCommand(val total: String, val range: String): ViewCommand<MyCollectionView>("setMyCollectionTotal", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.setMyCollectionTotal(total, range)
        }

    }

    inner class SetMyCollectionLastDifCommand(val dif: String, val difPercent: String, val isIncreased: Boolean): ViewCommand<MyCollectionView>("setMyCollectionLastDif", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.setMyCollectionLastDif(dif, difPercent, isIncreased)
        }

    }

    inner class SetSelectedIndexCommand(val index: String): ViewCommand<MyCollectionView>("setSelectedIndex", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.setSelectedIndex(index)
        }

    }

    inner class ShowSelectedIndexScreenCommand(val index: FinanceIndex): ViewCommand<MyCollectionView>("showSelectedIndexScreen", SkipStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.showSelectedIndexScreen(index)
        }

    }

    /**
     * Holds no arguments, so on replay the view only receives setInitStateOfMyCollectionTimeFilter
     * again; setTimeFilterEnabled has its own command type, so neither replaces the other in the
     * queue.
     */
    inner class SetInitStateOfMyCollectionTimeFilterCommand(): ViewCommand<MyCollectionView>("setInitStateOfMyCollectionTimeFilter", AddToEndSingleStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.setInitStateOfMyCollectionTimeFilter()
        }

    }

    inner class ShowSignInScreenCommand(): ViewCommand<MyCollectionView>("showSignInScreen", SkipStrategy::class.java){
        override fun apply(view: MyCollectionView) {
            view.showSignInScreen()
        }

    }
}
