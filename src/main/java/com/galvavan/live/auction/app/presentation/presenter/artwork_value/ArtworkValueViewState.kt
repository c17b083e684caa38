/*
 * Records every ArtworkValueView call as a command and passes it on to the attached views, so Moxy
 * can give a reattaching view the latest screen state. Each override builds a command, hands it to
 * viewCommands.beforeApply, returns early if no view is attached, calls the same method on each
 * view, then calls afterApply. The inner command classes hold the call's arguments and replay them
 * through apply. Each one uses its method name as tag with AddToEndSingleStrategy, so a newer call
 * replaces the stored one with the same name.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_value

import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.galvavan.live.auction.app.presentation.entity.chart.ArtworkValueChartData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Presenters call these overrides in place of a real view, and the state both remembers and relays
 * each call.
 */
class `ArtworkValueView$$State` : MvpViewState<ArtworkValueView>(), ArtworkValueView {

    override fun setArtwork(
        imageUrl: String,
        author: String,
        nameYear: String,
        estimate: String,
        estimateChanges: String,
        estimateIncreased: Boolean
    ) {
        // The command captures all six arguments, so a later replay repeats this exact call.
        val command = SetArtworkCommand(imageUrl, author, nameYear, estimate, estimateChanges, estimateIncreased)
        // The strategy stores the command before the attachment check, so a call made while no
        // view is attached is still queued and replayed on attach.
        viewCommands.beforeApply(command)

        // With no attached view the call stops here and afterApply is skipped, but the queued
        // command already holds the arguments.
        if (hasNotView()) return

        // Every attached view gets the call directly rather than through command.apply, with the
        // same argument order.
        views.forEach { it.setArtwork(imageUrl, author, nameYear, estimate, estimateChanges, estimateIncreased) }

        // afterApply runs only after a real delivery, so the strategy acts once views have seen
        // the command.
        viewCommands.afterApply(command)
    }

    override fun showSimilarArtwork(show: Boolean) {
        val command = ShowSimilarArtworkCommand(show)
        // The order matches setArtwork. For example, showSimilarArtwork(true) then
        // showSimilarArtwork(false) while detached leaves one queued command holding false, and
        // that is all a returning view receives.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSimilarArtwork(show) }

        viewCommands.afterApply(command)
    }

