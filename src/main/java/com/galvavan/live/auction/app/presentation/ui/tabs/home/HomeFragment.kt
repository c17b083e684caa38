/*
 * Renders the home screen from calls made by HomePresenter and sends every tap back to it. The
 * auction, artist, artwork and news blocks each have a list, a progress bar and an error text, and
 * all but news also have an empty state. The presenter switches these parts one at a time or
 * together through the changeVisibilityOfBlockElements methods. Adapters are held as fields and
 * filled with the presenter's lists. Navigation goes three ways: MainActivity.openRequiredScreen
 * switches tabs, the activity tracer opens detail screens, and AppUtils.loadUrlTabs takes URLs.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.activity.MainActivity
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.TutorialItem
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.artwork.Artwork
import com.galvavan.live.auction.app.presentation.entity.auction.Auction
import com.galvavan.live.auction.app.presentation.entity.news.News
import com.galvavan.live.auction.app.presentation.presenter.home.HomePresenter
import com.galvavan.live.auction.app.presentation.presenter.home.HomeView
import com.galvavan.live.auction.app.presentation.ui.global.AppActivity
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.ArtistsAdapter
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.AuctionAdapter
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.NewsAdapter
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.TutorialAdapter
import com.galvavan.live.auction.app.util.Constants
import io.reactivex.rxjava3.disposables.CompositeDisposable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The home tab: auctions, followed artists and works, news, the tutorial and the My collection
 * block. Its links go to the other tabs and to the Java screens of the tab's ActivityTracer.
 */
class HomeFragment : BaseFragment(R.layout.fragment_home), HomeView {

    @InjectPresenter
    lateinit var presenter: HomePresenter

    @ProvidePresenter
    fun providePresenter(): HomePresenter = scope.getInstance(HomePresenter::class.java)

    /**
     * Created only in initAuction, because it needs the presenter's CompositeDisposable; until
     * then setAuctionsData is ignored.
     */
    private var auctionAdapter: AuctionAdapter? = null
    private val tutorialAdapter = TutorialAdapter()
    /**
     * The click lambdas read presenter when a row is tapped, not at construction, so these
     * adapters can be built as fields before the presenter is injected.
     */
    private val newsAdapter = NewsAdapter { presenter.onItemNewsClicked(it) }
    private val artistsAdapter = ArtistsAdapter(object : ArtistsAdapter.ArtistItemClickListener {
        override fun artistItemClicked(artistsItem: Artist) = presenter.artistItemClicked(artistsItem)
    })
    private val artworksAdapter = ArtworksAdapter()
    /**
     * Records whether onResume has run once for this fragment instance; it is never reset, not
     * even when the view is recreated.
     */
    private var resumed = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each list gets a LinearLayoutManager in the given direction; the auction list is set up
        // later, in initAuction.
        view.findViewById<RecyclerView>(R.id.rvHomeTutorial).setup(tutorialAdapter, RecyclerView.HORIZONTAL)
        view.findViewById<RecyclerView>(R.id.rvHomeArtists).setup(artistsAdapter, RecyclerView.HORIZONTAL)
        view.findViewById<RecyclerView>(R.id.rvHomeArtworks).setup(artworksAdapter, RecyclerView.HORIZONTAL)
        view.findViewById<RecyclerView>(R.id.rvHomeNews).setup(newsAdapter, RecyclerView.VERTICAL)
        // A pull runs refreshScreen, and the spinner stays until showSwipeToRefresh(false) is
        // called.
        view.findViewById<SwipeRefreshLayout>(R.id.srlHome).setOnRefreshListener { presenter.refreshScreen() }

