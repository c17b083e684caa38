/*
 * Shows the value history of an auction lot and passes every user action on the screen to the
 * presenter, which answers through the ArtworkValueView methods. initChart stores the chart data
 * and the repeat, similar and edition sales flags, showEstimates stores the estimate flag and sets
 * the switch, and both redraw through ArtworkValueChartDelegate. A tapped point reaches the
 * presenter with its chart and item id and comes back as setPopUpArtwork; a tap on the popup goes
 * back as onPopUpArtworkClicked. Each setter uses requireView(), so it works only while the view
 * exists.
 */
package com.galvavan.live.auction.app.presentation.ui.artwork_value.artwork_value

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.galvavan.live.auction.app.presentation.entity.chart.ArtworkValueChartData
import com.galvavan.live.auction.app.presentation.entity.chart.ChartIdType
import com.galvavan.live.auction.app.presentation.entity.chart.EstimatePeriodFilterType
import com.galvavan.live.auction.app.presentation.presenter.artwork_value.ArtworkValuePresenter
import com.galvavan.live.auction.app.presentation.presenter.artwork_value.ArtworkValueView
import com.galvavan.live.auction.app.presentation.ui.dialog.InfoEstimateDialog
import com.galvavan.live.auction.app.presentation.ui.dialog.listener.OnboardingListener
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.OnboardingAdapter
import com.galvavan.live.auction.app.presentation.ui.global.view.radiogroup.OnRadioButtonListener
import com.galvavan.live.auction.app.presentation.ui.global.view.radiogroup.WithoutCheckmarkRadioGroup
import com.highsoft.highcharts.core.HIChartView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The value of an auction lot over time: its estimate, the chart of repeat, similar and edition
 * sales, and a popup for a tapped sale that opens that artwork's own value screen.
 */
