/*
 * Relays each CreateArtistView call to every attached view and keeps it as a command for replay.
 * Every method builds its command, passes it to viewCommands.beforeApply, stops if no view is
 * attached, calls every attached view, then runs afterApply. All seven commands use
 * AddToEndSingle, so the queue holds at most the latest call per tag. A view that attaches later,
 * such as after recreation, therefore receives the last toolbar, data, button, field, dialog and
 * date states.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.create_artist

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewArtist
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CreateArtistView$$State` : MvpViewState<CreateArtistView>(), CreateArtistView {

    inner class SetupToolbarCommand(val titleId: Int) :
        ViewCommand<CreateArtistView>(
            "setupToolbar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CreateArtistView) {
            view.setupToolbar(titleId)
        }
    }

    /**
     * The tag given to this command identifies it to its strategy, which replaces any older queued
     * setupToolbar.
     */
    override fun setupToolbar(titleId: Int) {
        val command = SetupToolbarCommand(titleId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupToolbar(titleId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the NewArtist reference it was given, so replay shows that object's fields as they are
     * when apply runs.
     */
    inner class SetupInitialDataCommand(val newArtist: NewArtist?) :
        ViewCommand<CreateArtistView>(
            "setupInitialData",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CreateArtistView) {
            view.setupInitialData(newArtist)
        }
    }

    override fun setupInitialData(newArtist: NewArtist?) {
        val command = SetupInitialDataCommand(newArtist)
        // Queued before the view check so that a call made while detached is still replayed on
        // attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; the command stays queued for the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.setupInitialData(newArtist)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableDoneButtonCommand(val enabled: Boolean) :
        ViewCommand<CreateArtistView>(
            "enableDoneButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CreateArtistView) {
            view.enableDoneButton(enabled)
        }
    }

    /**
     * Each presenter recheck lands here, and only the latest enabled value survives in the queue.
     */
    override fun enableDoneButton(enabled: Boolean) {
        val command = EnableDoneButtonCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableDoneButton(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class DisableDeathFieldCommand(val enabled: Boolean) :
        ViewCommand<CreateArtistView>(
            "disableDeathField",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CreateArtistView) {
            view.disableDeathField(enabled)
        }
    }

    override fun disableDeathField(enabled: Boolean) {
        val command = DisableDeathFieldCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.disableDeathField(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries either a year string or the text set by the living-now toggle; only the latest is
     * replayed.
     */
    inner class SetDeathDateCommand(val date: String) :
        ViewCommand<CreateArtistView>("setDeathDate", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateArtistView) {
            view.setDeathDate(date)
        }
    }

    override fun setDeathDate(date: String) {
        val command = SetDeathDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setDeathDate(date)
        }

        viewCommands.afterApply(command)
    }

    inner class SetBirthDateCommand(val date: String) :
        ViewCommand<CreateArtistView>("setBirthDate", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateArtistView) {
            view.setBirthDate(date)
        }
    }

    override fun setBirthDate(date: String) {
        val command = SetBirthDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBirthDate(date)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because the hide call (false, null) replaces the show call under the same tag, replay
     * reopens the dialog only if it was still open.
     */
    inner class ShowYearPickerDialogCommand(val show: Boolean, val year: Int?) :
        ViewCommand<CreateArtistView>(
            "showYearPickerDialog",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CreateArtistView) {
            view.showYearPickerDialog(show, year)
        }
    }

    override fun showYearPickerDialog(show: Boolean, year: Int?) {
        val command = ShowYearPickerDialogCommand(show, year)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showYearPickerDialog(show, year)
        }

        viewCommands.afterApply(command)
    }
}
