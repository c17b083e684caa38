/*
 * Records and forwards every HomeView call made by the presenter. Each method wraps its arguments
 * in a command object and passes it to `viewCommands.beforeApply`, where the command's Moxy
 * strategy decides whether it stays in the queue. It then returns early if no view is attached, or
 * calls the same method on each attached view and finally `afterApply`. Commands with
 * AddToEndSingleStrategy stay queued, so a view that attaches or is recreated is replayed the
 * latest block visibility and data. SkipStrategy commands (navigation, error messages, the My
 * collection block) reach only the views attached at the moment of the call.
 */
package com.galvavan.live.auction.app.presentation.presenter.home

import com.galvavan.live.auction.app.presentation.entity.TutorialItem
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.artwork.Artwork
import com.galvavan.live.auction.app.presentation.entity.auction.Auction
import com.galvavan.live.auction.app.presentation.entity.news.News

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Holds the command queue and the set of attached views inherited from MvpViewState, and is itself
 * a HomeView, so the presenter calls it as if it were the screen.
 */
class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {

    /**
     * The error message uses SkipStrategy, so beforeApply leaves the queue as it was. With no view
     * attached the message is dropped, and a view attaching later does not see it. A null message
     * is passed on as is.
     */
    override fun showErrorMessage(message: String?) {
        val command = ShowErrorMessageCommand(message)
        // beforeApply has to run before the no-view check, because that is how queued commands
        // keep the screen state while no view is attached; moving it below the return would lose
        // every update made while detached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply as well as delivery; a command the strategy kept stays
        // queued and is replayed when the next view attaches.
        if (hasNotView()) {
            return
        }

        // `views` may hold more than one attached view; each receives the identical arguments.
        for (currentView in views) {
            currentView.showErrorMessage(message)
        }

        // afterApply runs only after delivery to all views, letting the strategy adjust the queue
        // once the command has been applied.
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps this exact CompositeDisposable instance, and replay hands that same
     * instance to any view that attaches later, rather than a new container.
     */
    override fun initAuction(compositeDisposable: CompositeDisposable) {
        val command = InitAuctionCommand(compositeDisposable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.initAuction(compositeDisposable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest tutorial list stays queued, because AddToEndSingle drops the earlier
     * InitTutorialCommand; the interface default gives an empty list when a caller omits the
     * argument through a HomeView reference.
     */
    override fun initTutorial(tutorial: List<TutorialItem>) {
        val command = InitTutorialCommand(tutorial)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.initTutorial(tutorial)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tutorial visibility and close-button visibility are separate commands, so each replays its
     * own last value: showTutorial(true) then showTutorial(false) leaves only false in the queue.
     */
    override fun showTutorial(show: Boolean) {
        val command = ShowTutorialCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showTutorial(show)
        }

        viewCommands.afterApply(command)
    }

    override fun changeVisibilityOfCloseButtonTutorial(show: Boolean) {
        val command = ChangeVisibilityOfCloseButtonTutorialCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.changeVisibilityOfCloseButtonTutorial(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The artists block state is spread over several independent commands (active state, progress
     * bar, error, empty, container, data), and each keeps only its latest call.
     */
    override fun showArtistsActiveState(show: Boolean) {
        val command = ShowArtistsActiveStateCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtistsActiveState(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because AddToEndSingle removes the old command and appends the new one, replay order follows
     * the order of the last calls: progress(true), error(true, "x"), progress(false) replays error
     * first, then progress(false).
     */
    override fun showArtistsProgressBar(show: Boolean) {
        val command = ShowArtistsProgressBarCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtistsProgressBar(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * errorText may be null and is stored and forwarded unchanged, also on replay.
     */
    override fun showArtistsErrorState(show: Boolean, errorText: String?) {
        val command = ShowArtistsErrorStateCommand(show, errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtistsErrorState(show, errorText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four flags travel in one command. With the interface defaults, a call naming only
     * artistsData = true queues (false, true, false, false), so replay restores exactly that
     * combination and hides the other three elements.
     */
    override fun changeVisibilityOfBlockElementsArtists(emptyState: Boolean, artistsData: Boolean, errorState: Boolean, progressBar: Boolean) {
        val command = ChangeVisibilityOfBlockElementsArtistsCommand(emptyState, artistsData, errorState, progressBar)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.changeVisibilityOfBlockElementsArtists(emptyState, artistsData, errorState, progressBar)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the error text, textLogged is non-null, so callers must always supply a string.
     */
    override fun showArtistsEmptyState(show: Boolean, textLogged: String) {
        val command = ShowArtistsEmptyStateCommand(show, textLogged)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtistsEmptyState(show, textLogged)
        }

        viewCommands.afterApply(command)
    }

    override fun showArtistsContainer(show: Boolean) {
        val command = ShowArtistsContainerCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtistsContainer(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores the list reference it was given, with no copy, so later changes to that
     * same ArrayList are what a reattached view receives on replay.
     */
    override fun showArtistsInfo(list: ArrayList<Artist>) {
        val command = ShowArtistsInfoCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtistsInfo(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation to the artist detail is Skip: index and name go only to current views, and a call
     * made while detached is lost.
     */
    override fun showArtistDetailScreen(artistIndex: Int, artistName: String?) {
        val command = ShowArtistDetailScreenCommand(artistIndex, artistName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtistDetailScreen(artistIndex, artistName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation to the artists list screen reaches current views only; nothing is queued.
     */
    override fun showArtistsScreen() {
        val command = ShowArtistsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtistsScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The search screen transition follows the same rule: delivered now or not at all.
     */
    override fun showSearchScreen() {
        val command = ShowSearchScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showSearchScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload replaces the news list and is queued; the url overload below is a separate
     * command.
     */
    override fun showNewsInfo(list: ArrayList<News>) {
        val command = ShowNewsInfoCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showNewsInfo(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opening a news item by url is Skip, so it never touches the queued news list command, even
     * though both commands carry the tag "showNewsInfo".
     */
    override fun showNewsInfo(url: String) {
        // The "1" suffix gives the url overload its own command class, distinct from
        // ShowNewsInfoCommand.
        val command = ShowNewsInfo1Command(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showNewsInfo(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The news progress bar keeps its latest value for replay, independently of the news flags
     * command.
     */
    override fun showNewsProgressBar(show: Boolean) {
        val command = ShowNewsProgressBarCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showNewsProgressBar(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Switching to the news tab is Skip and reaches only attached views.
     */
    override fun showNewsScreenTab() {
        val command = ShowNewsScreenTabCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showNewsScreenTab()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The news error state and its optional text are queued, so a recreated view shows the last
     * error.
     */
    override fun showNewsErrorState(show: Boolean, errorText: String?) {
        val command = ShowNewsErrorStateCommand(show, errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showNewsErrorState(show, errorText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The position of this method among the news methods has no effect; only call order shapes the
     * queue.
     */
    override fun showArtworksErrorState(show: Boolean, errorText: String?) {
        val command = ShowArtworksErrorStateCommand(show, errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtworksErrorState(show, errorText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The auction error state is queued like the other block errors, with errorText possibly null.
     */
    override fun showAuctionErrorState(show: Boolean, errorText: String?) {
        val command = ShowAuctionErrorStateCommand(show, errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showAuctionErrorState(show, errorText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The news block has three flags and no empty state; omitted flags default to false through
     * the interface.
     */
    override fun changeVisibilityOfBlockElementsNews(newsData: Boolean, errorState: Boolean, progressBar: Boolean) {
        val command = ChangeVisibilityOfBlockElementsNewsCommand(newsData, errorState, progressBar)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.changeVisibilityOfBlockElementsNews(newsData, errorState, progressBar)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The news block's active state is kept as its own command, apart from the flag set above.
     */
    override fun showNewsActiveState(show: Boolean) {
        val command = ShowNewsActiveStateCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showNewsActiveState(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The auction block's active state replays its last value to a new view.
     */
    override fun showAuctionActiveState(show: Boolean) {
        val command = ShowAuctionActiveStateCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showAuctionActiveState(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The auctions list reference is stored in the command, so replay gives a new view the same
     * list object.
     */
    override fun setAuctionsData(auction: ArrayList<Auction>) {
        val command = SetAuctionsDataCommand(auction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.setAuctionsData(auction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest auction progress-bar value survives in the queue.
     */
    override fun showAuctionProgressBar(show: Boolean) {
        val command = ShowAuctionProgressBarCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showAuctionProgressBar(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four auction flags are queued together as one state: for example (emptyState = true)
     * alone replays as (true, false, false, false).
     */
    override fun changeVisibilityOfBlockElementsAuction(emptyState: Boolean, auctionData: Boolean, errorState: Boolean, progressBar: Boolean) {
        val command = ChangeVisibilityOfBlockElementsAuctionCommand(emptyState, auctionData, errorState, progressBar)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.changeVisibilityOfBlockElementsAuction(emptyState, auctionData, errorState, progressBar)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The auction empty state carries no text, unlike the artists and artworks empty states.
     */
    override fun showAuctionEmptyState(show: Boolean) {
        val command = ShowAuctionEmptyStateCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showAuctionEmptyState(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The auctions list screen transition is Skip.
     */
    override fun showAuctionsScreen() {
        val command = ShowAuctionsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showAuctionsScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The artworks list is kept by reference for replay, like the other block data.
     */
    override fun showArtworkInfo(list: ArrayList<Artwork>) {
        val command = ShowArtworkInfoCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtworkInfo(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The artworks block's active state is queued and replayed on its own.
     */
    override fun showArtworkActiveState(show: Boolean) {
        val command = ShowArtworkActiveStateCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtworkActiveState(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A single call sets all four artwork element flags; each newer call replaces the queued one.
     */
    override fun changeVisibilityOfBlockElementsArtwork(emptyState: Boolean, artworksData: Boolean, errorState: Boolean, progressBar: Boolean) {
        val command = ChangeVisibilityOfBlockElementsArtworkCommand(emptyState, artworksData, errorState, progressBar)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.changeVisibilityOfBlockElementsArtwork(emptyState, artworksData, errorState, progressBar)
        }

        viewCommands.afterApply(command)
    }

    /**
     * textLogged is required and stored with the flag for replay.
     */
    override fun showArtworksEmptyState(show: Boolean, textLogged: String) {
        val command = ShowArtworksEmptyStateCommand(show, textLogged)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtworksEmptyState(show, textLogged)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Container visibility is tracked apart from the element flags, so both must be set to fully
     * describe the block.
     */
    override fun showArtworkContainer(show: Boolean) {
        val command = ShowArtworkContainerCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtworkContainer(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opening the artworks list is Skip.
     */
    override fun showArtworksScreen() {
        val command = ShowArtworksScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtworksScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both integers are delivered only to views attached now; a detached call is lost.
     */
    override fun showArtworkDetailScreen(saleInfoIdx: Int, artworkItem: Int) {
        val command = ShowArtworkDetailScreenCommand(saleInfoIdx, artworkItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtworkDetailScreen(saleInfoIdx, artworkItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest artwork progress-bar value is replayed to a view that attaches later.
     */
    override fun showArtworkProgressBar(show: Boolean) {
        val command = ShowArtworkProgressBarCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showArtworkProgressBar(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * auctionIndex is carried as a String and forwarded unchanged to current views only.
     */
    override fun showAuctionLotList(auctionIndex: String) {
        val command = ShowAuctionLotListCommand(auctionIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showAuctionLotList(auctionIndex)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Swipe-to-refresh is queued, so a view recreated after show(true) and before show(false)
     * starts with the refresh indicator on.
     */
    override fun showSwipeToRefresh(show: Boolean) {
        val command = ShowSwipeToRefreshCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showSwipeToRefresh(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Although this sets block content from the sign-in flag, it is Skip: a view that attaches
     * after the call does not receive isSignIn.
     */
    override fun setMyCollectionBlock(isSignIn: Boolean) {
        val command = SetMyCollectionBlockCommand(isSignIn)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.setMyCollectionBlock(isSignIn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The My collection screen transition is Skip and reaches only the views attached at the time
     * of the call.
     */
    override fun showMyCollectionScreen() {
        val command = ShowMyCollectionScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showMyCollectionScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Upload-artwork navigation follows the same Skip rule.
     */
    override fun showUploadArtworkScreen() {
        val command = ShowUploadArtworkScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showUploadArtworkScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun showLiveArtMarket(url: String) {
        // Like the other screen transitions, this is Skip: the url is not queued or passed again
        // to views that attach later.
        val command = ShowLiveArtMarketCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showLiveArtMarket(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag is the method name, and SkipStrategy keeps this command out of the queue; apply
     * calls the matching HomeView method with the stored arguments.
     */
    inner class ShowLiveArtMarketCommand(val url: String) :
        ViewCommand<HomeView>("showLiveArtMarket", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showLiveArtMarket(url)
        }
    }

    /**
     * Has no arguments, so apply only repeats the navigation call.
     */
    inner class ShowUploadArtworkScreenCommand :
        ViewCommand<HomeView>("showUploadArtworkScreen", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showUploadArtworkScreen()
        }
    }

    inner class ShowMyCollectionScreenCommand :
        ViewCommand<HomeView>("showMyCollectionScreen", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showMyCollectionScreen()
        }
    }

    /**
     * Stores isSignIn, but SkipStrategy leaves it out of the queue, so the flag is not restored on
     * reattach.
     */
    inner class SetMyCollectionBlockCommand(val isSignIn: Boolean) :
        ViewCommand<HomeView>("setMyCollectionBlock", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.setMyCollectionBlock(isSignIn)
        }
    }

    /**
     * AddToEndSingleStrategy keeps at most the newest of these in the queue for replay.
     */
    inner class ShowSwipeToRefreshCommand(val show: Boolean) :
        ViewCommand<HomeView>("showSwipeToRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showSwipeToRefresh(show)
        }
    }

    /**
     * Stores the auction identifier string for the lot-list navigation.
     */
    inner class ShowAuctionLotListCommand(val auctionIndex: String) :
        ViewCommand<HomeView>("showAuctionLotList", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showAuctionLotList(auctionIndex)
        }
    }

    /**
     * Replays the last artwork progress-bar value.
     */
    inner class ShowArtworkProgressBarCommand(val show: Boolean) :
        ViewCommand<HomeView>("showArtworkProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtworkProgressBar(show)
        }
    }

    /**
     * Stores both indices exactly as passed, with no range check.
     */
    inner class ShowArtworkDetailScreenCommand(val saleInfoIdx: Int, val artworkItem: Int) :
        ViewCommand<HomeView>("showArtworkDetailScreen", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtworkDetailScreen(saleInfoIdx, artworkItem)
        }
    }

    inner class ShowArtworksScreenCommand :
        ViewCommand<HomeView>("showArtworksScreen", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtworksScreen()
        }
    }

    /**
     * Container visibility command, queued under AddToEndSingleStrategy.
     */
    inner class ShowArtworkContainerCommand(val show: Boolean) :
        ViewCommand<HomeView>("showArtworkContainer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtworkContainer(show)
        }
    }

    /**
     * Keeps the empty-state flag together with its text, so both replay together.
     */
    inner class ShowArtworksEmptyStateCommand(val show: Boolean, val textLogged: String) :
        ViewCommand<HomeView>("showArtworksEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtworksEmptyState(show, textLogged)
        }
    }

    /**
     * Field order matches the HomeView parameter order, which apply relies on when calling
     * positionally.
     */
    inner class ChangeVisibilityOfBlockElementsArtworkCommand(val emptyState: Boolean, val artworksData: Boolean, val errorState: Boolean, val progressBar: Boolean) :
        ViewCommand<HomeView>("changeVisibilityOfBlockElementsArtwork", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.changeVisibilityOfBlockElementsArtwork(emptyState, artworksData, errorState, progressBar)
        }
    }

    inner class ShowArtworkActiveStateCommand(val show: Boolean) :
        ViewCommand<HomeView>("showArtworkActiveState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtworkActiveState(show)
        }
    }

    /**
     * Holds the same list reference given to showArtworkInfo.
     */
    inner class ShowArtworkInfoCommand(val list: ArrayList<Artwork>) :
        ViewCommand<HomeView>("showArtworkInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtworkInfo(list)
        }
    }

    inner class ShowAuctionsScreenCommand :
        ViewCommand<HomeView>("showAuctionsScreen", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showAuctionsScreen()
        }
    }

    /**
     * Replays the auction empty-state flag.
     */
    inner class ShowAuctionEmptyStateCommand(val show: Boolean) :
        ViewCommand<HomeView>("showAuctionEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showAuctionEmptyState(show)
        }
    }

    /**
     * AuctionData holds the auctionData argument and is passed second, in the position HomeView
     * expects.
     */
    inner class ChangeVisibilityOfBlockElementsAuctionCommand(val emptyState: Boolean, val AuctionData: Boolean, val errorState: Boolean, val progressBar: Boolean) :
        ViewCommand<HomeView>("changeVisibilityOfBlockElementsAuction", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.changeVisibilityOfBlockElementsAuction(emptyState, AuctionData, errorState, progressBar)
        }
    }

    inner class ShowAuctionProgressBarCommand(val show: Boolean) :
        ViewCommand<HomeView>("showAuctionProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showAuctionProgressBar(show)
        }
    }

    /**
     * Holds the auctions list reference for replay.
     */
    inner class SetAuctionsDataCommand(val auction: ArrayList<Auction>) :
        ViewCommand<HomeView>("setAuctionsData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.setAuctionsData(auction)
        }
    }

    /**
     * Replays the auction block's active state.
     */
    inner class ShowAuctionActiveStateCommand(val show: Boolean) :
        ViewCommand<HomeView>("showAuctionActiveState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showAuctionActiveState(show)
        }
    }

    inner class ShowNewsActiveStateCommand(val show: Boolean) :
        ViewCommand<HomeView>("showNewsActiveState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showNewsActiveState(show)
        }
    }

    /**
     * Three positional flags matching changeVisibilityOfBlockElementsNews.
     */
    inner class ChangeVisibilityOfBlockElementsNewsCommand(val newsData: Boolean, val errorState: Boolean, val progressBar: Boolean) :
        ViewCommand<HomeView>("changeVisibilityOfBlockElementsNews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.changeVisibilityOfBlockElementsNews(newsData, errorState, progressBar)
        }
    }

    /**
     * Keeps the nullable error text with the flag.
     */
    inner class ShowAuctionErrorStateCommand(val show: Boolean, val errorText: String?) :
        ViewCommand<HomeView>("showAuctionErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showAuctionErrorState(show, errorText)
        }
    }

    /**
     * Queued artworks error state, errorText possibly null.
     */
    inner class ShowArtworksErrorStateCommand(val show: Boolean, val errorText: String?) :
        ViewCommand<HomeView>("showArtworksErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtworksErrorState(show, errorText)
        }
    }

    /**
     * Queued news error state, errorText possibly null.
     */
    inner class ShowNewsErrorStateCommand(val show: Boolean, val errorText: String?) :
        ViewCommand<HomeView>("showNewsErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showNewsErrorState(show, errorText)
        }
    }

    /**
     * The news tab switch is Skip and is not queued.
     */
    inner class ShowNewsScreenTabCommand :
        ViewCommand<HomeView>("showNewsScreenTab", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showNewsScreenTab()
        }
    }

    /**
     * Replays the news progress-bar value.
     */
    inner class ShowNewsProgressBarCommand(val show: Boolean) :
        ViewCommand<HomeView>("showNewsProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showNewsProgressBar(show)
        }
    }

    /**
     * Shares the tag "showNewsInfo" with the list command, but apply calls the url overload.
     */
    inner class ShowNewsInfo1Command(val url: String) :
        ViewCommand<HomeView>("showNewsInfo", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showNewsInfo(url)
        }
    }

    /**
     * apply calls the list overload, so replay restores the news list, not a url navigation.
     */
    inner class ShowNewsInfoCommand(val list: ArrayList<News>) :
        ViewCommand<HomeView>("showNewsInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showNewsInfo(list)
        }
    }

    /**
     * The search navigation command carries no data.
     */
    inner class ShowSearchScreenCommand :
        ViewCommand<HomeView>("showSearchScreen", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showSearchScreen()
        }
    }

    /**
     * The artists screen navigation command carries no data.
     */
    inner class ShowArtistsScreenCommand :
        ViewCommand<HomeView>("showArtistsScreen", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtistsScreen()
        }
    }

    /**
     * artistName may be null and is forwarded as is.
     */
    inner class ShowArtistDetailScreenCommand(val artistIndex: Int, val artistName: String?) :
        ViewCommand<HomeView>("showArtistDetailScreen", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtistDetailScreen(artistIndex, artistName)
        }
    }

    /**
     * Holds the artists list reference for replay.
     */
    inner class ShowArtistsInfoCommand(val list: ArrayList<Artist>) :
        ViewCommand<HomeView>("showArtistsInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtistsInfo(list)
        }
    }

    /**
     * Replays the artists container visibility.
     */
    inner class ShowArtistsContainerCommand(val show: Boolean) :
        ViewCommand<HomeView>("showArtistsContainer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtistsContainer(show)
        }
    }

    /**
     * Keeps the empty-state flag and its text together.
     */
    inner class ShowArtistsEmptyStateCommand(val show: Boolean, val textLogged: String) :
        ViewCommand<HomeView>("showArtistsEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtistsEmptyState(show, textLogged)
        }
    }

    /**
     * Positional flags in HomeView order: emptyState, artistsData, errorState, progressBar.
     */
    inner class ChangeVisibilityOfBlockElementsArtistsCommand(val emptyState: Boolean, val artistsData: Boolean, val errorState: Boolean, val progressBar: Boolean) :
        ViewCommand<HomeView>("changeVisibilityOfBlockElementsArtists", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.changeVisibilityOfBlockElementsArtists(emptyState, artistsData, errorState, progressBar)
        }
    }

    /**
     * Replays the artists error state with its optional text.
     */
    inner class ShowArtistsErrorStateCommand(val show: Boolean, val errorText: String?) :
        ViewCommand<HomeView>("showArtistsErrorState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtistsErrorState(show, errorText)
        }
    }

    /**
     * Replays the artists progress-bar value.
     */
    inner class ShowArtistsProgressBarCommand(val show: Boolean) :
        ViewCommand<HomeView>("showArtistsProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtistsProgressBar(show)
        }
    }

    /**
     * Replays the artists block's active state.
     */
    inner class ShowArtistsActiveStateCommand(val show: Boolean) :
        ViewCommand<HomeView>("showArtistsActiveState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showArtistsActiveState(show)
        }
    }

    /**
     * Replays the tutorial close-button visibility.
     */
    inner class ChangeVisibilityOfCloseButtonTutorialCommand(val show: Boolean) :
        ViewCommand<HomeView>("changeVisibilityOfCloseButtonTutorial", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.changeVisibilityOfCloseButtonTutorial(show)
        }
    }

    /**
     * Replays the tutorial visibility.
     */
    inner class ShowTutorialCommand(val show: Boolean) :
        ViewCommand<HomeView>("showTutorial", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showTutorial(show)
        }
    }

    /**
     * Holds the tutorial list given to initTutorial; replay passes that same list again.
     */
    inner class InitTutorialCommand(val tutorial: List<TutorialItem>) :
        ViewCommand<HomeView>("initTutorial", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.initTutorial(tutorial)
        }
    }

    /**
     * Replay passes this same CompositeDisposable to each newly attached view.
     */
    inner class InitAuctionCommand(val compositeDisposable: CompositeDisposable) :
        ViewCommand<HomeView>("initAuction", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.initAuction(compositeDisposable)
        }
    }

    /**
     * SkipStrategy: an error message is shown once to the views attached at the time of the call
     * and is not replayed.
     */
    inner class ShowErrorMessageCommand(val message: String?) :
        ViewCommand<HomeView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showErrorMessage(message)
        }
    }
}
