/*
 * Records and forwards the calls made on the acquired-details screen. Each override wraps its
 * arguments in a command and hands it to the Moxy command queue. It then calls every attached view
 * directly and lets the command's strategy settle the queue. Commands built on
 * AddToEndSingleStrategy stay queued and are replayed to a view that attaches later. SkipStrategy
 * commands never enter the queue, so they reach only views attached at the time of the call. The
 * strategy of each command must match the annotation on the same method in
 * CollectableAcquiredView.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.acquired

import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAcquired

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Every override keeps the same order. beforeApply runs before the attached-view check, so an
 * AddToEndSingle command is stored even when no view is attached. In that case the early return
 * also skips afterApply.
 */
class `CollectableAcquiredView$$State` : MvpViewState<CollectableAcquiredView>(), CollectableAcquiredView {

    /**
     * Under AddToEndSingle, a view that attaches later still gets its toolbar set up once, and
     * repeated calls leave only one stored command.
     */
    override fun setupToolbar() {
        val command = SetupToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setupToolbar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag stays queued. For example, calling with true and then false leaves just
     * the false command, so a reattached view does not replay a progress indicator that was
     * already hidden.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a Skip command. If no view is attached the call is dropped and never replayed, so
     * only views present at the call are finished.
     */
    override fun finishScreen() {
        val command = FinishScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.finishScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command and hideRequiredFieldsError are separate commands that can sit side by side in
     * the queue, so whichever was called last is replayed last and decides the restored state. For
     * example, show, hide, show leaves the queue as [hide, show], and a reattached view ends with
     * the error shown.
     */
    override fun showRequiredFieldsError(title: String, text: String) {
        val command = ShowRequiredFieldsErrorCommand(title, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showRequiredFieldsError(title, text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pairs with showRequiredFieldsError as described above. Calling hide after show leaves [show,
     * hide], so on replay the error is shown and then hidden again.
     */
    override fun hideRequiredFieldsError() {
        val command = HideRequiredFieldsErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.hideRequiredFieldsError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message goes only to views attached now and is never stored, so a reattached view does
     * not see it a second time.
     */
    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is Skip as well, so the NewAcquired data is not kept. A view attached after this call
     * gets no initial values from the queue.
     */
    override fun setupInitialData(acquired: NewAcquired) {
        val command = SetupInitialDataCommand(acquired)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setupInitialData(acquired)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Dialog requests are not stored. If no view is attached when this runs, the date dialog is
     * never opened.
     */
    override fun showDatePickedDialog(date: String) {
        val command = ShowDatePickedDialogCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showDatePickedDialog(date)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the date dialog, the type dialog request is lost rather than replayed when no view is
     * attached.
     */
    override fun showTypeDialog(type: AcquiredTypeEnum) {
        val command = ShowTypeDialogCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showTypeDialog(type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The date string is passed to the views exactly as given; no parsing or checking happens
     * here.
     */
    override fun setupNewDate(date: String) {
        val command = SetupNewDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setupNewDate(date)
        }
        viewCommands.afterApply(command)
    }

    override fun setupNewType(type: AcquiredTypeEnum) {
        val command = SetupNewTypeCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setupNewType(type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The five show*Fields methods each carry one string and all use Skip. Which field group a
     * reattached view shows is therefore not restored from this queue.
     */
    override fun showAuctionFields(auctionName: String) {
        val command = ShowAuctionFieldsCommand(auctionName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAuctionFields(auctionName)
        }
        viewCommands.afterApply(command)
    }

    override fun showArtistStudioFields(artistStudio: String) {
        val command = ShowArtistStudioFieldsCommand(artistStudio)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showArtistStudioFields(artistStudio)
        }
        viewCommands.afterApply(command)
    }

    override fun showPrivateSaleFields(privateSale: String) {
        val command = ShowPrivateSaleFieldsCommand(privateSale)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showPrivateSaleFields(privateSale)
        }
        viewCommands.afterApply(command)
    }

    override fun showOtherFields(other: String) {
        val command = ShowOtherFieldsCommand(other)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showOtherFields(other)
        }
        viewCommands.afterApply(command)
    }

    override fun showDealerFields(dealer: String) {
        val command = ShowDealerFieldsCommand(dealer)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showDealerFields(dealer)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The enabled flag is not stored, so a view that attaches later keeps whatever save-button
     * state it sets up itself.
     */
    override fun enableSaveButton(enabled: Boolean) {
        val command = EnableSaveButtonCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.enableSaveButton(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments in fields, and apply repeats the original view call with
     * them. The tag string names the method, and the strategy class decides whether the queue
     * keeps the command.
     */
    inner class EnableSaveButtonCommand internal constructor(val enabled: Boolean) :
        ViewCommand<CollectableAcquiredView>("enableSaveButton", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.enableSaveButton(enabled)
        }
    }

    /**
     * These Skip commands are never stored by the queue, so their apply is not reached through
     * replay.
     */
    inner class ShowDealerFieldsCommand internal constructor(val dealer: String) :
        ViewCommand<CollectableAcquiredView>("showDealerFields", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showDealerFields(dealer)
        }
    }

    inner class ShowOtherFieldsCommand internal constructor(val other: String) :
        ViewCommand<CollectableAcquiredView>("showOtherFields", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showOtherFields(other)
        }
    }

    inner class ShowPrivateSaleFieldsCommand internal constructor(val privateSale: String) :
        ViewCommand<CollectableAcquiredView>("showPrivateSaleFields", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showPrivateSaleFields(privateSale)
        }
    }

    inner class ShowArtistStudioFieldsCommand internal constructor(val artistStudio: String) :
        ViewCommand<CollectableAcquiredView>("showArtistStudioFields", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showArtistStudioFields(artistStudio)
        }
    }

    inner class ShowAuctionFieldsCommand internal constructor(val auctionName: String) :
        ViewCommand<CollectableAcquiredView>("showAuctionFields", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showAuctionFields(auctionName)
        }
    }

    inner class SetupNewTypeCommand internal constructor(val type: AcquiredTypeEnum) :
        ViewCommand<CollectableAcquiredView>("setupNewType", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.setupNewType(type)
        }
    }

    inner class SetupNewDateCommand internal constructor(val date: String) :
        ViewCommand<CollectableAcquiredView>("setupNewDate", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.setupNewDate(date)
        }
    }

    inner class ShowTypeDialogCommand internal constructor(val type: AcquiredTypeEnum) :
        ViewCommand<CollectableAcquiredView>("showTypeDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showTypeDialog(type)
        }
    }

    inner class ShowDatePickedDialogCommand internal constructor(val date: String) :
        ViewCommand<CollectableAcquiredView>("showDatePickedDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showDatePickedDialog(date)
        }
    }

    inner class SetupInitialDataCommand internal constructor(val acquired: NewAcquired) :
        ViewCommand<CollectableAcquiredView>("setupInitialData", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.setupInitialData(acquired)
        }
    }

