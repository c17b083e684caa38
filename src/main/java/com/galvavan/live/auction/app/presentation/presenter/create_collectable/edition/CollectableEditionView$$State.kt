/*
 * Sits between a presenter and any attached CollectableEditionView: each view call becomes a
 * ViewCommand offered to the inherited viewCommands queue and is then forwarded to every attached
 * view. Every method keeps one order: build the command, call beforeApply, return if no view is
 * attached, call each view, then call afterApply. The strategy named by each command decides what
 * the queue keeps. setupToolbar and showProgress use AddToEndSingleStrategy and are kept for
 * replay to a view that attaches later, while all other commands use SkipStrategy and are not
 * replayed. The inner command classes hold the arguments that apply passes back to the view.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.edition

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import type.EditionTypeEnum

/**
 * Implements the view interface itself, so a presenter can call it like a view; the views set and
 * the viewCommands queue come from MvpViewState.
 */
class `CollectableEditionView$$State`: MvpViewState<CollectableEditionView>(), CollectableEditionView {

    override fun setupToolbar() {
        val command = SetupToolbarCommand()
        // beforeApply runs before the attached-view check on purpose: under AddToEndSingleStrategy
        // the command is stored here, so a toolbar setup requested while no view is attached still
        // reaches the view once one attaches.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here, after the queue has already seen the command,
        // and afterApply is not reached.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly; replay through SetupToolbarCommand.apply serves
        // only views that attach later.
        views.forEach { it.setupToolbar() }

        viewCommands.afterApply(command)
    }

