/*
 * Renders the collection page and turns its taps into presenter calls, while the MyCollectionView
 * overrides let the presenter drive it. onViewCreated wires refresh, the period filter, the index
 * picker, add and sign-in to the presenter, and the presenter then calls back to fill the chart,
 * totals, list and empty state. initMyArtworkCollectionList must run before setDataToArtworkList,
 * which otherwise has no adapter to fill. Every screen change starts AppActivity with the target
 * named in an extra. View lookups go through requireView, so the view methods work only while the
 * fragment's view exists.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.my_collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.chart.EstimatePeriodFilterType
import com.galvavan.live.auction.app.presentation.entity.chart.MyCollectionChartData
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection.MyCollectionPresenter
import com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection.MyCollectionView
import com.galvavan.live.auction.app.presentation.ui.global.AppActivity
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.MyCollectionAdapter
import com.galvavan.live.auction.app.presentation.ui.global.view.radiogroup.OnRadioButtonListener
import com.galvavan.live.auction.app.presentation.ui.global.view.radiogroup.WithoutCheckmarkRadioGroup
import com.galvavan.live.auction.app.util.Constants
import com.highsoft.highcharts.core.HIChartView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The My collection page: the value of the collection over time (optionally against an index),
 * its totals, and the list of collectables. Adding, opening a collectable, choosing an index and
 * signing in each open their own screen.
 */
class MyCollectionFragment : BaseFragment(R.layout.fragment_my_collection), MyCollectionView {

    @InjectPresenter
    lateinit var presenter: MyCollectionPresenter

    /**
     * Moxy calls this to build the presenter, which is resolved from the fragment's scope instead
     * of being constructed here.
     */
    @ProvidePresenter
    fun providePresenter(): MyCollectionPresenter = scope.getInstance(MyCollectionPresenter::class.java)

    /**
     * Turns chart data into the options that initChart sets on the chart view.
     */
    private val chartDelegate = MyCollectionChartDelegate()
    /**
     * Null until initMyArtworkCollectionList creates it, so a list passed to setDataToArtworkList
     * before then is dropped by the safe call.
     */
    private var adapter: MyCollectionAdapter? = null

