package com.galvavan.live.auction.app.presentation.presenter.home

import com.galvavan.live.auction.app.presentation.entity.TutorialItem
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.artwork.Artwork
import com.galvavan.live.auction.app.presentation.entity.auction.Auction
import com.galvavan.live.auction.app.presentation.entity.news.News

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.ArrayList

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * Main Page view
 */
@AddToEndSingle
interface HomeView : MvpView {

    // common commands
    @Skip
    fun showErrorMessage(message: String?)

    // Auction and tutorial
    fun initAuction(compositeDisposable: CompositeDisposable)
    /**
     * An empty list is the default when no tutorial items are passed. Overrides in the State class
     * inherit this default, because Kotlin does not let an override redeclare it.
     */
    fun initTutorial(tutorial: List<TutorialItem> = emptyList<TutorialItem>())

    // Tutorial
    fun showTutorial(show: Boolean) // changing visibility of tutorial on the main page
    fun changeVisibilityOfCloseButtonTutorial(show: Boolean) // changing visibility of close button tutorial

    // Artists
    fun showArtistsActiveState(show: Boolean) // changing visibility of Artists Block
    fun showArtistsProgressBar(show: Boolean)
    fun showArtistsErrorState(
        show: Boolean,
        errorText: String? = null
    ) // Error State of the Artists Block

    /**
     * All four flags default to false, so a caller names only the elements to show. Under the
     * interface-wide AddToEndSingle strategy only the latest call is kept for replay, so each call
     * must carry the full combination for the block.
     */
    fun changeVisibilityOfBlockElementsArtists(
        emptyState: Boolean = false,
        artistsData: Boolean = false,
        errorState: Boolean = false,
        progressBar: Boolean = false
    )

    fun showArtistsEmptyState(show: Boolean, textLogged: String) // if Artists list is empty
    fun showArtistsContainer(show: Boolean)
    fun showArtistsInfo(list: ArrayList<Artist>) // substitution of Artist Object
    /**
     * Navigation calls are Skip: they reach only a view attached at the moment of the call and are
     * never replayed when a view attaches later.
     */
    @Skip
    fun showArtistDetailScreen(artistIndex: Int, artistName: String?) // transition to Artist Detail page
    @Skip
    fun showArtistsScreen() // transition to Artists list page

    @Skip
    fun showSearchScreen() // go to the search page

    // News
    fun showNewsInfo(list: ArrayList<News>) // replacing News list
    /**
     * This overload takes a url and is Skip, while the list overload above uses the interface
     * default and is replayed.
     */
    @Skip
    fun showNewsInfo(url: String) // go to News Detail Page by its url
    fun showNewsProgressBar(show: Boolean)
    @Skip
    fun showNewsScreenTab()
    fun showNewsErrorState(show: Boolean, errorText: String? = null)
    fun showNewsActiveState(show: Boolean)
    fun changeVisibilityOfBlockElementsNews(
        newsData: Boolean = false,
        errorState: Boolean = false,
        progressBar: Boolean = false
    )

    // My collection
    @Skip
    fun setMyCollectionBlock(isSignIn: Boolean)

    @Skip
    fun showMyCollectionScreen()

    // Upload artwork
    @Skip
    fun showUploadArtworkScreen()

    // Live art market
    @Skip
    fun showLiveArtMarket(url: String)

    // Auction
    fun showAuctionActiveState(show: Boolean)
    fun setAuctionsData(auction: ArrayList<Auction>)
    fun showAuctionProgressBar(show: Boolean)
    fun changeVisibilityOfBlockElementsAuction(
        emptyState: Boolean = false,
        auctionData: Boolean = false,
        errorState: Boolean = false,
        progressBar: Boolean = false
    )

    fun showAuctionEmptyState(show: Boolean) // if Auction Block is empty
    @Skip
    fun showAuctionsScreen()
    @Skip
    fun showAuctionLotList(auctionIndex: String) // Lot list of Auction Block
    fun showAuctionErrorState(show: Boolean, errorText: String? = null)


    // Artworks
    fun showArtworkActiveState(show: Boolean) // changing visibility of the Artwork block
    fun showArtworkInfo(list: ArrayList<Artwork>) // replacing Artworks object
    fun showArtworkProgressBar(show: Boolean)
    fun changeVisibilityOfBlockElementsArtwork(
        emptyState: Boolean = false,
        artworksData: Boolean = false,
        errorState: Boolean = false,
        progressBar: Boolean = false
    )

    fun showArtworksEmptyState(show: Boolean, textLogged: String)
    @Skip
    fun showArtworkDetailScreen(saleInfoIdx: Int, artworkItem: Int) // Artworks detail page by sale info index & artwork item
    fun showArtworkContainer(show: Boolean)
    fun showArtworksErrorState(show: Boolean, errorText: String? = null)
    @Skip
    fun showArtworksScreen()


    // Swipe to refresh
    fun showSwipeToRefresh(show: Boolean)
}
