/*
 * Shows one collectable from the user's collection and turns every tap into a presenter call,
 * while the presenter drives the screen back through the CollectableDetailsView methods below.
 * onViewCreated wires the buttons and the pull-to-refresh, and the presenter then fills in the
 * title, image, estimate, last change, sales and the list of similar collectables. Every setter
 * looks its view up afresh with requireView(), so none may run before onViewCreated or after the
 * view is destroyed. The similar list needs initSimpleCollectableList before
 * setDataToCollectableList, because the adapter exists only from then on. Editing opens a new
 * AppActivity, and finishScreen closes the host activity.
 */
package com.galvavan.live.auction.app.presentation.ui.artwork_details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.artwork_details.CollectableDetailsPresenter
import com.galvavan.live.auction.app.presentation.presenter.artwork_details.CollectableDetailsView
import com.galvavan.live.auction.app.presentation.ui.dialog.DeleteArtworkDialog
import com.galvavan.live.auction.app.presentation.ui.global.AppActivity
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.presentation.ui.global.list.adapter.MyCollectionAdapter
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * One collectable of My collection: image, estimate (machine, manual or price), last change and
 * sales, similar collectables, and the edit, delete and buy-similar actions.
 */
class CollectableDetailsFragment : BaseFragment(R.layout.fragment_collectable_details), CollectableDetailsView,
    DeleteArtworkDialog.OnDeleteArtworkListener {

    /**
     * Assigned by the binder at the end of this file, which stores whatever providePresenter
     * returns.
     */
    @InjectPresenter
    lateinit var presenter: CollectableDetailsPresenter

    /**
     * Resolved by class from the fragment's scope, so the presenter's dependencies come from that
     * scope's bindings.
     */
    @ProvidePresenter
    fun providePresenter(): CollectableDetailsPresenter = scope.getInstance(CollectableDetailsPresenter::class.java)

    /**
     * Null until initSimpleCollectableList runs; a list sent before then is dropped by the safe
     * call in setDataToCollectableList.
     */
    private var adapter: MyCollectionAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivCollectableDetailsBack).setOnClickListener { presenter.onBackClicked() }
        view.findViewById<View>(R.id.ivCollectableDetailsEdit).setOnClickListener { presenter.editCollectableClicked() }
        view.findViewById<View>(R.id.ivCollectableDetailsDelete).setOnClickListener { presenter.deleteCollectableClicked() }
        view.findViewById<View>(R.id.ivCollectableDetailsImage).setOnClickListener { presenter.imageClicked() }
        view.findViewById<View>(R.id.btnCollectableDetailsMachineExpand).setOnClickListener { presenter.expandMachineEstimateDetailsClicked() }
        view.findViewById<View>(R.id.btnCollectableDetailsManualExpand).setOnClickListener { presenter.expandManualEstimateDetailsClicked() }
        // The empty-estimate button leads to the same details as the manual-estimate button, so
        // both call expandManualEstimateDetailsClicked.
        view.findViewById<View>(R.id.btnCollectableDetailsEmptyExpand).setOnClickListener { presenter.expandManualEstimateDetailsClicked() }
        view.findViewById<View>(R.id.btnCollectableDetailsBuySimilar).setOnClickListener { presenter.onBuySimilarClicked() }
        view.findViewById<View>(R.id.btnCollectableDetailsSearchSimilarContinue).setOnClickListener { presenter.onSearchSimilarArtworksHide() }
        view.findViewById<SwipeRefreshLayout>(R.id.srlCollectableDetails).setOnRefreshListener {
            // The swipe spinner is switched off at once, so it never stays up; loading is shown
            // instead by the bars the presenter toggles through showProgressBar and
            // showListProgressBar.
            view.findViewById<SwipeRefreshLayout>(R.id.srlCollectableDetails).isRefreshing = false
            presenter.refreshCalled()
        }
    }

    /**
     * A back press from the host goes to the same presenter handler as the back arrow.
     */
    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * Reached through DeleteArtworkDialog.OnDeleteArtworkListener after the user confirms; the
     * deletion itself is left to the presenter.
     */
    override fun deleteActionConfirmed() = presenter.deleteConfirmed()

    private fun text(id: Int, value: String) {
        requireView().findViewById<TextView>(id).text = value
    }

    /**
     * Hidden views use GONE rather than INVISIBLE, so they give up their space in the layout.
     */
    private fun show(id: Int, show: Boolean) {
        requireView().findViewById<View>(id).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String) = text(R.id.tvCollectableDetailsTitle, title)

    override fun initSimpleCollectableList() {
        // Each tapped similar item is passed to the presenter as it is.
        adapter = MyCollectionAdapter { presenter.collectableItemClicked(it) }
        requireView().findViewById<RecyclerView>(R.id.rvCollectableDetailsSimilar).apply {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because a bare adapter inside apply means the RecyclerView's own
            // property, which would be assigned to itself.
            adapter = this@CollectableDetailsFragment.adapter
        }
    }

    override fun showListEmptyState(show: Boolean) = show(R.id.tvCollectableDetailsListEmpty, show)

    override fun setDataToCollectableList(list: List<MyArtworkCollection>) {
        adapter?.setData(list)
    }

    override fun showProgressBar(show: Boolean) = show(R.id.pbCollectableDetails, show)

    override fun showListProgressBar(show: Boolean) = show(R.id.pbCollectableDetailsList, show)

    /**
     * The details flow has an activity of its own, which closes with it.
     */
    override fun finishScreen() {
        activity?.finish()
    }

    override fun showEditCollectableScreen(newCollectionItem: NewCollectionItem) {
        // Opens AppActivity in its add-artwork mode with the item to edit; putExtra accepts
        // NewCollectionItem only as a Parcelable or Serializable.
        startActivity(Intent(requireContext(), AppActivity::class.java)
            .putExtra(Constants.Extra.EXTRA_SCREEN, Constants.StartScreen.ADD_ARTWORK)
            .putExtra(Constants.Extra.EXTRA_MY_COLLECTION_ITEM, newCollectionItem))
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showScreenContent(show: Boolean) = show(R.id.llCollectableDetailsContent, show)

    override fun setupImage(url: String) {
        val image = requireView().findViewById<ImageView>(R.id.ivCollectableDetailsImage)
        // Glide.with(image) ties the load to the lifecycle around that view, and into(image)
        // replaces any request still pending on it.
        Glide.with(image).load(url).into(image)
    }

    override fun setupTopViewsInfo(artistName: String, description: String, collectableTitle: String) {
        text(R.id.tvCollectableDetailsArtist, artistName)
        text(R.id.tvCollectableDetailsDescription, description)
        text(R.id.tvCollectableDetailsCollectableTitle, collectableTitle)
    }

    /**
     * Shared by all four estimate kinds. For example, setupMachineEstimate("1,200") sets the
     * machine-estimate label and the price "1,200", and hides the description line because it
     * passes an empty string.
     */
    private fun setupEstimate(label: Int, price: String, description: String) {
        text(R.id.tvCollectableDetailsEstimateLabel, getString(label))
        text(R.id.tvCollectableDetailsEstimatePrice, price)
        text(R.id.tvCollectableDetailsEstimateDescription, description)
        show(R.id.tvCollectableDetailsEstimateDescription, description.isNotEmpty())
    }

    override fun setupMachineEstimate(price: String) = setupEstimate(R.string.collectable_details_machine_estimate, price, "")

    override fun setupManualEstimate(price: String, description: String, indexedToMarket: Boolean) {
        setupEstimate(R.string.collectable_details_manual_estimate, price, description)
        // Only the manual estimate sets the visibility of the indexed-to-market label.
        show(R.id.tvCollectableDetailsIndexedToMarket, indexedToMarket)
    }

    override fun setupManualPrice(price: String) = setupEstimate(R.string.collectable_details_manual_price, price, "")

    /**
     * With no estimate the price text is emptied as well, leaving only the label.
     */
    override fun setupEmptyEstimate() = setupEstimate(R.string.collectable_details_no_estimate, "", "")

    /**
     * The two flags are independent, so the expand button and the price-unknown note can be shown
     * together or apart.
     */
    override fun setMachineExpandVisibility(show: Boolean, isPriceUnknown: Boolean) {
        show(R.id.btnCollectableDetailsMachineExpand, show)
        show(R.id.tvCollectableDetailsPriceUnknown, isPriceUnknown)
    }

    override fun setManualExpandVisibility(show: Boolean, message: String) {
        // The button text is updated even when the button is being hidden.
        text(R.id.btnCollectableDetailsManualExpand, message)
        show(R.id.btnCollectableDetailsManualExpand, show)
    }

    override fun setEmptyStateExpandVisibility(show: Boolean, message: String) {
        text(R.id.btnCollectableDetailsEmptyExpand, message)
        show(R.id.btnCollectableDetailsEmptyExpand, show)
    }

    override fun showConfirmationDialog() {
        // The dialog lives in this fragment's child manager; a confirmation comes back through
        // deleteActionConfirmed.
        DeleteArtworkDialog().show(childFragmentManager, DELETE_DIALOG_TAG)
    }

    override fun setLastChange(dif: String, difPercent: String, isIncreased: Boolean) {
        // Joins both values into one line; for example, dif "+120" and difPercent "5%" give "+120
        // (5%)".
        text(R.id.tvCollectableDetailsLastChange, "$dif ($difPercent)")
        // The rise flag becomes the view's activated state, so any activated-state styling in the
        // layout applies when the value went up.
        requireView().findViewById<View>(R.id.tvCollectableDetailsLastChange).isActivated = isIncreased
    }

    override fun setLastRecordedSales(sale: String, description: String) {
        text(R.id.tvCollectableDetailsLastSale, sale)
        text(R.id.tvCollectableDetailsLastSaleDescription, description)
    }

    override fun setBuySimilarButtonVisibility(visible: Boolean) = show(R.id.btnCollectableDetailsBuySimilar, visible)

    override fun setSearchSimilarArtworksVisibility(visible: Boolean) = show(R.id.llCollectableDetailsSearchSimilar, visible)

    /**
     * The url is handed to AppUtils.loadUrlTabs together with this fragment's context.
     */
    override fun openShopify(url: String) = AppUtils.loadUrlTabs(requireContext(), url)

    companion object {
        private const val DELETE_DIALOG_TAG = "delete_dialog_tag"
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory that calls providePresenter, and a
 * setter that stores the result in the fragment's presenter field.
 */
class `CollectableDetailsFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableDetailsFragment, CollectableDetailsPresenter>(
        CollectableDetailsPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