    /**
     * Maps each button id to its period and serves both the click handler and
     * setTimeFilterEnabled, so a new period button needs an entry here for its clicks to reach the
     * presenter and for it to be enabled or disabled with the rest.
     */
    private val filters = mapOf(
        R.id.rbMyCollectionFilterAll to EstimatePeriodFilterType.ALL,
        R.id.rbMyCollectionFilterYear1 to EstimatePeriodFilterType.YEAR_1,
        R.id.rbMyCollectionFilterYear5 to EstimatePeriodFilterType.YEAR_5,
        R.id.rbMyCollectionFilterYear10 to EstimatePeriodFilterType.YEAR_10
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.srlMyCollection).setOnRefreshListener { presenter.refreshCalled() }
        // A click whose button id has no entry in filters gives null from the lookup and is
        // dropped, so only the four period buttons reach the presenter.
        view.findViewById<WithoutCheckmarkRadioGroup>(R.id.rgMyCollectionFilter).setOnClickListener(OnRadioButtonListener { button ->
            filters[button.id]?.let { presenter.filterTypeChanged(it) }
        })
        view.findViewById<View>(R.id.tvMyCollectionSelectedIndex).setOnClickListener { presenter.selectToCompareClicked() }
        view.findViewById<View>(R.id.btnMyCollectionAdd).setOnClickListener { presenter.addNewCollectableClicked() }
        view.findViewById<View>(R.id.btnMyCollectionSignIn).setOnClickListener { presenter.signInOrSignUpClicked() }
    }

    /**
     * Sets a TextView's text by id; requireView throws IllegalStateException once the view has
     * been destroyed.
     */
    private fun text(id: Int, value: String) {
        requireView().findViewById<TextView>(id).text = value
    }

    /**
     * Each destination is AppActivity with EXTRA_SCREEN naming it; extras runs on the intent after
     * that, so showCollectableDetailsScreen, for example, can add the id and title.
     */
    private fun startScreen(screen: String, extras: Intent.() -> Unit = {}) {
        startActivity(Intent(requireContext(), AppActivity::class.java)
            .putExtra(Constants.Extra.EXTRA_SCREEN, screen).apply(extras))
    }

    override fun showProgressBar(show: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlMyCollection).isRefreshing = show
    }

    override fun showCreateCollectableScreen() = startScreen(Constants.StartScreen.SELECT_IMAGE)

    override fun initMyArtworkCollectionList() {
        adapter = MyCollectionAdapter { presenter.collectableItemClicked(it) }
        requireView().findViewById<RecyclerView>(R.id.rvMyCollection).apply {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            adapter = this@MyCollectionFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Reports the item count and the first and last visible positions on every
                    // scroll event, leaving any decision about them to the presenter.
                    presenter.onListScrolled(manager.itemCount, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
                }
            })
        }
    }

    override fun setDataToArtworkList(list: List<MyArtworkCollection>) {
        adapter?.setData(list)
    }

    override fun showCollectableDetailsScreen(item: MyArtworkCollection) =
        startScreen(Constants.StartScreen.COLLECTABLE_DETAILS) {
            putExtra(Constants.Extra.EXTRA_COLLECTABLE_ID, item.id)
            // listOfNotNull drops a missing name: artist Monet with no artwork name gives the
            // title Monet, and two missing names give an empty title.
            putExtra(Constants.Extra.EXTRA_SCREEN_TITLE, listOfNotNull(item.artistName, item.artworkName).joinToString(" "))
        }

    /**
     * Signed out, the page offers sign-in instead of the add button; the empty text shows with an
     * empty list either way.
     */
    override fun showEmptyState(show: Boolean, isSignIn: Boolean) {
        requireView().findViewById<View>(R.id.llMyCollectionEmpty).visibility = if (show) View.VISIBLE else View.GONE
        // Content visibility follows isSignIn, not show: signed in with items (show false,
        // isSignIn true) shows only the content; signed out hides the content, shows the sign-in
        // button and the signed-out text, and shows the empty block only if show is true.
        requireView().findViewById<View>(R.id.llMyCollectionContent).visibility = if (isSignIn) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.btnMyCollectionSignIn).visibility = if (isSignIn) View.GONE else View.VISIBLE
        text(R.id.tvMyCollectionEmpty, getString(if (isSignIn) R.string.my_collection_empty else R.string.my_collection_signed_out))
    }

    override fun showErrorMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun initChart(chartData: MyCollectionChartData) {
        requireView().findViewById<HIChartView>(R.id.chartMyCollection).options = chartDelegate.composeOption(chartData)
    }

    override fun showChartProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.pbMyCollectionChart).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setTimeFilterEnabled(enable: Boolean) {
        val group = requireView().findViewById<WithoutCheckmarkRadioGroup>(R.id.rgMyCollectionFilter)
        // Toggles each period button by its id in filters; the enabled state of the group view
        // itself is left as it is.
        for (id in filters.keys) group.findViewById<View>(id).isEnabled = enable
    }

    override fun setMyCollectionPurchasePrice(message: String) = text(R.id.tvMyCollectionPurchasePrice, message)

    override fun setMyCollectionTotal(total: String, range: String) {
        text(R.id.tvMyCollectionTotal, total)
        text(R.id.tvMyCollectionRange, range)
    }

    override fun setMyCollectionLastDif(dif: String, difPercent: String, isIncreased: Boolean) {
        // Shows the change as dif followed by the percent in brackets, for example 1,200 (4%), and
        // puts isIncreased in the activated state so state-based styling can tell a rise from a
        // fall.
        text(R.id.tvMyCollectionLastDif, "$dif ($difPercent)")
        requireView().findViewById<TextView>(R.id.tvMyCollectionLastDif).isActivated = isIncreased
    }

    override fun setSelectedIndex(index: String) = text(R.id.tvMyCollectionSelectedIndex, index)

    override fun showSelectedIndexScreen(index: FinanceIndex) =
        startScreen(Constants.StartScreen.SELECT_INDEX) { putExtra(Constants.Extra.EXTRA_SELECT_INDEX, index) }

    override fun setInitStateOfMyCollectionTimeFilter() {
        requireView().findViewById<WithoutCheckmarkRadioGroup>(R.id.rgMyCollectionFilter).setButtonSelected(R.id.rbMyCollectionFilterAll)
    }

    override fun showSignInScreen() = startScreen(Constants.StartScreen.SIGN_IN)
}

/**
 * Supplies Moxy with the presenter class, a factory that calls providePresenter and a setter for
 * the presenter field.
 */
class `MyCollectionFragment$$PresentersBinder` : PresenterFieldBinder<MyCollectionFragment, MyCollectionPresenter>(
    MyCollectionPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
)