    inner class ShowErrorMessageCommand internal constructor(val message: String) :
        ViewCommand<CollectableAcquiredView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * This command takes no arguments. Under AddToEndSingle it replaces an earlier hide command of
     * the same kind and is replayed to views that attach later.
     */
    inner class HideRequiredFieldsErrorCommand internal constructor() :
        ViewCommand<CollectableAcquiredView>("hideRequiredFieldsError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.hideRequiredFieldsError()
        }
    }

    /**
     * The stored command keeps both title and text, so a replay shows the same wording as the
     * original call.
     */
    inner class ShowRequiredFieldsErrorCommand internal constructor(val title: String, val text: String) :
        ViewCommand<CollectableAcquiredView>("showRequiredFieldsError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showRequiredFieldsError(title, text)
        }
    }

    /**
     * This is a Skip command, so it is never held for replay, unlike the AddToEndSingle commands
     * below.
     */
    inner class FinishScreenCommand internal constructor() :
        ViewCommand<CollectableAcquiredView>("finishScreen", SkipStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.finishScreen()
        }
    }

    /**
     * The boolean stored here is the only progress state a reattached view receives.
     */
    inner class ShowProgressCommand internal constructor(val show: Boolean) :
        ViewCommand<CollectableAcquiredView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.showProgress(show)
        }
    }

    /**
     * Replayed on every attach, so each newly attached view gets its toolbar configured.
     */
    inner class SetupToolbarCommand internal constructor() :
        ViewCommand<CollectableAcquiredView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableAcquiredView) {
            view.setupToolbar()
        }
    }
}
