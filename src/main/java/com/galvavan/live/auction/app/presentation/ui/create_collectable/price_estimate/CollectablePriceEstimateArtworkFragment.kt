/*
 * Shows a collectable's price estimate chart and its similar sales through a Moxy presenter, which
 * is resolved from a scope that holds the collectable id from the arguments. The fragment caches
 * the chart data and two display flags. drawChart rebuilds the chart's options from them through
 * PriceEstimateArtworkChartDelegate each time initChart or showEstimates changes them. Four inputs
 * report to the presenter: the period radio group, mapped through filters to an
 * EstimatePeriodFilterType, the show-estimate check, the taps on similar sales, and the got-it
 * button. The manual and machine estimate panels appear only when the presenter calls their
 * setters.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.price_estimate

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CollectableId
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.chart.EstimatePeriodFilterType
import com.galvavan.live.auction.app.presentation.entity.chart.PriceEstimateChartData
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.price_estimate.CollectablePriceEstimateArtworkPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.price_estimate.CollectablePriceEstimateArtworkView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.field
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onCheckClicked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.MyCollectionAdapter
import com.galvavan.live.auction.app.presentation.ui.upload_artwork.price_estimate.PriceEstimateArtworkChartDelegate
import com.highsoft.highcharts.core.HIChartView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The collectable's estimate (machine or manual) over time, with the similar sales it rests on;
 * a similar sale opens its own value screen.
 */
