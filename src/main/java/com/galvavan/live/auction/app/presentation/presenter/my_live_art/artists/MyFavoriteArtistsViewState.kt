/*
 * Implements MyFavoriteArtistsView as the Moxy view state that the presenter calls in place of the
 * real view. Each method wraps its arguments in a command and lets the command queue apply that
 * command's strategy. It then forwards the call to every attached view and signals afterApply. The
 * inner command classes hold the arguments, so stored commands can be replayed through apply when
 * a view attaches later. The tag string in each command matches its method name.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artists

import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `MyFavoriteArtistsView$$State` : MvpViewState<MyFavoriteArtistsView>(), MyFavoriteArtistsView {

    override fun initArtistsAdapter() {
        val command = InitArtistsAdapterCommand()
        // beforeApply runs before the view check, so AddToEndSingle commands are queued for replay
        // even while no view is attached.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here, and afterApply is not called.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initArtistsAdapter()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        // Only the latest spinner state is kept, so a view re-attached after the request finished
        // replays false.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showEmptyState(show: Boolean, message: String?) {
        val command = ShowEmptyStateCommand(show, message)
        // Each new call replaces the stored command, so a re-attached view gets only the latest
        // flag and message. For example, after a reload that found artists it gets false with a
        // null message.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyState(show, message)
        }
        viewCommands.afterApply(command)
    }

    override fun showArtistsList(artists: ArrayList<Artist>) {
        // The stored command keeps a reference to the same list object passed in, and a replay
        // shows that object.
        val command = ShowArtistsListCommand(artists)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showArtistsList(artists)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        // An error raised while the screen is detached is dropped, since this command uses
        // SkipStrategy.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showDeleteArtistDialog(artistsItem: Artist) {
        val command = ShowDeleteArtistDialogCommand(artistsItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeleteArtistDialog(artistsItem)
        }
        viewCommands.afterApply(command)
    }

    override fun showArtistInfoScreen(artistId: String, artistName: String) {
        // Navigation uses Skip, so it runs once on the current views and is not repeated when a
        // view re-attaches.
        val command = ShowArtistInfoScreenCommand(artistId, artistName)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showArtistInfoScreen(artistId, artistName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply is what replay calls on a newly attached view. The strategy class given here decides
     * in beforeApply whether the command is stored at all.
     */
    inner class ShowArtistInfoScreenCommand(val artistId: String, val artistName : String) : ViewCommand<MyFavoriteArtistsView>("showArtistInfoScreen", SkipStrategy::class.java) {
        override fun apply(view: MyFavoriteArtistsView) {
            view.showArtistInfoScreen(artistId, artistName)
        }
    }

    inner class ShowDeleteArtistDialogCommand(val artistsItem: Artist) : ViewCommand<MyFavoriteArtistsView>("showDeleteArtistDialog", SkipStrategy::class.java) {
        override fun apply(view: MyFavoriteArtistsView) {
            view.showDeleteArtistDialog(artistsItem)
        }
    }

    inner class ShowErrorMessageCommand(val message : String?) : ViewCommand<MyFavoriteArtistsView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: MyFavoriteArtistsView) {
            view.showErrorMessage(message)
        }
    }

    inner class ShowArtistsListCommand(val artists : ArrayList<Artist>) : ViewCommand<MyFavoriteArtistsView>("showArtistsList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyFavoriteArtistsView) {
            view.showArtistsList(artists)
        }
    }

    /**
     * Carries both the flag and the optional message, so a hidden state replays with null text.
     */
    inner class ShowEmptyStateCommand(val show : Boolean, val message : String?) : ViewCommand<MyFavoriteArtistsView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyFavoriteArtistsView) {
            view.showEmptyState(show, message)
        }
    }

    inner class ShowProgressBarCommand(val show : Boolean) : ViewCommand<MyFavoriteArtistsView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyFavoriteArtistsView) {
            view.showProgressBar(show)
        }
    }

    /**
     * Has no arguments; AddToEndSingle keeps at most one of these in the queue however often
     * initArtistsAdapter is called.
     */
    inner class InitArtistsAdapterCommand : ViewCommand<MyFavoriteArtistsView>("initArtistsAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyFavoriteArtistsView) {
            view.initArtistsAdapter()
        }
    }
}