    override fun setPopUpArtwork(
        imageUrl: String,
        author: String,
        nameYear: String,
        dimension: String,
        auctionHouse: String,
        saleDate: String,
        auctionEstimate: String,
        soldFor: String
    ) {
        val command = SetPopUpArtworkCommand(
            imageUrl,
            author,
            nameYear,
            dimension,
            auctionHouse,
            saleDate,
            auctionEstimate,
            soldFor
        )
        // All eight strings are captured here, so a pop-up restored after reattachment shows the
        // same sale details.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setPopUpArtwork(
                imageUrl,
                author,
                nameYear,
                dimension,
                auctionHouse,
                saleDate,
                auctionEstimate,
                soldFor
            )
        }

        viewCommands.afterApply(command)
    }

    override fun initChart(
        artworkValueChartData: ArtworkValueChartData,
        showRepeatSales: Boolean,
        showSimilarSales: Boolean,
        showEditionSales: Boolean
    ) {
        val command = InitChartCommand(artworkValueChartData, showRepeatSales, showSimilarSales, showEditionSales)
        // The chart data and the three series flags go into one command, so a replay cannot mix
        // the flags of one call with the data of another.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initChart(artworkValueChartData, showRepeatSales, showSimilarSales, showEditionSales) }

        viewCommands.afterApply(command)
    }

    override fun showEstimates(showEstimate: Boolean) {
        val command = ShowEstimatesCommand(showEstimate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEstimates(showEstimate) }

        viewCommands.afterApply(command)
    }

    override fun setContainerVisibility(visible: Boolean) {
        val command = SetContainerVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setContainerVisibility(visible) }

        viewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // Calling setTitle("A") then setTitle("B") with no view leaves only the B command queued,
        // and attaching then triggers exactly one setTitle("B").
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTitle(title) }

        viewCommands.afterApply(command)
    }

    override fun showOnboardingDialog(show: Boolean, onboardings: List<OnboardingItem>) {
        // Callers that omit the list get the interface's empty default, which is stored like any
        // other list.
        val command = ShowOnboardingDialogCommand(show, onboardings)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOnboardingDialog(show, onboardings) }

        viewCommands.afterApply(command)
    }

    override fun finishActivity() {
        // The finish command carries no data, and its tag alone identifies it in the queue.
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)
    }

    override fun showInfoEstimateDialog(show: Boolean) {
        val command = ShowInfoEstimateDialogCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoEstimateDialog(show) }

        viewCommands.afterApply(command)
    }

    override fun setTimeFilterEnabled(enable: Boolean) {
        val command = SetTimeFilterEnabledCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTimeFilterEnabled(enable) }

        viewCommands.afterApply(command)
    }

    override fun showArtworkValueProgress(show: Boolean) {
        val command = ShowArtworkValueProgressCommand(show)
        // Progress on and off share one tag, so only the most recent state is kept for replay.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showArtworkValueProgress(show) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class below pairs a tag equal to its view method name with
     * AddToEndSingleStrategy, which drops any earlier queued command with that tag and appends the
     * new one.
     */
    inner class ShowArtworkValueProgressCommand(
        val show: Boolean
    ) : ViewCommand<ArtworkValueView>("showArtworkValueProgress", AddToEndSingleStrategy::class.java) {

        /**
         * The strategy uses apply on replay, and it reuses the stored field rather than any
         * current presenter value.
         */
        override fun apply(view: ArtworkValueView) = view.showArtworkValueProgress(show)
    }

    inner class SetTimeFilterEnabledCommand(
        val enable: Boolean
    ) : ViewCommand<ArtworkValueView>("setTimeFilterEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ArtworkValueView) = view.setTimeFilterEnabled(enable)
    }

    inner class ShowInfoEstimateDialogCommand(
        val show: Boolean
    ) : ViewCommand<ArtworkValueView>("showInfoEstimateDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ArtworkValueView) = view.showInfoEstimateDialog(show)
    }

    /**
     * With no constructor arguments every instance is alike, and the strategy still replaces an
     * older one by tag.
     */
    inner class FinishActivityCommand :
        ViewCommand<ArtworkValueView>("finishActivity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ArtworkValueView) = view.finishActivity()
    }

    inner class ShowOnboardingDialogCommand(
        val show: Boolean,
        val onboardings: List<OnboardingItem>
    ) : ViewCommand<ArtworkValueView>("showOnboardingDialog", AddToEndSingleStrategy::class.java) {

        /**
         * A show=false command replaces an earlier show=true one, so a reattached view does not
         * reopen a dismissed dialog.
         */
        override fun apply(view: ArtworkValueView) = view.showOnboardingDialog(show, onboardings)
    }

    inner class SetTitleCommand(
        val title: String
    ) : ViewCommand<ArtworkValueView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ArtworkValueView) = view.setTitle(title)
    }

    inner class SetContainerVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<ArtworkValueView>("setContainerVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ArtworkValueView) = view.setContainerVisibility(visible)
    }

    inner class ShowEstimatesCommand(
        val showEstimate: Boolean
    ) : ViewCommand<ArtworkValueView>("showEstimates", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ArtworkValueView) = view.showEstimates(showEstimate)
    }

    /**
     * All four arguments share the initChart tag, so a new chart call discards the previous data
     * and flags together.
     */
    inner class InitChartCommand(
        val artworkValueChartData: ArtworkValueChartData,
        val showRepeatSales: Boolean,
        val showSimilarSales: Boolean,
        val showEditionSales: Boolean
    ) : ViewCommand<ArtworkValueView>("initChart", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ArtworkValueView) =
            view.initChart(artworkValueChartData, showRepeatSales, showSimilarSales, showEditionSales)
    }

    inner class SetPopUpArtworkCommand(
        val imageUrl: String,
        val author: String,
        val nameYear: String,
        val dimension: String,
        val auctionHouse: String,
        val saleDate: String,
        val auctionEstimate: String,
        val soldFor: String
    ) : ViewCommand<ArtworkValueView>("setPopUpArtwork", AddToEndSingleStrategy::class.java) {

        /**
         * Replay passes the eight strings in constructor order, which must match the interface's
         * parameter order; since all are String, the compiler cannot catch a swap.
         */
        override fun apply(view: ArtworkValueView) = view
            .setPopUpArtwork(imageUrl, author, nameYear, dimension, auctionHouse, saleDate, auctionEstimate, soldFor)
    }

    inner class ShowSimilarArtworkCommand(
        val show: Boolean
    ) : ViewCommand<ArtworkValueView>("showSimilarArtwork", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ArtworkValueView) = view.showSimilarArtwork(show)
    }

    inner class SetArtworkCommand(
        val imageUrl: String,
        val author: String,
        val nameYear: String,
        val estimate: String,
        val estimateChanges: String,
        val estimateIncreased: Boolean
    ) : ViewCommand<ArtworkValueView>("setArtwork", AddToEndSingleStrategy::class.java) {

        /**
         * As with the pop-up, five String fields are positional, so reordering constructor
         * parameters would swap values on replay without any error.
         */
        override fun apply(view: ArtworkValueView) = view
            .setArtwork(imageUrl, author, nameYear, estimate, estimateChanges, estimateIncreased)
    }
}
