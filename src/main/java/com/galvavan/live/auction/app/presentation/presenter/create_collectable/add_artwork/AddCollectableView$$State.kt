/*
 * Buffers presenter calls and forwards them to every attached AddCollectableView using Moxy's
 * view-state mechanism. Each method wraps its arguments in a ViewCommand and hands it to the
 * viewCommands queue, whose strategy decides whether to keep it. The call then goes directly to
 * each attached view, and afterApply is signalled when any view received it. Commands using
 * AddToEndSingleStrategy stay in the queue, so a view attaching later is brought up to date.
 * SkipStrategy commands reach only views attached at the moment of the call. The presenter talks
 * to this object rather than to the screen itself.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.add_artwork

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Presenter-facing implementation of AddCollectableView. The views set and the viewCommands queue
 * are inherited from MvpViewState, so every method below reads shared state that attach and detach
 * calls change.
 */
class `AddCollectableView$$State` : MvpViewState<AddCollectableView>(), AddCollectableView {
    /**
     * Keeps the last toolbar title in the queue. Under AddToEndSingleStrategy an earlier command
     * of this kind is dropped and the new one appended, so a view attached after this call still
     * receives setupToolbar with the latest titleId.
     */
    override fun setupToolbar(titleId: Int) {
        val command = SetupToolbarCommand(titleId)
        // beforeApply runs before the view check so that the strategy records or discards the
        // command even when no view is attached. Swapping these steps would lose the toolbar title
        // for a screen that attaches later.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here and afterApply is not run; the queued command
        // is what reaches the view later.
        if (hasNotView()) {
            return
        }
        // Reads the attached views into a local once, then calls each one directly rather than
        // going through the command object.
        val views = views
        for (v in views) {
            v.setupToolbar(titleId)
        }
        // afterApply gives the strategy its post-delivery step, and it is reached only when at
        // least one view was present to receive the call.
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: if the screen is detached at the moment of the call, the finish request is
     * not stored and never reaches a view.
     */
    override fun finishScreen() {
        val command =
            FinishScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
        return
    }
        val views = views
        for (v in views) {
            v.finishScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * percent and levelId pass through untouched and nothing here checks their range, so each view
     * sees exactly what the presenter sent.
     */
    override fun showTotalProgress(percent: Int, levelId: Int) {
        val command =
            ShowTotalProgressCommand(percent, levelId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showTotalProgress(percent, levelId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This and the other one-String setup methods through setupInfo follow the same Skip pattern.
     * Text sent while no view is attached is lost, and a recreated view needs the presenter to
     * send it again.
     */
    override fun setupUploadInfo(infoText: String) {
        val command =
            SetupUploadInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupUploadInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    override fun setupDetailsInfo(infoText: String) {
        val command =
            SetupDetailsInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupDetailsInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    override fun setupDimensionInfo(infoText: String) {
        val command =
            SetupDimensionInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupDimensionInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    override fun setupAcquiredInfo(infoText: String) {
        val command =
            SetupAcquiredInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupAcquiredInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    override fun setupEditionInfo(infoText: String) {
        val command =
            SetupEditionInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupEditionInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    override fun setupSpecificationInfo(infoText: String) {
        val command =
            SetupSpecificationInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupSpecificationInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    override fun setupAppraisalInfo(infoText: String) {
        val command =
            SetupAppraisalInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupAppraisalInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    override fun setupPreviousSaleInfo(infoText: String) {
        val command =
            SetupPreviousSaleInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupPreviousSaleInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * show is delivered as given. A true followed by a false both reach attached views in call
     * order, and neither is remembered for a view that attaches afterwards.
     */
    override fun showEditionFields(show: Boolean) {
        val command =
            ShowEditionFieldsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showEditionFields(show)
        }
        viewCommands.afterApply(command)
    }

    override fun setupProvenanceInfo(infoText: String) {
        val command =
            SetupProvenanceInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupProvenanceInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    override fun setupInfo(infoText: String) {
        val command =
            SetupInfoCommand(infoText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupInfo(infoText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All five values are captured in the command, then sent to each view in the same order the
     * interface declares them.
     */
    override fun showMachineEstimateInfo(price: String, priceRange: String, isIncreased: Boolean, lastChangeDif: String, lastChangeDifPercent: String) {
        val command =
            ShowMachineEstimateInfoCommand(price, priceRange, isIncreased, lastChangeDif, lastChangeDifPercent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showMachineEstimateInfo(price, priceRange, isIncreased, lastChangeDif, lastChangeDifPercent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * price, info and indexToMarket travel together in one command, so each view receives them as
     * a single set from one call.
     */
    override fun showManualEstimateInfo(price: String, info: String, indexToMarket: Boolean) {
        val command =
            ShowManualEstimateInfoCommand(price, info, indexToMarket)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showManualEstimateInfo(price, info, indexToMarket)
        }
        viewCommands.afterApply(command)
    }

    override fun showManualPriceInfo(price: String, priceActionText: String) {
        val command =
            ShowManualPriceInfoCommand(price, priceActionText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showManualPriceInfo(price, priceActionText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Interface defaults are resolved at the call site before this override runs, so all four
     * flags arrive explicit. For example, setEstimateVisibility(noEstimateVisible = true) arrives
     * here as false, false, false, true.
     */
    override fun setEstimateVisibility(machineEstimateVisible: Boolean, manualEstimateVisible: Boolean, manualPriceVisible: Boolean, noEstimateVisible: Boolean) {
        val command =
            SetEstimateVisibilityCommand(machineEstimateVisible, manualEstimateVisible, manualPriceVisible, noEstimateVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setEstimateVisibility(machineEstimateVisible, manualEstimateVisible, manualPriceVisible, noEstimateVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data, so what is shown is left to the view. Under Skip, a call made while
     * detached is simply dropped.
     */
    override fun showNoEstimateInfo() {
        val command =
            ShowNoEstimateInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showNoEstimateInfo()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A dialog requested while no view is attached is not shown later, because SkipStrategy keeps
     * nothing in the queue.
     */
    override fun showProgressInfoDialog() {
        val command =
            ShowProgressInfoDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showProgressInfoDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * No-argument dialog request. With two attached views, each one receives its own
     * showIndexToMarketDialog call.
     */
    override fun showIndexToMarketDialog() {
        val command =
            ShowIndexToMarketDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showIndexToMarketDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress visibility is not replayed: a view attaching after showProgressBar(true) does not
     * receive it from this queue.
     */
    override fun showProgressBar(show: Boolean) {
        val command =
            ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * message goes to every attached view at once. With two views attached both get it, and with
     * none it is discarded.
     */
    override fun showErrorMessage(message: String) {
        val command =
            ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * checked is forwarded unchanged under Skip, so the presenter has to send it again if the view
     * is recreated.
     */
    override fun setupMarketIndex(checked: Boolean) {
        val command =
            SetupMarketIndexCommand(checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setupMarketIndex(checked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest selectedPriceType replaces any earlier one in the queue. After calls with two
     * different values, only the second is replayed to a newly attached view.
     */
    override fun setSelectPriceType(selectedPriceType: String) {
        val command =
            SetSelectPriceTypeCommand(selectedPriceType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (v in views) {
            v.setSelectPriceType(selectedPriceType)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupToolbarCommand(val titleId: Int) : ViewCommand<AddCollectableView>(
        "setupToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is what the queue invokes when replaying a stored command to a view; it reuses the
         * titleId captured at call time.
         */
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupToolbar(titleId)
        }
    }

    /**
     * Inner class, so each command holds a reference to this view state as well as its own
     * arguments.
     */
    inner class FinishScreenCommand : ViewCommand<AddCollectableView>(
        "finishScreen",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.finishScreen()
        }
    }

    /**
     * Both values are stored as vals, so a replay would deliver exactly the numbers of the
     * original call.
     */
    inner class ShowTotalProgressCommand(val percent: Int, val levelId: Int) : ViewCommand<AddCollectableView>(
        "showTotalProgress",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showTotalProgress(percent, levelId)
        }
    }

    inner class SetupUploadInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupUploadInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupUploadInfo(infoText)
        }
    }

    inner class SetupDetailsInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupDetailsInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupDetailsInfo(infoText)
        }
    }

    inner class SetupDimensionInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupDimensionInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupDimensionInfo(infoText)
        }
    }

    inner class SetupAcquiredInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupAcquiredInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupAcquiredInfo(infoText)
        }
    }

    inner class SetupEditionInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupEditionInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupEditionInfo(infoText)
        }
    }

    inner class SetupSpecificationInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupSpecificationInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupSpecificationInfo(infoText)
        }
    }

    inner class SetupAppraisalInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupAppraisalInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupAppraisalInfo(infoText)
        }
    }

    inner class SetupPreviousSaleInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupPreviousSaleInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupPreviousSaleInfo(infoText)
        }
    }

    inner class ShowEditionFieldsCommand(val show: Boolean) : ViewCommand<AddCollectableView>(
        "showEditionFields",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showEditionFields(show)
        }
    }

    inner class SetupProvenanceInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupProvenanceInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupProvenanceInfo(infoText)
        }
    }

    inner class SetupInfoCommand(val infoText: String) : ViewCommand<AddCollectableView>(
        "setupInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupInfo(infoText)
        }
    }

    /**
     * Field order mirrors the constructor and the apply call. Swapping two of the String fields
     * would still compile but would put the wrong text in each slot.
     */
    inner class ShowMachineEstimateInfoCommand(val price: String, val priceRange: String, val isIncreased: Boolean, val lastChangeDif: String, val lastChangeDifPercent: String) : ViewCommand<AddCollectableView>(
        "showMachineEstimateInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showMachineEstimateInfo(price, priceRange, isIncreased, lastChangeDif, lastChangeDifPercent)
        }
    }

    inner class ShowManualEstimateInfoCommand(val price: String, val info: String, val indexToMarket: Boolean) : ViewCommand<AddCollectableView>(
        "showManualEstimateInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showManualEstimateInfo(price, info, indexToMarket)
        }
    }

    inner class ShowManualPriceInfoCommand(val price: String, val priceActionText: String) : ViewCommand<AddCollectableView>(
        "showManualPriceInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showManualPriceInfo(price, priceActionText)
        }
    }

    /**
     * Holds the four already-resolved flags. apply passes them by position, so their order must
     * stay aligned with the interface parameters.
     */
    inner class SetEstimateVisibilityCommand(val machineEstimateVisible: Boolean, val manualEstimateVisible: Boolean, val manualPriceVisible: Boolean, val noEstimateVisible: Boolean) : ViewCommand<AddCollectableView>(
        "setEstimateVisibility",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setEstimateVisibility(machineEstimateVisible, manualEstimateVisible, manualPriceVisible, noEstimateVisible)
        }
    }

    inner class ShowNoEstimateInfoCommand : ViewCommand<AddCollectableView>(
        "showNoEstimateInfo",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showNoEstimateInfo()
        }
    }

    inner class ShowProgressInfoDialogCommand : ViewCommand<AddCollectableView>(
        "showProgressInfoDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showProgressInfoDialog()
        }
    }

    inner class ShowIndexToMarketDialogCommand : ViewCommand<AddCollectableView>(
        "showIndexToMarketDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showIndexToMarketDialog()
        }
    }

    /**
     * Each tag string equals its method name, one per interface method, so no two commands in this
     * class share a tag.
     */
    inner class ShowProgressBarCommand(val show: Boolean) : ViewCommand<AddCollectableView>(
        "showProgressBar",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showProgressBar(show)
        }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<AddCollectableView>(
        "showErrorMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.showErrorMessage(message)
        }
    }

    inner class SetupMarketIndexCommand(val checked: Boolean) : ViewCommand<AddCollectableView>(
        "setupMarketIndex",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setupMarketIndex(checked)
        }
    }

    /**
     * Only this command and SetupToolbarCommand use AddToEndSingleStrategy; every other command in
     * this class uses SkipStrategy.
     */
    inner class SetSelectPriceTypeCommand(val selectedPriceType: String) : ViewCommand<AddCollectableView>(
        "setSelectPriceType",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Delivers the stored selectedPriceType, for example to a view that attaches after the
         * call was made.
         */
        override fun apply(mvpView: AddCollectableView) {
            mvpView.setSelectPriceType(selectedPriceType)
        }
    }
}
