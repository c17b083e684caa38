/*
 * Implements the collectable-details view contract as a Moxy view state that sits between the
 * presenter and any attached screens. Each contract method wraps its arguments in a command
 * object, hands it to the command queue, then forwards the same call to every attached view. The
 * strategy decides replay: AddToEndSingleStrategy commands replace an earlier command of the same
 * class and are re-sent when a view attaches, while SkipStrategy commands are never stored and
 * reach only views attached at call time. The presenter can therefore call any method whether or
 * not a screen currently exists.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details

import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by the "<View>$$State" class name.
class `CollectableDetailsView$$State` : MvpViewState<CollectableDetailsView>(), CollectableDetailsView {
    /**
     * The same five steps repeat in every override below: build a command, record it, stop if no
     * view is attached, call each attached view, then notify the queue. Recording first is what
     * lets a call made while the screen is detached still reach it later; swapping the order would
     * drop those calls.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // For AddToEndSingleStrategy this removes any queued command of the same class before
        // appending, so setTitle("A") then setTitle("B") leaves only the "B" command queued.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here; the queued command is applied when a view
        // attaches.
        if (hasNotView())
            return
        // views can hold more than one attached screen; each receives the call directly rather
        // than through the queue.
        for (view in views) {
            view.setTitle(title)
        }
        // Reached only when at least one view was called; the strategy decides whether anything
        // changes in the queue after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the argument so the queue can replay it; the name string is the command tag and the
     * strategy class selects how the queue stores it.
     */
    inner class SetTitleCommand(val title: String) :
        ViewCommand<CollectableDetailsView>("setTitle", AddToEndSingleStrategy::class.java) {
        /**
         * Called by the queue on replay to a newly attached view, passing the stored title.
         */
        override fun apply(view: CollectableDetailsView) {
            view.setTitle(title)
        }
    }
    override fun initSimpleCollectableList() {
        val command = InitSimpleCollectableListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.initSimpleCollectableList()
        }
        viewCommands.afterApply(command)
    }

    inner class InitSimpleCollectableListCommand :
        ViewCommand<CollectableDetailsView>("initSimpleCollectableList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.initSimpleCollectableList()
        }
    }
    /**
     * Example: showListEmptyState(true) then showListEmptyState(false) while detached leaves only
     * the false command, so the re-attached list is not shown as empty.
     */
    override fun showListEmptyState(show: Boolean) {
        val command = ShowListEmptyStateCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showListEmptyState(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowListEmptyStateCommand(val show: Boolean) :
        ViewCommand<CollectableDetailsView>("showListEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.showListEmptyState(show)
        }
    }
    /**
     * The command keeps the list reference it was given; replay re-sends that same list object,
     * and only the latest call's list survives in the queue.
     */
    override fun setDataToCollectableList(list: List<MyArtworkCollection>) {
        val command = SetDataToCollectableListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setDataToCollectableList(list)
        }
        viewCommands.afterApply(command)
    }

    inner class SetDataToCollectableListCommand(val list: List<MyArtworkCollection>) :
        ViewCommand<CollectableDetailsView>("setDataToCollectableList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setDataToCollectableList(list)
        }
    }
    /**
     * Each of the two progress flags has its own command class, so hiding the list spinner does
     * not remove a queued showProgressBar(true).
     */
    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand(val show: Boolean) :
        ViewCommand<CollectableDetailsView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.showProgressBar(show)
        }
    }
    override fun showListProgressBar(show: Boolean) {
        val command = ShowListProgressBarCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showListProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowListProgressBarCommand(val show: Boolean) :
        ViewCommand<CollectableDetailsView>("showListProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.showListProgressBar(show)
        }
    }
    /**
     * Under SkipStrategy the recording step keeps nothing, so finishScreen called with no attached
     * view is lost rather than delivered on the next attach.
     */
    override fun finishScreen() {
        val command = FinishScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.finishScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy marks this as a one-off event; replaying it would repeat the call on every
     * re-attach.
     */
    inner class FinishScreenCommand :
        ViewCommand<CollectableDetailsView>("finishScreen", SkipStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.finishScreen()
        }
    }
    /**
     * Also skipped: the NewCollectionItem reaches only views attached now; if none, the edit
     * screen is never requested.
     */
    override fun showEditCollectableScreen(newCollectionItem: NewCollectionItem) {
        val command = ShowEditCollectableScreenCommand(newCollectionItem)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showEditCollectableScreen(newCollectionItem)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEditCollectableScreenCommand(val newCollectionItem: NewCollectionItem) :
        ViewCommand<CollectableDetailsView>("showEditCollectableScreen", SkipStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.showEditCollectableScreen(newCollectionItem)
        }
    }
    /**
     * Unlike the navigation calls this uses AddToEndSingleStrategy, so the last message is queued
     * and shown again to a view that attaches later.
     */
    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<CollectableDetailsView>("showErrorMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.showErrorMessage(message)
        }
    }
    /**
     * Because AddToEndSingleStrategy moves the newest command to the queue's end, replay order
     * follows the latest call of each method; e.g. showProgressBar(false) issued after
     * showScreenContent(true) is replayed after it.
     */
    override fun showScreenContent(show: Boolean) {
        val command = ShowScreenContentCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showScreenContent(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowScreenContentCommand(val show: Boolean) :
        ViewCommand<CollectableDetailsView>("showScreenContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.showScreenContent(show)
        }
    }
    /**
     * Only the URL string is queued; a re-attached view receives setupImage again with the same
     * URL.
     */
    override fun setupImage(url: String) {
        val command = SetupImageCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setupImage(url)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupImageCommand(val url: String) :
        ViewCommand<CollectableDetailsView>("setupImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setupImage(url)
        }
    }
    /**
     * All three texts travel in one command, so replay always delivers them together from the same
     * call.
     */
    override fun setupTopViewsInfo(artistName: String, description: String, collectableTitle: String) {
        val command = SetupTopViewsInfoCommand(artistName, description, collectableTitle)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setupTopViewsInfo(artistName, description, collectableTitle)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupTopViewsInfoCommand(val artistName: String, val description: String, val collectableTitle: String) :
        ViewCommand<CollectableDetailsView>("setupTopViewsInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setupTopViewsInfo(artistName, description, collectableTitle)
        }
    }
    /**
     * The estimate setters below are distinct command classes; calling setupEmptyEstimate does not
     * remove a queued machine or manual estimate, so several of them can be replayed in sequence.
     */
    override fun setupMachineEstimate(price: String) {
        val command = SetupMachineEstimateCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setupMachineEstimate(price)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupMachineEstimateCommand(val price: String) :
        ViewCommand<CollectableDetailsView>("setupMachineEstimate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setupMachineEstimate(price)
        }
    }
    /**
     * indexedToMarket is stored with price and description and replayed unchanged.
     */
    override fun setupManualEstimate(price: String, description: String, indexedToMarket: Boolean) {
        val command = SetupManualEstimateCommand(price, description, indexedToMarket)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setupManualEstimate(price, description, indexedToMarket)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupManualEstimateCommand(val price: String, val description: String, val indexedToMarket: Boolean) :
        ViewCommand<CollectableDetailsView>("setupManualEstimate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setupManualEstimate(price, description, indexedToMarket)
        }
    }
    override fun setupManualPrice(price: String) {
        val command = SetupManualPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setupManualPrice(price)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupManualPriceCommand(val price: String) :
        ViewCommand<CollectableDetailsView>("setupManualPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setupManualPrice(price)
        }
    }
    /**
     * Carries no arguments; its command is still queued, so a view attaching later receives the
     * empty-estimate call once.
     */
    override fun setupEmptyEstimate() {
        val command = SetupEmptyEstimateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setupEmptyEstimate()
        }
        viewCommands.afterApply(command)
    }

    inner class SetupEmptyEstimateCommand :
        ViewCommand<CollectableDetailsView>("setupEmptyEstimate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setupEmptyEstimate()
        }
    }
    /**
     * No default here: Kotlin carries isPriceUnknown = false over from the interface, so a caller
     * passing one argument reaches this override with false, which is also what gets queued.
     */
    override fun setMachineExpandVisibility(show: Boolean, isPriceUnknown: Boolean) {
        val command = SetMachineExpandVisibilityCommand(show, isPriceUnknown)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setMachineExpandVisibility(show, isPriceUnknown)
        }
        viewCommands.afterApply(command)
    }

    inner class SetMachineExpandVisibilityCommand(val show: Boolean, val isPriceUnknown: Boolean) :
        ViewCommand<CollectableDetailsView>("setMachineExpandVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setMachineExpandVisibility(show, isPriceUnknown)
        }
    }
    /**
     * The message is stored beside the flag, so a replay restores both the visibility and the text
     * from the latest call.
     */
    override fun setManualExpandVisibility(show: Boolean, message: String) {
        val command = SetManualExpandVisibilityCommand(show, message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setManualExpandVisibility(show, message)
        }
        viewCommands.afterApply(command)
    }

    inner class SetManualExpandVisibilityCommand(val show: Boolean, val message: String) :
        ViewCommand<CollectableDetailsView>("setManualExpandVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setManualExpandVisibility(show, message)
        }
    }
    /**
     * Separate from the manual and machine expand commands; each of the three expand states
     * replays its own latest call independently.
     */
    override fun setEmptyStateExpandVisibility(show: Boolean, message: String) {
        val command = SetEmptyStateExpandVisibilityCommand(show, message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setEmptyStateExpandVisibility(show, message)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEmptyStateExpandVisibilityCommand(val show: Boolean, val message: String) :
        ViewCommand<CollectableDetailsView>("setEmptyStateExpandVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setEmptyStateExpandVisibility(show, message)
        }
    }
    /**
     * SkipStrategy: the dialog request is delivered only to views attached now and is never
     * replayed on re-attach.
     */
    override fun showConfirmationDialog() {
        val command = ShowConfirmationDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showConfirmationDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationDialogCommand :
        ViewCommand<CollectableDetailsView>("showConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.showConfirmationDialog()
        }
    }
    /**
     * dif and difPercent arrive as ready strings and isIncreased as a separate flag; the command
     * keeps all three exactly as passed.
     */
    override fun setLastChange(dif: String, difPercent: String, isIncreased: Boolean) {
        val command = SetLastChangeCommand(dif, difPercent, isIncreased)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setLastChange(dif, difPercent, isIncreased)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLastChangeCommand(val dif: String, val difPercent: String, val isIncreased: Boolean) :
        ViewCommand<CollectableDetailsView>("setLastChange", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setLastChange(dif, difPercent, isIncreased)
        }
    }
    /**
     * Sale and description are replaced together when this is called again.
     */
    override fun setLastRecordedSales(sale: String, description: String) {
        val command = SetLastRecordedSalesCommand(sale, description)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setLastRecordedSales(sale, description)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLastRecordedSalesCommand(val sale: String, val description: String) :
        ViewCommand<CollectableDetailsView>("setLastRecordedSales", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setLastRecordedSales(sale, description)
        }
    }
    /**
     * Both similar-item visibility flags are queued separately, so each keeps its own latest value
     * on replay.
     */
    override fun setBuySimilarButtonVisibility(visible: Boolean) {
        val command = SetBuySimilarButtonVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setBuySimilarButtonVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetBuySimilarButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<CollectableDetailsView>("setBuySimilarButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setBuySimilarButtonVisibility(visible)
        }
    }
    override fun setSearchSimilarArtworksVisibility(visible: Boolean) {
        val command = SetSearchSimilarArtworksVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setSearchSimilarArtworksVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSearchSimilarArtworksVisibilityCommand(val visible: Boolean) :
        ViewCommand<CollectableDetailsView>("setSearchSimilarArtworksVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.setSearchSimilarArtworksVisibility(visible)
        }
    }
    /**
     * Skipped like the other navigation calls: the URL is handed to currently attached views only,
     * and with none attached it is dropped.
     */
    override fun openShopify(url: String) {
        val command = OpenShopifyCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.openShopify(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Tag "openShopify" with SkipStrategy; apply runs only through the queue, which holds no
     * SkipStrategy command.
     */
    inner class OpenShopifyCommand(val url: String) :
        ViewCommand<CollectableDetailsView>("openShopify", SkipStrategy::class.java) {
        override fun apply(view: CollectableDetailsView) {
            view.openShopify(url)
        }
    }
}
