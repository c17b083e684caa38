/*
 * Queues and forwards the artist picker's view calls. Each method wraps its arguments in a command
 * and records it, returns early when no view is attached, and otherwise calls each view and
 * finishes the command. Every command except the error message uses AddToEndSingleStrategy, so a
 * re-attached view gets the newest toolbar, list, empty state, progress and done-button state.
 * Errors use SkipStrategy and reach only the views present at call time.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_artist

import com.galvavan.live.auction.app.presentation.entity.artist.Artist

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `SelectArtistView$$State` : MvpViewState<SelectArtistView>(), SelectArtistView {
    override fun setupToolbar(titleId: Int) {
        val command = SetupToolbarCommand(titleId)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        views.forEach { it.setupToolbar(titleId) }
        viewCommands.afterApply(command)
    }

    override fun initArtistList() {
        val command = InitArtistListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        views.forEach { it.initArtistList() }
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        views.forEach { it.showErrorMessage(message) }
        viewCommands.afterApply(command)
    }

    override fun showEmptyState(show: Boolean, query: String) {
        val command = ShowEmptyStateCommand(show, query)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        views.forEach { it.showEmptyState(show, query) }
        viewCommands.afterApply(command)
    }

    override fun setupArtistsToList(list: List<Artist>?) {
        // SetupArtistsToListCommand stores the list it is given without copying, so a replay hands
        // over that same list object.
        val command = SetupArtistsToListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        views.forEach { it.setupArtistsToList(list) }
        viewCommands.afterApply(command)
    }

    override fun enableDoneButton(enabled: Boolean) {
        val command = EnableDoneButtonCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        views.forEach { it.enableDoneButton(enabled) }
        viewCommands.afterApply(command)
    }

    /**
     * Because only the last progress command is kept, a true followed by false while detached
     * replays as false alone.
     */
    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        views.forEach { it.showProgressBar(show) }
        viewCommands.afterApply(command)
    }

    inner class SetupToolbarCommand(val titleId: Int) : ViewCommand<SelectArtistView>(
        "setupToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectArtistView) {
            view.setupToolbar(titleId)
        }
    }

    /**
     * With SkipStrategy, an error raised while detached is dropped rather than shown late.
     */
    inner class ShowErrorMessageCommand(val message: String?) : ViewCommand<SelectArtistView>(
        "showErrorMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SelectArtistView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * The query is stored with the flag, so a replay shows the empty state for the search that
     * produced it.
     */
    inner class ShowEmptyStateCommand(
        val show: Boolean,
        val query: String
    ) : ViewCommand<SelectArtistView>(
        "showEmptyState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectArtistView) {
            view.showEmptyState(show, query)
        }
    }

    /**
     * Takes no arguments; the stored command only makes a re-attached view set up its list again.
     */
    inner class InitArtistListCommand : ViewCommand<SelectArtistView>(
        "initArtistList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectArtistView) {
            view.initArtistList()
        }
    }

    inner class SetupArtistsToListCommand(
        val list: List<Artist>?
    ) : ViewCommand<SelectArtistView>(
        "setupArtistsToList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectArtistView) {
            view.setupArtistsToList(list)
        }
    }

    /**
     * Holds the last enabled flag; the presenter also resends it on every attach.
     */
    inner class EnableDoneButtonCommand(
        val enabled: Boolean
    ) : ViewCommand<SelectArtistView>(
        "enableDoneButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectArtistView) {
            view.enableDoneButton(enabled)
        }
    }

    inner class ShowProgressBarCommand(
        val show: Boolean
    ) : ViewCommand<SelectArtistView>(
        "showProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectArtistView) {
            view.showProgressBar(show)
        }
    }
}
