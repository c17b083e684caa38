/*
 * Shows how one collectable's value changed over time, and forwards taps, the estimate switch, the
 * period filter and the onboarding strip to the presenter. The collectable id comes from the
 * arguments set by newInstance, and installModules binds it into the fragment's scope. The
 * presenter answers through the view methods: initChart stores the series data and flags,
 * showEstimates stores the estimate state, and both redraw through CollectableValueChartDelegate.
 * A tapped chart point goes to the presenter with its chart and item id and returns as one of the
 * setPopUp calls, which fill and open the popup. Each setter uses requireView(), so it works only
 * while the view exists.
 */
package com.galvavan.live.auction.app.presentation.ui.artwork_details.collectable_value

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CollectableId
import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.galvavan.live.auction.app.presentation.entity.chart.ChartIdType
import com.galvavan.live.auction.app.presentation.entity.chart.CollectableValueChartData
import com.galvavan.live.auction.app.presentation.entity.chart.EstimatePeriodFilterType
import com.galvavan.live.auction.app.presentation.presenter.artwork_details.collectable_value.CollectableValuePresenter
import com.galvavan.live.auction.app.presentation.presenter.artwork_details.collectable_value.CollectableValueView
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
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The value of one collectable over time, with its similar sales and recorded prices (appraisals,
 * acquisition, sales); a tapped point shows its details in a popup.
 */