class ArtworkValueFragment : BaseFragment(R.layout.fragment_artwork_value), ArtworkValueView,
    InfoEstimateDialog.Listener, OnboardingListener {

    /**
     * Assigned by the binder at the end of this file from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: ArtworkValuePresenter

    /**
     * Resolved by class from the fragment's scope with that scope's bindings.
     */
    @ProvidePresenter
    fun providePresenter(): ArtworkValuePresenter = scope.getInstance(ArtworkValuePresenter::class.java)

    /**
     * The lateinit presenter is read only when a point is clicked, not while the delegate is being
     * built.
     */
    private val chartDelegate = ArtworkValueChartDelegate(object : ArtworkValueChartDelegate.OnPointClickListener {
        override fun onClick(chartId: ChartIdType, itemId: Int) = presenter.onSeriesPointClicked(chartId, itemId)
    })
    /**
     * The adapter's callback both tells the presenter and hides the strip, through
     * onOnboardingCancel.
     */
    private val onboardingAdapter = OnboardingAdapter { onOnboardingCancel() }

    // The chart is drawn again with these when the estimate switch changes.
    private var chartData: ArtworkValueChartData? = null
    /**
     * The three sales series stay off until initChart passes the presenter's choice, while the
     * estimate starts on.
     */
    private var showRepeatSales = false
    private var showSimilarSales = false
    private var showEditionSales = false
    private var showEstimate = true

    /**
     * Maps each period button to its filter; taps on any other button are ignored, and
     * setTimeFilterEnabled walks these same keys.
     */
    private val filters = mapOf(
        R.id.rbArtworkValueFilterAll to EstimatePeriodFilterType.ALL,
        R.id.rbArtworkValueFilterYear1 to EstimatePeriodFilterType.YEAR_1,
        R.id.rbArtworkValueFilterYear5 to EstimatePeriodFilterType.YEAR_5,
        R.id.rbArtworkValueFilterYear10 to EstimatePeriodFilterType.YEAR_10
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivArtworkValueBack).setOnClickListener { presenter.onBackPressed() }
        view.findViewById<View>(R.id.ivArtworkValueInfo).setOnClickListener { presenter.onArtworkValueInfoClicked() }
        view.findViewById<View>(R.id.llArtworkValuePopUp).setOnClickListener { presenter.onPopUpArtworkClicked() }
        // Fires only on a real change of state, so showEstimates flipping the switch is also
        // reported back to the presenter.
        view.findViewById<CompoundButton>(R.id.swArtworkValueEstimate).setOnCheckedChangeListener { _, isChecked ->
            presenter.onShowEstimateChanged(isChecked)
        }
        view.findViewById<WithoutCheckmarkRadioGroup>(R.id.rgArtworkValueFilter).apply {
            // All is marked selected at start, without telling the presenter.
            setButtonSelected(R.id.rbArtworkValueFilterAll)
            setOnClickListener(OnRadioButtonListener { button -> filters[button.id]?.let { presenter.filterTypeChanged(it) } })
        }
        view.findViewById<RecyclerView>(R.id.rvArtworkValueOnboarding).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = onboardingAdapter
        }
        // The close icon reports OK, while the adapter's callback reports a cancel.
        view.findViewById<View>(R.id.ivArtworkValueOnboardingClose).setOnClickListener { presenter.onOnboardingOKClicked() }
        // Called last, so any reply from the presenter finds every listener in place.
        presenter.onViewCreated()
    }

    override fun onBackClicked() = presenter.onBackPressed()

    override fun onInfoEstimateDialogCancel() = presenter.onInfoEstimateDialogCancel()

    // Not showing it again is kept by the presenter; the view hides it now.
    override fun onOnboardingCancel() {
        presenter.onOnboardingCancelClicked()
        showOnboardingDialog(false)
    }

    private fun text(id: Int, value: String) {
        requireView().findViewById<TextView>(id).text = value
    }

    private fun image(id: Int, url: String) {
        val image = requireView().findViewById<ImageView>(id)
        Glide.with(image).load(url).into(image)
    }

    private fun drawChart() {
        // Before initChart there is nothing to draw, so only the flags are kept.
        val data = chartData ?: return
        // Fresh options are built from the stored data and all four flags on every redraw.
        requireView().findViewById<HIChartView>(R.id.chartArtworkValue).options =
            chartDelegate.composeOption(data, showEstimate, showRepeatSales, showSimilarSales, showEditionSales)
    }

    override fun setArtwork(imageUrl: String, author: String, nameYear: String, estimate: String, estimateChanges: String, estimateIncreased: Boolean) {
        image(R.id.ivArtworkValueImage, imageUrl)
        text(R.id.tvArtworkValueAuthor, author)
        text(R.id.tvArtworkValueNameYear, nameYear)
        text(R.id.tvArtworkValueEstimate, estimate)
        text(R.id.tvArtworkValueEstimateChanges, estimateChanges)
        // The rise flag becomes the activated state, so any activated-state styling in the layout
        // marks an increase.
        requireView().findViewById<View>(R.id.tvArtworkValueEstimateChanges).isActivated = estimateIncreased
    }

    override fun showSimilarArtwork(show: Boolean) {
        // GONE frees the label's space when there is no similar artwork to note.
        requireView().findViewById<View>(R.id.tvArtworkValueSimilarArtwork).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setPopUpArtwork(imageUrl: String, author: String, nameYear: String, dimension: String, auctionHouse: String,
                                 saleDate: String, auctionEstimate: String, soldFor: String) {
        image(R.id.ivArtworkValuePopUpImage, imageUrl)
        text(R.id.tvArtworkValuePopUpAuthor, author)
        text(R.id.tvArtworkValuePopUpNameYear, nameYear)
        // The five values fill the placeholders of value_popup_sale_details in order; the popup is
        // shown only after its content is set.
        text(R.id.tvArtworkValuePopUpDetails, getString(R.string.value_popup_sale_details, dimension, auctionHouse, saleDate, auctionEstimate, soldFor))
        requireView().findViewById<View>(R.id.llArtworkValuePopUp).visibility = View.VISIBLE
    }

    /**
     * Keeps the data and flags for later redraws and draws once; the estimate flag stays as it
     * was.
     */
    override fun initChart(artworkValueChartData: ArtworkValueChartData, showRepeatSales: Boolean, showSimilarSales: Boolean, showEditionSales: Boolean) {
        chartData = artworkValueChartData
        this.showRepeatSales = showRepeatSales
        this.showSimilarSales = showSimilarSales
        this.showEditionSales = showEditionSales
        drawChart()
    }

    override fun showEstimates(showEstimate: Boolean) {
        this.showEstimate = showEstimate
        // Keeps the switch in step with the presenter before the redraw.
        requireView().findViewById<CompoundButton>(R.id.swArtworkValueEstimate).isChecked = showEstimate
        drawChart()
    }

    override fun setContainerVisibility(visible: Boolean) {
        requireView().findViewById<View>(R.id.llArtworkValueContainer).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String) = text(R.id.tvArtworkValueTitle, title)

    override fun showOnboardingDialog(show: Boolean, onboardings: List<OnboardingItem>) {
        // The list is replaced only when showing; hiding keeps the last items.
        if (show) onboardingAdapter.setData(onboardings)
        requireView().findViewById<View>(R.id.flArtworkValueOnboarding).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun finishActivity() {
        // Closes the host activity, not just this fragment.
        activity?.finish()
    }

    override fun showInfoEstimateDialog(show: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(INFO_ESTIMATE_DIALOG_TAG) as? InfoEstimateDialog
        // Shows a dialog only if none is found under the tag, and dismisses the one found even
        // after state saving.
        if (show && dialog == null) InfoEstimateDialog().show(childFragmentManager, INFO_ESTIMATE_DIALOG_TAG)
        if (!show) dialog?.dismissAllowingStateLoss()
    }

    override fun setTimeFilterEnabled(enable: Boolean) {
        val group = requireView().findViewById<WithoutCheckmarkRadioGroup>(R.id.rgArtworkValueFilter)
        // Only the four period buttons are enabled or disabled, not the group.
        for (id in filters.keys) group.findViewById<View>(id).isEnabled = enable
    }

    override fun showArtworkValueProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.pbArtworkValue).visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val INFO_ESTIMATE_DIALOG_TAG = "info_estimate_dialog_tag"
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory calling providePresenter, and a setter
 * for the presenter field.
 */
class `ArtworkValueFragment$$PresentersBinder` : PresenterFieldBinder<ArtworkValueFragment, ArtworkValuePresenter>(
    ArtworkValuePresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
)