    /**
     * finishScreen uses SkipStrategy, so if no view is attached when it is called the command is
     * not kept and the screen is not finished on a later attach.
     */
    override fun finishScreen() {
        val command = FinishScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.finishScreen() }

        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        // Worked case: with no view attached, showProgress(true) then showProgress(false) leave
        // only the showProgress(false) command queued, because AddToEndSingleStrategy replaces the
        // earlier command of the same type, so a view attaching afterwards ends with progress
        // hidden.
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showProgress(show) }

        viewCommands.afterApply(command)
    }

    /**
     * message may be null and is passed on unchanged; it reaches only views attached at the moment
     * of the call.
     */
    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showErrorMessage(message) }

        viewCommands.afterApply(command)
    }

    override fun setSignatureState(checked: Boolean) {
        val command = SetSignatureStateCommand(checked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setSignatureState(checked) }

        viewCommands.afterApply(command)
    }

    override fun setStudio2dStated(checked: Boolean) {
        val command = SetStudio2dStatedCommand(checked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setStudio2dStated(checked) }

        viewCommands.afterApply(command)
    }

    /**
     * text has a default of null in the interface, so this override receives the value the caller
     * resolved, and null is forwarded as is.
     */
    override fun setStudio3dState(checked: Boolean, text: String?) {
        val command = SetStudio3dStateCommand(checked, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setStudio3dState(checked, text) }

        viewCommands.afterApply(command)
    }

    override fun setEstateState(checked: Boolean) {
        val command = SetEstateStateCommand(checked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setEstateState(checked) }

        viewCommands.afterApply(command)
    }

    override fun setFoundryState(checked: Boolean, text: String?) {
        val command = SetFoundryStateCommand(checked, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setFoundryState(checked, text) }

        viewCommands.afterApply(command)
    }

    override fun setPrinterState(checked: Boolean, text: String?) {
        val command = SetPrinterStateCommand(checked, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setPrinterState(checked, text) }

        viewCommands.afterApply(command)
    }

    override fun setPublisherState(checked: Boolean, text: String?) {
        val command = SetPublisherStateCommand(checked, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setPublisherState(checked, text) }

        viewCommands.afterApply(command)
    }

    override fun setInscriptionState(checked: Boolean, text: String?) {
        val command = SetInscriptionStateCommand(checked, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setInscriptionState(checked, text) }

        viewCommands.afterApply(command)
    }

    override fun showInitialFields(is2DCategory: Boolean) {
        val command = ShowInitialFieldsCommand(is2DCategory)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showInitialFields(is2DCategory) }

        viewCommands.afterApply(command)
    }

    override fun setSelectedProof(proof: EditionTypeEnum) {
        val command = SetSelectedProofCommand(proof)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setSelectedProof(proof) }

        viewCommands.afterApply(command)
    }

    /**
     * Both edition values are nullable strings and pass through without parsing or checks.
     */
    override fun setupEditionValues(editionNumber: String?, editionSize: String?) {
        val command = SetupEditionValuesCommand(editionNumber, editionSize)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.setupEditionValues(editionNumber, editionSize) }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag and the second is the strategy class the
     * queue uses for it; this strategy matches the AddToEndSingle annotation on the interface
     * method.
     */
    inner class SetupToolbarCommand : ViewCommand<CollectableEditionView>(
        "setupToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is what the queue calls when it replays the stored command to a view that attaches
         * later.
         */
        override fun apply(view: CollectableEditionView) {
            view.setupToolbar()
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so this command is not replayed to a view attaching
     * later.
     */
    inner class FinishScreenCommand : ViewCommand<CollectableEditionView>(
        "finishScreen",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.finishScreen()
        }
    }

    /**
     * show is kept as a field so a replayed command restores the same progress state.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<CollectableEditionView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.showProgress(show)
        }
    }

    inner class ShowErrorMessageCommand(val message: String?) : ViewCommand<CollectableEditionView>(
        "showErrorMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.showErrorMessage(message)
        }
    }

    inner class SetSignatureStateCommand(val checked: Boolean) : ViewCommand<CollectableEditionView>(
        "setSignatureState",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setSignatureState(checked)
        }
    }

    inner class SetStudio2dStatedCommand(val checked: Boolean) : ViewCommand<CollectableEditionView>(
        "setStudio2dStated",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setStudio2dStated(checked)
        }
    }

    /**
     * checked and text are stored together, so apply forwards the pair exactly as the presenter
     * passed it.
     */
    inner class SetStudio3dStateCommand(val checked: Boolean, val text: String?) : ViewCommand<CollectableEditionView>(
        "setStudio3dState",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setStudio3dState(checked, text)
        }
    }

    inner class SetEstateStateCommand(val checked: Boolean) : ViewCommand<CollectableEditionView>(
        "setEstateState",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setEstateState(checked)
        }
    }

    inner class SetFoundryStateCommand(val checked: Boolean, val text: String?) : ViewCommand<CollectableEditionView>(
        "setFoundryState",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setFoundryState(checked, text)
        }
    }

    inner class SetPrinterStateCommand(val checked: Boolean, val text: String?) : ViewCommand<CollectableEditionView>(
        "setPrinterState",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setPrinterState(checked, text)
        }
    }

    inner class SetPublisherStateCommand(val checked: Boolean, val text: String?) : ViewCommand<CollectableEditionView>(
        "setPublisherState",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setPublisherState(checked, text)
        }
    }

    inner class SetInscriptionStateCommand(val checked: Boolean, val text: String?) : ViewCommand<CollectableEditionView>(
        "setInscriptionState",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setInscriptionState(checked, text)
        }
    }

    inner class ShowInitialFieldsCommand(val is2DCategory: Boolean) : ViewCommand<CollectableEditionView>(
        "showInitialFields",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.showInitialFields(is2DCategory)
        }
    }

    inner class SetSelectedProofCommand(val proof: EditionTypeEnum) : ViewCommand<CollectableEditionView>(
        "setSelectedProof",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setSelectedProof(proof)
        }
    }

    /**
     * The two values are stored in constructor order, number then size, and apply passes them back
     * in that same order.
     */
    inner class SetupEditionValuesCommand(val editionNumber: String?, val editionSize: String?) : ViewCommand<CollectableEditionView>(
        "setupEditionValues",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CollectableEditionView) {
            view.setupEditionValues(editionNumber, editionSize)
        }
    }
}