class CollectableValueFragment : BaseFragment(R.layout.fragment_collectable_value), CollectableValueView,
    InfoEstimateDialog.Listener, OnboardingListener {

    /**
     * Assigned by the binder below to the instance providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: CollectableValuePresenter

    /**
     * Looked up by class in the fragment's scope, where installModules has placed the
     * CollectableId binding.
     */
    @ProvidePresenter
    fun providePresenter(): CollectableValuePresenter = scope.getInstance(CollectableValuePresenter::class.java)

    /**
     * Makes the id available to anything resolved from this scope that asks for
     * PrimitiveWrapper<Int> named CollectableId. requireArguments() throws when the fragment was
     * built without arguments, so it must be created through newInstance; a bundle without the key
     * yields 0.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<PrimitiveWrapper<Int>>().withName(CollectableId::class)
                .toInstance(PrimitiveWrapper(requireArguments().getInt(ARG_COLLECTABLE_ID)))
        })
    }

    /**
     * The lateinit presenter is read only inside the click callback, not while the delegate is
     * being built with the fragment.
     */
    private val chartDelegate = CollectableValueChartDelegate(object : CollectableValueChartDelegate.OnPointClickListener {
        override fun onClick(chartId: ChartIdType, itemId: Int) = presenter.onSeriesPointClicked(chartId, itemId)
    })
    /**
     * The adapter's callback goes through onOnboardingCancel, so the presenter is told and the
     * strip is hidden at once.
     */
    private val onboardingAdapter = OnboardingAdapter { onOnboardingCancel() }

    // The chart is drawn again with these when the estimate switch changes.
    private var chartData: CollectableValueChartData? = null
    /**
     * Similar sales and recorded prices stay off until initChart passes the presenter's choice,
     * while the estimate starts on until showEstimates says otherwise.
     */
    private var showSimilarSales = false
    private var showRecordedPrices = false
    private var showEstimate = true

    /**
     * Maps each period radio button to its filter; clicks on a button missing from this map are
     * ignored, and setTimeFilterEnabled walks the same keys.
     */
    private val filters = mapOf(
        R.id.rbCollectableValueFilterAll to EstimatePeriodFilterType.ALL,
        R.id.rbCollectableValueFilterYear1 to EstimatePeriodFilterType.YEAR_1,
        R.id.rbCollectableValueFilterYear5 to EstimatePeriodFilterType.YEAR_5,
        R.id.rbCollectableValueFilterYear10 to EstimatePeriodFilterType.YEAR_10
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivCollectableValueBack).setOnClickListener { presenter.onBackPressed() }
        view.findViewById<View>(R.id.ivCollectableValueInfo).setOnClickListener { presenter.onArtworkValueInfoClicked() }
        view.findViewById<View>(R.id.llCollectableValuePopUp).setOnClickListener { presenter.onPopUpArtworkClicked() }
        // CompoundButton calls this only when the checked state really changes, including when
        // showEstimates sets it, so a presenter call that flips the switch comes back here as
        // onShowEstimateChanged.
        view.findViewById<CompoundButton>(R.id.swCollectableValueEstimate).setOnCheckedChangeListener { _, isChecked ->
            presenter.onShowEstimateChanged(isChecked)
        }
        view.findViewById<WithoutCheckmarkRadioGroup>(R.id.rgCollectableValueFilter).apply {
            // All is marked selected at start; nothing reaches the presenter until the user taps a
            // period.
            setButtonSelected(R.id.rbCollectableValueFilterAll)
            setOnClickListener(OnRadioButtonListener { button -> filters[button.id]?.let { presenter.filterTypeChanged(it) } })
        }
        view.findViewById<RecyclerView>(R.id.rvCollectableValueOnboarding).apply {
            // Horizontal, so the onboarding cards scroll side by side.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = onboardingAdapter
        }
        // The close icon reports OK to the presenter, while the adapter's callback reports a
        // cancel.
        view.findViewById<View>(R.id.ivCollectableValueOnboardingClose).setOnClickListener { presenter.onOnboardingOKClicked() }
        // Called last, so any reply the presenter sends finds every listener already in place.
        presenter.onViewCreated()
    }

    override fun onBackClicked() = presenter.onBackPressed()

    /**
     * Reached through InfoEstimateDialog.Listener when the info dialog is cancelled.
     */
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
        // Glide.with(image) ties the load to the lifecycle around the view, and into(image)
        // replaces any request still running on it.
        Glide.with(image).load(url).into(image)
    }

    private fun drawChart() {
        // Before initChart there is no data, so the redraw is skipped and only the flags are kept.
        val data = chartData ?: return
        // Each redraw builds fresh options from the stored data and all four flags; for example,
        // after showEstimates(false) the same data is passed with showEstimate false.
        requireView().findViewById<HIChartView>(R.id.chartCollectableValue).options =
            chartDelegate.composeOption(data, showEstimate, showSimilarSales, showRecordedPrices)
    }

    /**
     * The sale popup shows the artwork; the record popups show their lines only.
     */
    private fun showPopUp(withArtwork: Boolean, details: String) {
        requireView().findViewById<View>(R.id.llCollectableValuePopUpArtwork).visibility = if (withArtwork) View.VISIBLE else View.GONE
        text(R.id.tvCollectableValuePopUpDetails, details)
        requireView().findViewById<View>(R.id.llCollectableValuePopUp).visibility = View.VISIBLE
    }

    override fun setArtwork(imageUrl: String, author: String, nameYear: String, estimate: String, estimateChanges: String, estimateIncreased: Boolean) {
        image(R.id.ivCollectableValueImage, imageUrl)
        text(R.id.tvCollectableValueAuthor, author)
        text(R.id.tvCollectableValueNameYear, nameYear)
        text(R.id.tvCollectableValueEstimate, estimate)
        text(R.id.tvCollectableValueEstimateChanges, estimateChanges)
        // The rise flag becomes the activated state, so any activated-state styling in the layout
        // marks an increase.
        requireView().findViewById<View>(R.id.tvCollectableValueEstimateChanges).isActivated = estimateIncreased
    }

    override fun setPopUpArtwork(imageUrl: String, author: String, nameYear: String, dimension: String, auctionHouse: String,
                                 saleDate: String, auctionEstimate: String, soldFor: String) {
        image(R.id.ivCollectableValuePopUpImage, imageUrl)
        text(R.id.tvCollectableValuePopUpAuthor, author)
        text(R.id.tvCollectableValuePopUpNameYear, nameYear)
        // The five values fill the placeholders of value_popup_sale_details in the order given.
        showPopUp(true, getString(R.string.value_popup_sale_details, dimension, auctionHouse, saleDate, auctionEstimate, soldFor))
    }

    /**
     * The record popups format their own strings with the artwork block hidden; only
     * setPopUpArtwork fills the image, author and name views.
     */
    override fun setPopUpAppraisal(date: String, type: String, company: String, valuation: String, myBestGuess: String) =
        showPopUp(false, getString(R.string.value_popup_appraisal_details, date, type, company, valuation, myBestGuess))

    override fun setPopUpAcquired(date: String, type: String, name: String, location: String, purchasePrice: String, myBestGuess: String) =
        showPopUp(false, getString(R.string.value_popup_acquired_details, date, type, name, location, purchasePrice, myBestGuess))

    override fun setPopUpCollectableSale(date: String, type: String, name: String, location: String, valuation: String) =
        showPopUp(false, getString(R.string.value_popup_collectable_sale_details, date, type, name, location, valuation))

    /**
     * Keeps the data and series flags for later redraws, then draws once; the estimate flag is
     * left as it was.
     */
    override fun initChart(collectableValueChartData: CollectableValueChartData, showSimilarSales: Boolean, showRecordedPrices: Boolean) {
        chartData = collectableValueChartData
        this.showSimilarSales = showSimilarSales
        this.showRecordedPrices = showRecordedPrices
        drawChart()
    }

    override fun showEstimates(showEstimate: Boolean) {
        this.showEstimate = showEstimate
        // Keeps the switch in step with the presenter's state before the redraw.
        requireView().findViewById<CompoundButton>(R.id.swCollectableValueEstimate).isChecked = showEstimate
        drawChart()
    }

    override fun setContainerVisibility(visible: Boolean) {
        requireView().findViewById<View>(R.id.llCollectableValueContainer).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String) = text(R.id.tvCollectableValueTitle, title)

    override fun showOnboardingDialog(show: Boolean, onboardings: List<OnboardingItem>) {
        // The list is replaced only when showing; hiding leaves the last items in the adapter.
        if (show) onboardingAdapter.setData(onboardings)
        requireView().findViewById<View>(R.id.flCollectableValueOnboarding).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showInfoEstimateDialog(show: Boolean) {
        // A new dialog is shown only when none with the tag is found, and hiding dismisses the one
        // found; dismissAllowingStateLoss lets this happen even after the state has been saved.
        val dialog = childFragmentManager.findFragmentByTag(INFO_ESTIMATE_DIALOG_TAG) as? InfoEstimateDialog
        if (show && dialog == null) InfoEstimateDialog().show(childFragmentManager, INFO_ESTIMATE_DIALOG_TAG)
        if (!show) dialog?.dismissAllowingStateLoss()
    }

    override fun setTimeFilterEnabled(enable: Boolean) {
        val group = requireView().findViewById<WithoutCheckmarkRadioGroup>(R.id.rgCollectableValueFilter)
        // Only the four period buttons change state; the group and its current selection are
        // untouched.
        for (id in filters.keys) group.findViewById<View>(id).isEnabled = enable
    }

    override fun showCollectableValueProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.pbCollectableValue).visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_COLLECTABLE_ID = "arg collectableId"
        private const val INFO_ESTIMATE_DIALOG_TAG = "info_estimate_dialog_tag"

        /**
         * The only place the id enters the arguments that installModules reads.
         */
        fun newInstance(collectableId: Int) = CollectableValueFragment().apply {
            arguments = Bundle().apply { putInt(ARG_COLLECTABLE_ID, collectableId) }
        }
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory that calls providePresenter, and a
 * setter for the presenter field.
 */
class `CollectableValueFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableValueFragment, CollectableValuePresenter>(
        CollectableValuePresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
