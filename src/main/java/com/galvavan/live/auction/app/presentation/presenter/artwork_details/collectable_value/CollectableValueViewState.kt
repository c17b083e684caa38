/*
 * Buffers and relays every CollectableValueView call for Moxy. Each override wraps its arguments
 * in a command object, hands it to the command queue, then calls the same method on each attached
 * view. Commands still in the queue are replayed through their apply method when a view attaches.
 * That lets a recreated screen get the last chart, texts and dialog states again. Every command
 * uses AddToEndSingleStrategy, so for each method only the newest call survives. Calls that bypass
 * this class reach no queue and are not replayed.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details.collectable_value

import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.galvavan.live.auction.app.presentation.entity.chart.CollectableValueChartData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements the view interface itself so a caller can use it in place of a view. The views and
 * viewCommands members come from MvpViewState and hold the attached views and the command queue.
 */
class `CollectableValueView$$State` :
    MvpViewState<CollectableValueView>(), CollectableValueView {

    /**
     * Every override below follows the same four steps: queue the command, stop if nothing is
     * attached, deliver to each view, then tell the queue delivery finished.
     */
    override fun setArtwork(
        imageUrl: String,
        author: String,
        nameYear: String,
        estimate: String,
        estimateChanges: String,
        estimateIncreased: Boolean
    ) {
        // Kotlin's apply makes the new command the receiver. Inside the block, viewCommands, views
        // and hasNotView still resolve to the enclosing state object.
        SetArtworkCommand(
            imageUrl,
            author,
            nameYear,
            estimate,
            estimateChanges,
            estimateIncreased
        ).apply {
            // Queuing happens before the view check, so a call made while no view is attached is
            // still kept for replay. Here the strategy drops an earlier command of the same kind.
            viewCommands.beforeApply(this)

            // Because apply is inline, this return leaves setArtwork itself, skipping delivery and
            // afterApply. The queued command then waits for the next view to attach.
            if (hasNotView()) return

            // Live delivery calls the view method with the override's own arguments rather than
            // through the command's apply; both carry the same values.
            views.forEach { view ->
                view.setArtwork(
                    imageUrl,
                    author,
                    nameYear,
                    estimate,
                    estimateChanges,
                    estimateIncreased
                )
            }

            // Runs only after every attached view has received the call, so the strategy sees a
            // completed delivery.
            viewCommands.afterApply(this)

        }
    }

    /**
     * Holds the arguments as properties so the queue can repeat the exact call later. The tag
     * string matches the method name, and the strategy class tells the queue how to merge this
     * command with earlier ones.
     */
    inner class SetArtworkCommand(
        val imageUrl: String,
        val author: String,
        val nameYear: String,
        val estimate: String,
        val estimateChanges: String,
        val estimateIncreased: Boolean
    ) :
        ViewCommand<CollectableValueView>("setArtwork", AddToEndSingleStrategy::class.java) {

        /**
         * Used on replay. For example, a view attaching after setArtwork(..., estimateIncreased =
         * true) receives true again, even if the view was recreated in between.
         */
        override fun apply(view: CollectableValueView) =
            view.setArtwork(
                imageUrl,
                author,
                nameYear,
                estimate,
                estimateChanges,
                estimateIncreased
            )
    }

    /**
     * Follows the same path. If this is called twice before any view attaches, only the second set
     * of eight strings stays queued.
     */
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
        SetPopUpArtworkCommand(
            imageUrl,
            author,
            nameYear,
            dimension,
            auctionHouse,
            saleDate,
            auctionEstimate,
            soldFor
        ).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.setPopUpArtwork(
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

            viewCommands.afterApply(this)

        }
    }

    /**
     * Stores all eight strings so the pop-up can be rebuilt with identical text on replay.
     */
    inner class SetPopUpArtworkCommand(
        val imageUrl: String,
        val author: String,
        val nameYear: String,
        val dimension: String,
        val auctionHouse: String,
        val saleDate: String,
        val auctionEstimate: String,
        val soldFor: String
    ) :
        ViewCommand<CollectableValueView>("setPopUpArtwork", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CollectableValueView) =
            view.setPopUpArtwork(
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

    /**
     * This command is a separate class from the acquired and sale pop-up commands. Queuing an
     * appraisal therefore leaves a queued acquired or sale pop-up in place, and each pop-up kind
     * keeps its own latest entry.
     */
    override fun setPopUpAppraisal(
        date: String,
        type: String,
        company: String,
        valuation: String,
        myBestGuess: String
    ) {
        SetPopUpAppraisalCommand(date, type, company, valuation, myBestGuess).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.setPopUpAppraisal(
                    date,
                    type,
                    company,
                    valuation,
                    myBestGuess
                )
            }

            viewCommands.afterApply(this)

        }
    }

    inner class SetPopUpAppraisalCommand(
        val date: String,
        val type: String,
        val company: String,
        val valuation: String,
        val myBestGuess: String
    ) :
        ViewCommand<CollectableValueView>("setPopUpAppraisal", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CollectableValueView) =
            view.setPopUpAppraisal(
                date,
                type,
                company,
                valuation,
                myBestGuess
            )
    }

    /**
     * Uses the same queue-then-deliver sequence. An acquired pop-up queued earlier is replaced,
     * while other pop-up commands stay queued alongside it.
     */
    override fun setPopUpAcquired(
        date: String,
        type: String,
        name: String,
        location: String,
        purchasePrice: String,
        myBestGuess: String
    ) {
        SetPopUpAcquiredCommand(date, type, name, location, purchasePrice, myBestGuess).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.setPopUpAcquired(
                    date,
                    type,
                    name,
                    location,
                    purchasePrice,
                    myBestGuess
                )
            }

            viewCommands.afterApply(this)

        }
    }

    inner class SetPopUpAcquiredCommand(
        val date: String,
        val type: String,
        val name: String,
        val location: String,
        val purchasePrice: String,
        val myBestGuess: String
    ) :
        ViewCommand<CollectableValueView>("setPopUpAcquired", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CollectableValueView) =
            view.setPopUpAcquired(
                date,
                type,
                name,
                location,
                purchasePrice,
                myBestGuess
            )
    }

    /**
     * Unlike the appraisal and acquired calls, this sale pop-up call carries no best-guess value.
     */
    override fun setPopUpCollectableSale(
        date: String,
        type: String,
        name: String,
        location: String,
        valuation: String
    ) {
        SetPopUpCollectableSaleCommand(date, type, name, location, valuation).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.setPopUpCollectableSale(
                    date,
                    type,
                    name,
                    location,
                    valuation
                )
            }

            viewCommands.afterApply(this)

        }
    }

    /**
     * The tag sits on its own line here but behaves as in the others: only one entry of this
     * command class is queued at a time.
     */
    inner class SetPopUpCollectableSaleCommand(
        val date: String,
        val type: String,
        val name: String,
        val location: String,
        val valuation: String
    ) :
        ViewCommand<CollectableValueView>(
            "setPopUpCollectableSale",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CollectableValueView) =
            view.setPopUpCollectableSale(
                date,
                type,
                name,
                location,
                valuation
            )
    }

    /**
     * The chart data object is kept by reference together with both flags; this class makes no
     * copy of it.
     */
    override fun initChart(
        collectableValueChartData: CollectableValueChartData,
        showSimilarSales: Boolean,
        showRecordedPrices: Boolean
    ) {
        InitChartCommand(
            collectableValueChartData, showSimilarSales, showRecordedPrices
        ).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view ->
                view.initChart(
                    collectableValueChartData, showSimilarSales, showRecordedPrices
                )
            }

            viewCommands.afterApply(this)

        }
    }

    /**
     * Both flags are stored with the data, so a replayed chart gets the same two flag values as
     * the last call.
     */
    inner class InitChartCommand(
        val collectableValueChartData: CollectableValueChartData,
        val showSimilarSales: Boolean,
        val showRecordedPrices: Boolean
    ) :
        ViewCommand<CollectableValueView>("initChart", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CollectableValueView) =
            view.initChart(collectableValueChartData, showSimilarSales, showRecordedPrices)
    }

    /**
     * Example: showEstimates(true) then showEstimates(false) with no view attached leaves only the
     * false command queued. The attaching view then receives showEstimates(false) once.
     */
    override fun showEstimates(showEstimate: Boolean) {
        ShowEstimatesCommand(showEstimate).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view -> view.showEstimates(showEstimate) }

            viewCommands.afterApply(this)

        }
    }

    inner class ShowEstimatesCommand(
        val showEstimate: Boolean
    ) :
        ViewCommand<CollectableValueView>("showEstimates", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CollectableValueView) = view.showEstimates(showEstimate)
    }

    /**
     * Visibility is replayed like any data call, so a hidden container stays hidden after the view
     * is recreated until a later call passes true.
     */
    override fun setContainerVisibility(visible: Boolean) {
        SetContainerVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view -> view.setContainerVisibility(visible) }

            viewCommands.afterApply(this)

        }
    }


    inner class SetContainerVisibilityCommand(
        val visible: Boolean
    ) :
        ViewCommand<CollectableValueView>(
            "setContainerVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CollectableValueView) = view.setContainerVisibility(visible)
    }

    /**
     * An empty title string is stored and delivered unchanged; this class does no checking of its
     * own.
     */
    override fun setTitle(title: String) {
        SetTitleCommand(title).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view -> view.setTitle(title) }

            viewCommands.afterApply(this)

        }
    }


    inner class SetTitleCommand(
        val title: String
    ) :
        ViewCommand<CollectableValueView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CollectableValueView) = view.setTitle(title)
    }

    /**
     * No default is given here because Kotlin lets overrides inherit the interface's emptyList()
     * default but not restate it. showOnboardingDialog(false) therefore still compiles against
     * this class.
     */
    override fun showOnboardingDialog(
        show: Boolean,
        onboardings: List<OnboardingItem>
    ) {
        ShowOnboardingDialogCommand(show, onboardings).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view -> view.showOnboardingDialog(show, onboardings) }

            viewCommands.afterApply(this)

        }
    }


    /**
     * Keeps the list with the flag. Since the newest call wins, a show = false call with an empty
     * list replaces a queued show = true with items, so the dialog is not reopened on replay.
     */
    inner class ShowOnboardingDialogCommand(
        val show: Boolean,
        val onboardings: List<OnboardingItem>
    ) :
        ViewCommand<CollectableValueView>(
            "showOnboardingDialog",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CollectableValueView) = view.showOnboardingDialog(show, onboardings)
    }

    /**
     * The show flag is kept, so an open estimate info dialog reappears after the view is recreated
     * unless a later call passed false.
     */
    override fun showInfoEstimateDialog(show: Boolean) {
        ShowInfoEstimateDialogCommand(show).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view -> view.showInfoEstimateDialog(show) }

            viewCommands.afterApply(this)

        }
    }


    inner class ShowInfoEstimateDialogCommand(
        val show: Boolean
    ) :
        ViewCommand<CollectableValueView>(
            "showInfoEstimateDialog",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CollectableValueView) = view.showInfoEstimateDialog(show)
    }

    /**
     * The enable flag is queued like the others, so replay restores the last enabled state of the
     * time filter.
     */
    override fun setTimeFilterEnabled(enable: Boolean) {
        SetTimeFilterEnabledCommand(enable).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view -> view.setTimeFilterEnabled(enable) }

            viewCommands.afterApply(this)

        }
    }


    inner class SetTimeFilterEnabledCommand(
        val enable: Boolean
    ) :
        ViewCommand<CollectableValueView>(
            "setTimeFilterEnabled",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CollectableValueView) = view.setTimeFilterEnabled(enable)
    }

    /**
     * A view attaching mid-load receives show = true. Once a later call passes false, only false
     * remains queued.
     */
    override fun showCollectableValueProgress(show: Boolean) {
        ShowCollectableValueProgressCommand(show).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { view -> view.showCollectableValueProgress(show) }

            viewCommands.afterApply(this)

        }
    }


    /**
     * Like every command class here, it pairs its argument with a tag and AddToEndSingleStrategy.
     */
    inner class ShowCollectableValueProgressCommand(
        val show: Boolean
    ) :
        ViewCommand<CollectableValueView>(
            "showCollectableValueProgress",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * Nothing in this class calls apply; the queue uses it when replaying to an attaching
         * view, while live calls go through the views loop above.
         */
        override fun apply(view: CollectableValueView) = view.showCollectableValueProgress(show)
    }
}
