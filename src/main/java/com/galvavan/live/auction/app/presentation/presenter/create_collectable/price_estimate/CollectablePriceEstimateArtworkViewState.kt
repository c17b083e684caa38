/*
 * Relays the price-estimate presenter's calls to attached views and records them for views that
 * attach later. Each method builds a command from its arguments and queues it through beforeApply.
 * It returns early when no view is attached; otherwise it calls every view and then afterApply.
 * All nine commands use AddToEndSingleStrategy, so the queue holds at most one command of each
 * kind, the newest. A re-created view therefore gets the current title, chart, estimates, progress
 * flag, filter state, similar sales and last message in one replay.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.price_estimate

import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.chart.PriceEstimateChartData

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CollectablePriceEstimateArtworkView$$State` : MvpViewState<CollectablePriceEstimateArtworkView>(),
    CollectablePriceEstimateArtworkView {
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // The command is queued before the view check, so a title set while detached is not lost.
        // A second setTitle replaces the first in the queue.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; the command already sits in the queue and is applied on
        // attach.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun initChart(
        priceEstimateChartData: PriceEstimateChartData,
        showSimilarSales: Boolean,
        showEstimate: Boolean
    ) {
        // All three arguments go into one command. For example, initChart(d, true, false) followed
        // by initChart(d2, false, true) replays only the d2 call, with its own flags.
        val command = InitChartCommand(priceEstimateChartData, showSimilarSales, showEstimate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initChart(priceEstimateChartData, showSimilarSales, showEstimate)
        }

        viewCommands.afterApply(command)
    }

    override fun showEstimates(showEstimate: Boolean) {
        // This is stored apart from initChart's showEstimate flag, and AddToEndSingle moves the
        // newest command to the end of the queue. So whichever of initChart and showEstimates was
        // called last is applied last on replay, and its flag wins.
        val command = ShowEstimatesCommand(showEstimate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showEstimates(showEstimate)
        }

        viewCommands.afterApply(command)
    }

    override fun setTimeFilterEnabled(enable: Boolean) {
        val command = SetTimeFilterEnabledCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setTimeFilterEnabled(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun showPriceEstimateArtworkProgress(show: Boolean) {
        // Only the newest flag survives, so true followed by false replays just false, and a
        // re-created view does not keep showing progress.
        val command = ShowPriceEstimateArtworkProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPriceEstimateArtworkProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun setSimilarSalesData(data: List<MyArtworkCollection>) {
        // The newest list replaces any earlier one in the queue. An empty list is queued like any
        // other and replayed as it is.
        val command = SetSimilarSalesDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setSimilarSalesData(data)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        // Under AddToEndSingle the last message stays queued, so a view that attaches later is
        // shown it again on replay.
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun setManualEstimate(price: String, description: String, indexedToMarket: Boolean) {
        // Manual and machine estimates are separate commands, so a replay restores the newest call
        // of each, not just one of them.
        val command = SetManualEstimateCommand(price, description, indexedToMarket)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setManualEstimate(price, description, indexedToMarket)
        }

        viewCommands.afterApply(command)
    }

    override fun setMachineEstimate(
        estimatedPrice: String,
        estimatedRange: String,
        dif: String,
        difPercent: String,
        isIncreased: Boolean
    ) {
        // The five values are captured together, so on replay dif, difPercent and isIncreased
        // always match the estimatedPrice from the same call.
        val command =
            SetMachineEstimateCommand(estimatedPrice, estimatedRange, dif, difPercent, isIncreased)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setMachineEstimate(estimatedPrice, estimatedRange, dif, difPercent, isIncreased)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command stores its call's arguments, and apply repeats that call on one view. The
     * string names the command.
     */
    inner class SetTitleCommand(val title: String) :
        ViewCommand<CollectablePriceEstimateArtworkView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePriceEstimateArtworkView) {
            view.setTitle(title)
        }
    }

    /**
     * Replay passes the stored flags unchanged, so the view sets visibility from them again on
     * each reattach.
     */
    inner class InitChartCommand(
        val priceEstimateChartData: PriceEstimateChartData,
        val showSimilarSales: Boolean,
        val showEstimate: Boolean
    ) :
        ViewCommand<CollectablePriceEstimateArtworkView>("initChart", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePriceEstimateArtworkView) {
            view.initChart(priceEstimateChartData, showSimilarSales, showEstimate)
        }
    }

    inner class ShowEstimatesCommand(val showEstimate: Boolean) :
        ViewCommand<CollectablePriceEstimateArtworkView>("showEstimates", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePriceEstimateArtworkView) {
            view.showEstimates(showEstimate)
        }
    }

    inner class SetTimeFilterEnabledCommand(val enable: Boolean) :
        ViewCommand<CollectablePriceEstimateArtworkView>("setTimeFilterEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePriceEstimateArtworkView) {
            view.setTimeFilterEnabled(enable)
        }
    }

    inner class ShowPriceEstimateArtworkProgressCommand(val show: Boolean) :
        ViewCommand<CollectablePriceEstimateArtworkView>(
            "showPriceEstimateArtworkProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CollectablePriceEstimateArtworkView) {
            view.showPriceEstimateArtworkProgress(show)
        }
    }

    inner class SetSimilarSalesDataCommand(val data: List<MyArtworkCollection>) :
        ViewCommand<CollectablePriceEstimateArtworkView>("setSimilarSalesData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePriceEstimateArtworkView) {
            view.setSimilarSalesData(data)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CollectablePriceEstimateArtworkView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePriceEstimateArtworkView) {
            view.showMessage(message)
        }
    }

    inner class SetManualEstimateCommand(
        val price: String,
        val description: String,
        val indexedToMarket: Boolean
    ) :
        ViewCommand<CollectablePriceEstimateArtworkView>("setManualEstimate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePriceEstimateArtworkView) {
            view.setManualEstimate(price, description, indexedToMarket)
        }
    }

    inner class SetMachineEstimateCommand(
        val estimatedPrice: String,
        val estimatedRange: String,
        val dif: String,
        val difPercent: String,
        val isIncreased: Boolean
    ) :
        ViewCommand<CollectablePriceEstimateArtworkView>("setMachineEstimate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectablePriceEstimateArtworkView) {
            view.setMachineEstimate(estimatedPrice, estimatedRange, dif, difPercent, isIncreased)
        }
    }
}
