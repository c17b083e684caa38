/*
 * Buffers each view call from the presenter as a Moxy command, so views attached later can be
 * brought up to date. Each method wraps its arguments in a command and registers it with
 * viewCommands before applying it. It returns early when no view is attached; otherwise it calls
 * each attached view and then runs the queue's after-apply step. Strategies decide what stays
 * queued: five methods use AddToEndSingle, which keeps only the latest command per name, and
 * showErrorMessage uses Skip, so errors are not replayed.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_price

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableEnterManualPriceView$$State` :
    MvpViewState<CollectableEnterManualPriceView>(),
    CollectableEnterManualPriceView {

    override fun setupToolbar(titleId: Int) {
        val command = SetupToolbarCommand(titleId)
        // Registering before the hasNotView check queues the command even with no view attached,
        // so it can be replayed when one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setupToolbar(titleId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag "setupToolbar" is the key AddToEndSingleStrategy uses to drop an earlier command of
     * the same name, so repeated calls leave one entry.
     */
    inner class SetupToolbarCommand(
        val titleId: Int
    ) : ViewCommand<CollectableEnterManualPriceView>(
        "setupToolbar", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: CollectableEnterManualPriceView) {
            view.setupToolbar(titleId)
        }
    }

    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy the message reaches only views attached at call time; an error raised
     * while no view is attached is lost.
     */
    inner class ShowErrorMessageCommand(
        val message: String?
    ) : ViewCommand<CollectableEnterManualPriceView>(
        "showErrorMessage", SkipStrategy::class.java
    ) {

        override fun apply(view: CollectableEnterManualPriceView) {
            view.showErrorMessage(message)
        }
    }

    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgressBar(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A re-attached view gets only the latest show flag, so a spinner hidden after the request
     * ended stays hidden.
     */
    inner class ShowProgressBarCommand(
        val show: Boolean
    ) : ViewCommand<CollectableEnterManualPriceView>(
        "showProgressBar", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: CollectableEnterManualPriceView) {
            view.showProgressBar(show)
        }
    }

    override fun enableSaveButton(enabled: Boolean) {
        val command = EnableSaveButtonCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.enableSaveButton(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableSaveButtonCommand(
        val enabled: Boolean
    ) : ViewCommand<CollectableEnterManualPriceView>(
        "enableSaveButton", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: CollectableEnterManualPriceView) {
            view.enableSaveButton(enabled)
        }
    }

    override fun setPrice(price: String) {
        val command = SetPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply is how replay reaches a newly attached view; it repeats the same call with the
     * captured price.
     */
    inner class SetPriceCommand(
        val price: String
    ) : ViewCommand<CollectableEnterManualPriceView>(
        "setPrice", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: CollectableEnterManualPriceView) {
            view.setPrice(price)
        }
    }

    override fun setCurrency(currency: String) {
        val command = SetCurrencyCommand(currency)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setCurrency(currency)
        }

        viewCommands.afterApply(command)
    }

    inner class SetCurrencyCommand(
        val currency: String
    ) : ViewCommand<CollectableEnterManualPriceView>(
        "setCurrency", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: CollectableEnterManualPriceView) {
            view.setCurrency(currency)
        }
    }
}