class CollectablePriceEstimateArtworkFragment : BaseFragment(R.layout.fragment_collectable_price_estimate_artwork),
    CollectablePriceEstimateArtworkView {

    @InjectPresenter
    lateinit var presenter: CollectablePriceEstimateArtworkPresenter

    @ProvidePresenter
    fun providePresenter(): CollectablePriceEstimateArtworkPresenter =
        scope.getInstance(CollectablePriceEstimateArtworkPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // Bundle.getInt gives 0 when ARG_COLLECTABLE_ID is missing, so this never fails on an
            // absent id.
            bind<PrimitiveWrapper<Int>>().withName(CollectableId::class)
                .toInstance(PrimitiveWrapper(requireArguments().getInt(ARG_COLLECTABLE_ID)))
        })
    }

    private val chartDelegate = PriceEstimateArtworkChartDelegate()
    /**
     * The lambda reads presenter only when an item is tapped, so creating the adapter in a field
     * initializer, before the presenter is bound, is fine.
     */
    private val similarSalesAdapter = MyCollectionAdapter { presenter.artworkItemClicked(it) }

    // The chart is drawn again with these when the estimate check changes.
    private var chartData: PriceEstimateChartData? = null
    /**
     * Only initChart sets showSimilarSales; no method on this view changes it later.
     */
    private var showSimilarSales = false
    /**
     * Before initChart, drawChart returns early, so this default only matters once data exists.
     */
    private var showEstimate = true

    /**
     * Besides translating checked ids for the presenter, the keys list the four buttons that
     * setTimeFilterEnabled switches together.
     */
    private val filters = mapOf(
        R.id.rbPriceEstimateFilterAll to EstimatePeriodFilterType.ALL,
        R.id.rbPriceEstimateFilterYear1 to EstimatePeriodFilterType.YEAR_1,
        R.id.rbPriceEstimateFilterYear5 to EstimatePeriodFilterType.YEAR_5,
        R.id.rbPriceEstimateFilterYear10 to EstimatePeriodFilterType.YEAR_10
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup gives null for any id not in the map, such as -1 when the group's check is
        // cleared, and then the presenter is not called.
        view.findViewById<RadioGroup>(R.id.rgPriceEstimateFilter).setOnCheckedChangeListener { _, checkedId ->
            filters[checkedId]?.let { presenter.filterTypeChanged(it) }
        }
        // The check only reports to the presenter. The chart and the box change when the presenter
        // answers with showEstimates.
        view.onCheckClicked(R.id.cbPriceEstimateShowEstimate) { presenter.onShowEstimateChanged(it) }
        // The similar-sales list is set up here directly, not through the setupList helper the
        // list screens use.
        view.findViewById<RecyclerView>(R.id.rvPriceEstimateSimilarSales).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = similarSalesAdapter
        }
        view.onClick(R.id.btnPriceEstimateGotIt) { presenter.onGotItClicked() }
    }

    override fun onBackClicked() = presenter.onBackPressed()

    private fun drawChart() {
        // With no data nothing is drawn. A flag set by showEstimates before initChart is replaced
        // by initChart's own argument.
        val data = chartData ?: return
        (field(R.id.chartPriceEstimate) as HIChartView).options =
            chartDelegate.composeOption(data, showEstimate, showSimilarSales)
    }

    override fun setTitle(title: String) = requireView().setupToolbar(title, { presenter.onBackPressed() })

    /**
     * All three values are stored before drawing, so one redraw uses the new data and both flags.
     */
    override fun initChart(priceEstimateChartData: PriceEstimateChartData, showSimilarSales: Boolean, showEstimate: Boolean) {
        chartData = priceEstimateChartData
        this.showSimilarSales = showSimilarSales
        this.showEstimate = showEstimate
        drawChart()
    }

    /**
     * Keeps the flag, the check box and the chart in step, and redraws with the cached data and
     * the unchanged showSimilarSales.
     */
    override fun showEstimates(showEstimate: Boolean) {
        this.showEstimate = showEstimate
        setChecked(R.id.cbPriceEstimateShowEstimate, showEstimate)
        drawChart()
    }

    /**
     * Enables or disables all four period buttons together.
     */
    override fun setTimeFilterEnabled(enable: Boolean) = filters.keys.forEach { field(it).isEnabled = enable }

    override fun showPriceEstimateArtworkProgress(show: Boolean) = showView(R.id.pbPriceEstimate, show)

    override fun setSimilarSalesData(data: List<MyArtworkCollection>) = similarSalesAdapter.setData(data)

    override fun showMessage(message: String) = showSnackMessage(message)

    /**
     * Only shows the panel; no method here hides it again.
     */
    override fun setManualEstimate(price: String, description: String, indexedToMarket: Boolean) {
        showView(R.id.llPriceEstimateManual, true)
        setText(R.id.tvPriceEstimateManualPrice, price)
        setText(R.id.tvPriceEstimateManualDescription, description)
        showView(R.id.tvPriceEstimateManualIndexed, indexedToMarket)
    }

    override fun setMachineEstimate(estimatedPrice: String, estimatedRange: String, dif: String, difPercent: String,
                                    isIncreased: Boolean) {
        showView(R.id.llPriceEstimateMachine, true)
        setText(R.id.tvPriceEstimateMachinePrice, estimatedPrice)
        setText(R.id.tvPriceEstimateMachineRange, estimatedRange)
        // The change line is formatted from a string resource with dif and difPercent as its two
        // arguments.
        setText(R.id.tvPriceEstimateMachineChange, getString(R.string.kcreate_add_machine_estimate_change, dif, difPercent))
        // Marks the change text activated when the estimate rose and clears that state otherwise.
        field(R.id.tvPriceEstimateMachineChange).isActivated = isIncreased
    }

    companion object {
        /**
         * The key is private, so newInstance is the only shown way to set the id.
         */
        private const val ARG_COLLECTABLE_ID = "arg collectableId"

        fun newInstance(collectableId: Int) = CollectablePriceEstimateArtworkFragment().apply {
            arguments = Bundle().apply { putInt(ARG_COLLECTABLE_ID, collectableId) }
        }
    }
}

class `CollectablePriceEstimateArtworkFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectablePriceEstimateArtworkFragment, CollectablePriceEstimateArtworkPresenter>(
        CollectablePriceEstimateArtworkPresenter::class.java, { it.providePresenter() },
        { fragment, presenter -> fragment.presenter = presenter }
    )
