/*
 * Records each CollectableSpecificationView call as a command and forwards it to every attached
 * view, so Moxy can replay the kept commands to views that attach later. Every method follows the
 * same order: build the command, hand it to viewCommands.beforeApply, return if no view is
 * attached, call each view, then call viewCommands.afterApply. The strategy class named in each
 * command decides whether it is kept: AddToEndSingleStrategy for display and progress,
 * SkipStrategy for errors.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CollectableSpecificationView$$State` : MvpViewState<CollectableSpecificationView>(), CollectableSpecificationView {

    override fun setupToolbar() {
        val command = SetupToolbarCommand()
        // beforeApply comes before the no-view check, so the command is queued under its strategy
        // even while nothing is attached and can be replayed on attach.
        viewCommands.beforeApply(command)

        // With no view the method returns early and afterApply is skipped.
        if (hasNotView()) return

        // More than one view can be attached, and each receives the call in turn.
        views.forEach {
            it.setupToolbar()
        }

        // afterApply gives the strategy its post-delivery step; it is reached only when a view was
        // attached.
        viewCommands.afterApply(command)
    }

    override fun showMaterialData(message: String) {
        val command = ShowMaterialDataCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMaterialData(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignatureData(message: String, isUnknown: Boolean) {
        // The command captures both the text and the unknown flag, so a replay restores them
        // together.
        val command = ShowSignatureDataCommand(message, isUnknown)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSignatureData(message, isUnknown)
        }

        viewCommands.afterApply(command)
    }

    override fun showConditionData(message: String) {
        val command = ShowConditionDataCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showConditionData(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showDamageData(message: String) {
        val command = ShowDamageDataCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDamageData(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        // With AddToEndSingleStrategy only the latest progress command is kept. After true and
        // then false, a newly attached view receives only false.
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String?) {
        // SkipStrategy keeps no copy, so when no view is attached the error message is dropped
        // rather than shown later.
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class are given to ViewCommand. AddToEndSingleStrategy keeps
     * only the newest command of this class in the queue.
     */
    inner class SetupToolbarCommand :
            ViewCommand<CollectableSpecificationView>(
                    "setupToolbar",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: CollectableSpecificationView) {
            view.setupToolbar()
        }
    }

    /**
     * The message is stored in the command so that apply repeats the exact call on replay.
     */
    inner class ShowMaterialDataCommand(val message: String) :
            ViewCommand<CollectableSpecificationView>(
                    "showMaterialData",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: CollectableSpecificationView) {
            view.showMaterialData(message)
        }
    }

    inner class ShowSignatureDataCommand(val message: String, val isUnknown: Boolean) :
            ViewCommand<CollectableSpecificationView>(
                    "showSignatureData",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: CollectableSpecificationView) {
            view.showSignatureData(message, isUnknown)
        }
    }

    inner class ShowConditionDataCommand(val message: String) :
            ViewCommand<CollectableSpecificationView>(
                    "showConditionData",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: CollectableSpecificationView) {
            view.showConditionData(message)
        }
    }

    inner class ShowDamageDataCommand(val message: String) :
            ViewCommand<CollectableSpecificationView>(
                    "showDamageData",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: CollectableSpecificationView) {
            view.showDamageData(message)
        }
    }

    inner class ShowProgressCommand(val show: Boolean) :
            ViewCommand<CollectableSpecificationView>(
                    "showProgress",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: CollectableSpecificationView) {
            view.showProgress(show)
        }
    }

    inner class ShowErrorMessageCommand(val message: String?) :
            ViewCommand<CollectableSpecificationView>(
                    "showErrorMessage",
                    SkipStrategy::class.java
            ) {
        override fun apply(view: CollectableSpecificationView) {
            view.showErrorMessage(message)
        }
    }
}
