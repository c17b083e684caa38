/*
 * Records every call made on the presenter's viewState as a Moxy ViewCommand, forwards it to each
 * attached view, and keeps a queue that is replayed to views that attach later. Each method
 * follows the same order. First beforeApply lets the command's strategy update the queue, and the
 * method returns early when no view is attached. Otherwise it calls every view, then afterApply
 * lets the strategy drop commands that only had to run once. The inner command classes hold the
 * call's arguments and the strategy that decides how long the call is kept.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_price_type

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import type.SelectedPriceTypeEnum

class `CollectableSelectPriceTypeView$$State` :
    MvpViewState<CollectableSelectPriceTypeView>(),
    CollectableSelectPriceTypeView {

    override fun setupToolbar(title: String) {
        val command = SetupToolbarCommand(title)
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so a queued command, even a one-execution one,
        // waits until a view attaches and receives it.
        if (hasNotView()) return

        for (view in views) {
            view.setupToolbar(title)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        // Under SkipStrategy beforeApply queues nothing, so an error raised while no view is
        // attached is never shown.
        if (hasNotView()) return

        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)
        // AddToEndSingle keeps only the latest command of this kind: showProgressBar(true)
        // followed by showProgressBar(false) with no view leaves just false to replay.
        if (hasNotView()) return

        for (view in views) {
            view.showProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelectedPriceType(selectedEstimateType: SelectedPriceTypeEnum) {
        val command = SetSelectedPriceTypeCommand(selectedEstimateType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setSelectedPriceType(selectedEstimateType)
        }
        viewCommands.afterApply(command)
    }

    override fun showNoMachineEstimateDialog() {
        val command = ShowNoMachineEstimateDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNoMachineEstimateDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun setMachineEstimateEnabled(enabled: Boolean) {
        val command = SetMachineEstimateEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setMachineEstimateEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier queued command of this class before queuing the
     * new one, so a re-attached view gets only the last enabled value.
     */
    inner class SetMachineEstimateEnabledCommand(
        val enabled: Boolean
    ) :
        ViewCommand<CollectableSelectPriceTypeView>("setMachineEstimateEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableSelectPriceTypeView) {
            view.setMachineEstimateEnabled(enabled)
        }
    }

    /**
     * Kept in the queue only until delivered once, so a re-attached view does not receive the dialog call again.
     */
    inner class ShowNoMachineEstimateDialogCommand :
        ViewCommand<CollectableSelectPriceTypeView>("showNoMachineEstimateDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectableSelectPriceTypeView) {
            view.showNoMachineEstimateDialog()
        }
    }

    inner class SetSelectedPriceTypeCommand(
        val selectedEstimateType: SelectedPriceTypeEnum
    ) :
        ViewCommand<CollectableSelectPriceTypeView>("setSelectedPriceType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableSelectPriceTypeView) {
            view.setSelectedPriceType(selectedEstimateType)
        }
    }

    inner class ShowProgressBarCommand(
        val show: Boolean
    ) :
        ViewCommand<CollectableSelectPriceTypeView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableSelectPriceTypeView) {
            view.showProgressBar(show)
        }
    }

    inner class ShowErrorMessageCommand(
        val message: String?
    ) :
        ViewCommand<CollectableSelectPriceTypeView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectPriceTypeView) {
            view.showErrorMessage(message)
        }
    }

    inner class SetupToolbarCommand(
        val title: String
    ) : ViewCommand<CollectableSelectPriceTypeView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableSelectPriceTypeView) {
            view.setupToolbar(title)
        }
    }
}