        view.findViewById<View>(R.id.ivHomeSearch).setOnClickListener { presenter.searchClicked() }
        view.findViewById<View>(R.id.ivHomeTutorialClose).setOnClickListener { presenter.closeTutorialClicked() }
        view.findViewById<View>(R.id.btnHomeMyCollectionDetails).setOnClickListener { presenter.showDetailsMyCollectionClicked() }
        view.findViewById<View>(R.id.btnHomeMyCollectionUpload).setOnClickListener { presenter.uploadArtworkMyCollectionClicked() }
        view.findViewById<View>(R.id.btnHomeMyCollectionSignIn).setOnClickListener { presenter.signUpSignInToUploadArtworkClicked() }
        view.findViewById<View>(R.id.btnHomeDiscoverArtworks).setOnClickListener { presenter.discoverAvailableArtworksClicked() }
        view.findViewById<View>(R.id.tvHomeLiveArtMarket).setOnClickListener { presenter.seeLiveArtMarketClicked() }
        view.findViewById<View>(R.id.tvHomeAuctionsSeeAll).setOnClickListener { presenter.seeAllAuctionsClicked() }
        view.findViewById<View>(R.id.btnHomeAuctionsBrowse).setOnClickListener { presenter.auctionEmptyStateBrowseResultsClicked() }
        view.findViewById<View>(R.id.tvHomeArtistsSeeAll).setOnClickListener { presenter.seeAllArtistsClicked() }
        view.findViewById<View>(R.id.tvHomeArtworksSeeAll).setOnClickListener { presenter.seeAllArtworksClicked() }
        view.findViewById<View>(R.id.tvHomeNewsSeeAll).setOnClickListener { presenter.seeAllNewsClicked() }
    }

    /**
     * The first resume follows the first load; later ones, back from another screen or tab,
     * reload the blocks.
     */
    override fun onResume() {
        super.onResume()
        // The flag is set after the check, so the very first call never reaches the presenter.
        if (resumed) presenter.onResume()
        resumed = true
    }

    /**
     * Used for every list here; layouts are vertical or horizontal and never reversed.
     */
    private fun RecyclerView.setup(adapter: RecyclerView.Adapter<*>, orientation: Int) {
        layoutManager = LinearLayoutManager(context, orientation, false)
        this.adapter = adapter
    }

    /**
     * Uses view?, so calls that arrive after the view is destroyed do nothing, and an id missing
     * from the layout is also ignored. GONE frees the space of a hidden part.
     */
    private fun show(id: Int, show: Boolean) {
        view?.findViewById<View>(id)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A null text keeps what the TextView already shows and only changes visibility, e.g.
     * showText(id, false, null) just hides the view.
     */
    private fun showText(id: Int, show: Boolean, text: String?) {
        view?.findViewById<TextView>(id)?.let {
            if (text != null) it.text = text
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Assumes the host activity is an AppActivity; any other host makes the cast throw.
     */
    private val activityTracer get() = (activity as AppActivity).getActivityTracer()

    // The tab host holds the tab's ActivityGroup, which holds this activity.
    private val mainActivity get() = activity?.parent?.parent as? MainActivity

    override fun showErrorMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun initAuction(compositeDisposable: CompositeDisposable) {
        // Calling this again replaces the adapter and its data; requireView throws if the view has
        // not been created yet.
        auctionAdapter = AuctionAdapter({ presenter.onAuctionItemClicked(it) }, compositeDisposable)
        requireView().findViewById<RecyclerView>(R.id.rvHomeAuctions).setup(auctionAdapter!!, RecyclerView.VERTICAL)
    }

    override fun initTutorial(tutorial: List<TutorialItem>) = tutorialAdapter.setData(tutorial)

    override fun showTutorial(show: Boolean) = show(R.id.llHomeTutorial, show)

    override fun changeVisibilityOfCloseButtonTutorial(show: Boolean) = show(R.id.ivHomeTutorialClose, show)

    // Artists

    override fun showArtistsActiveState(show: Boolean) = show(R.id.rvHomeArtists, show)

    override fun showArtistsProgressBar(show: Boolean) = show(R.id.pbHomeArtists, show)

    override fun showArtistsErrorState(show: Boolean, errorText: String?) = showText(R.id.tvHomeArtistsError, show, errorText)

    /**
     * One call sets all four parts of the artists block, e.g. (false, true, false, false) shows
     * only the list.
     */
    override fun changeVisibilityOfBlockElementsArtists(emptyState: Boolean, artistsData: Boolean, errorState: Boolean, progressBar: Boolean) {
        show(R.id.tvHomeArtistsEmpty, emptyState)
        show(R.id.rvHomeArtists, artistsData)
        show(R.id.tvHomeArtistsError, errorState)
        show(R.id.pbHomeArtists, progressBar)
    }

    /**
     * textLogged is non-null, so every call replaces the empty text.
     */
    override fun showArtistsEmptyState(show: Boolean, textLogged: String) = showText(R.id.tvHomeArtistsEmpty, show, textLogged)

    override fun showArtistsContainer(show: Boolean) = show(R.id.llHomeArtists, show)

    override fun showArtistsInfo(list: ArrayList<Artist>) = artistsAdapter.setItemsList(list)

    /**
     * Opens the artist's results through the tracer, keyed by a numeric index and the name.
     */
    override fun showArtistDetailScreen(artistIndex: Int, artistName: String?) =
        activityTracer.showSearchResult(artistIndex, artistName)

    override fun showArtistsScreen() {
        // Does nothing when the chain of parent activities does not end at a MainActivity, because
        // mainActivity is then null.
        mainActivity?.openRequiredScreen(MainActivity.TAB_INDEX_FAVORITE)
    }

    override fun showSearchScreen() = activityTracer.showSearchResultScreen()

    // News

    override fun showNewsInfo(list: ArrayList<News>) = newsAdapter.setData(list)

    /**
     * Overload of showNewsInfo: a single news URL is passed to AppUtils.loadUrlTabs instead of
     * filling the list.
     */
    override fun showNewsInfo(url: String) = AppUtils.loadUrlTabs(requireContext(), url)

    override fun showNewsProgressBar(show: Boolean) = show(R.id.pbHomeNews, show)

    override fun showNewsScreenTab() {
        mainActivity?.openRequiredScreen(MainActivity.TAB_INDEX_NEWS)
    }

    override fun showNewsErrorState(show: Boolean, errorText: String?) = showText(R.id.tvHomeNewsError, show, errorText)

    override fun showNewsActiveState(show: Boolean) = show(R.id.rvHomeNews, show)

    /**
     * News has no empty state, so only the list, the error and the progress bar are switched.
     */
    override fun changeVisibilityOfBlockElementsNews(newsData: Boolean, errorState: Boolean, progressBar: Boolean) {
        show(R.id.rvHomeNews, newsData)
        show(R.id.tvHomeNewsError, errorState)
        show(R.id.pbHomeNews, progressBar)
    }

    // My collection

    override fun setMyCollectionBlock(isSignIn: Boolean) {
        // Exactly one of the two my collection layouts is visible at a time.
        show(R.id.llHomeMyCollectionSignedIn, isSignIn)
        show(R.id.llHomeMyCollectionSignedOut, !isSignIn)
    }

    override fun showMyCollectionScreen() {
        // Targets TAB_INDEX_FAVORITE, the same tab as showArtistsScreen and showArtworksScreen.
        mainActivity?.openRequiredScreen(MainActivity.TAB_INDEX_FAVORITE)
    }

    override fun showUploadArtworkScreen() {
        // Starts a new AppActivity and passes Constants.StartScreen.SELECT_IMAGE under
        // Constants.Extra.EXTRA_SCREEN.
        startActivity(Intent(requireContext(), AppActivity::class.java)
            .putExtra(Constants.Extra.EXTRA_SCREEN, Constants.StartScreen.SELECT_IMAGE))
    }

    override fun showLiveArtMarket(url: String) = AppUtils.loadUrlTabs(requireContext(), url)

    // Auctions

    override fun showAuctionActiveState(show: Boolean) = show(R.id.rvHomeAuctions, show)

    override fun setAuctionsData(auction: ArrayList<Auction>) {
        auctionAdapter?.setData(auction)
    }

    override fun showAuctionProgressBar(show: Boolean) = show(R.id.pbHomeAuctions, show)

    /**
     * Same four-flag pattern as the artists block: pass true only for the parts that should show.
     */
    override fun changeVisibilityOfBlockElementsAuction(emptyState: Boolean, auctionData: Boolean, errorState: Boolean, progressBar: Boolean) {
        show(R.id.llHomeAuctionsEmpty, emptyState)
        show(R.id.rvHomeAuctions, auctionData)
        show(R.id.tvHomeAuctionsError, errorState)
        show(R.id.pbHomeAuctions, progressBar)
    }

    /**
     * Toggles only the empty layout and leaves the other auction parts as they are.
     */
    override fun showAuctionEmptyState(show: Boolean) = show(R.id.llHomeAuctionsEmpty, show)

    override fun showAuctionsScreen() {
        mainActivity?.openRequiredScreen(MainActivity.TAB_INDEX_SEARCH)
    }

    /**
     * The auction id arrives as a string and must parse as an int: "305" opens lot list 305, while
     * a non-numeric id throws NumberFormatException.
     */
    override fun showAuctionLotList(auctionIndex: String) = activityTracer.showLotList(auctionIndex.toInt())

    override fun showAuctionErrorState(show: Boolean, errorText: String?) = showText(R.id.tvHomeAuctionsError, show, errorText)

    // Artworks

    override fun showArtworkActiveState(show: Boolean) = show(R.id.rvHomeArtworks, show)

    override fun showArtworkInfo(list: ArrayList<Artwork>) = artworksAdapter.setItems(list)

    override fun showArtworkProgressBar(show: Boolean) = show(R.id.pbHomeArtworks, show)

    override fun changeVisibilityOfBlockElementsArtwork(emptyState: Boolean, artworksData: Boolean, errorState: Boolean, progressBar: Boolean) {
        show(R.id.tvHomeArtworksEmpty, emptyState)
        show(R.id.rvHomeArtworks, artworksData)
        show(R.id.tvHomeArtworksError, errorState)
        show(R.id.pbHomeArtworks, progressBar)
    }

    override fun showArtworksEmptyState(show: Boolean, textLogged: String) = showText(R.id.tvHomeArtworksEmpty, show, textLogged)

    /**
     * Both numbers go unchanged to the tracer's lot detail screen.
     */
    override fun showArtworkDetailScreen(saleInfoIdx: Int, artworkItem: Int) = activityTracer.showLotDetail(saleInfoIdx, artworkItem)

    override fun showArtworkContainer(show: Boolean) = show(R.id.llHomeArtworks, show)

    override fun showArtworksErrorState(show: Boolean, errorText: String?) = showText(R.id.tvHomeArtworksError, show, errorText)

    override fun showArtworksScreen() {
        mainActivity?.openRequiredScreen(MainActivity.TAB_INDEX_FAVORITE)
    }

    override fun showSwipeToRefresh(show: Boolean) {
        // Sets the spinner directly, so true also shows it without a pull; the call is ignored
        // when there is no view.
        view?.findViewById<SwipeRefreshLayout>(R.id.srlHome)?.isRefreshing = show
    }

    /**
     * The followed works: picture, artist and title; a tap opens the lot.
     */
    private inner class ArtworksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<Artwork>()

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list do
         * not reach it; notifyDataSetChanged then redraws every row.
         */
        fun setItems(list: List<Artwork>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Rows keep no holder fields, and every view is looked up again on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_home_artwork, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val artwork = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvHomeArtworkArtist).text = artwork.artistName
            holder.itemView.findViewById<TextView>(R.id.tvHomeArtworkTitle).text = artwork.workTitle
            val image = holder.itemView.findViewById<ImageView>(R.id.ivHomeArtwork)
            // Starting a load into the same ImageView replaces any request still running for the
            // recycled row.
            Glide.with(image).load(artwork.imageUrl).into(image)
            // An inner class, so the row click can reach the fragment's presenter; the artwork is
            // captured when the row is bound.
            holder.itemView.setOnClickListener { presenter.artworkItemClicked(artwork) }
        }

        override fun getItemCount(): Int = items.size
    }
}

/**
 * Binds HomePresenter into the presenter field through providePresenter.
 */
class `HomeFragment$$PresentersBinder` : PresenterFieldBinder<HomeFragment, HomePresenter>(
    HomePresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
)
