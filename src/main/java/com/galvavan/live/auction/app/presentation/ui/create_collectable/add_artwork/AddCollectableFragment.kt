/*
 * Shows the summary of a collectable being created and sends each section tap, estimate choice and
 * the finish action to AddCollectablePresenter. The presenter fills the screen through
 * AddCollectableView: a progress line and bar, one info text per section, and four estimate blocks
 * whose visibility it sets together in setEstimateVisibility. installModules binds the
 * NewCollectionItem from the arguments under the NewCollection name only when one is present;
 * providePresenter then resolves the presenter from the scope. Shared helpers from CollectableForm
 * do the click wiring, text setting and toolbar set-up.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.add_artwork

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.add_artwork.AddCollectablePresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.add_artwork.AddCollectableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.DIALOG_TAG
import com.galvavan.live.auction.app.presentation.ui.create_collectable.field
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onCheckClicked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.dialog.LiveArtAlertDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The collectable's summary: how complete its record is, one section per part of the record
 * (each opens its screen) and the price that stands for it.
 */
class AddCollectableFragment : BaseFragment(R.layout.fragment_add_collectable), AddCollectableView {

    @InjectPresenter
    lateinit var presenter: AddCollectablePresenter

    @ProvidePresenter
    fun providePresenter(): AddCollectablePresenter = scope.getInstance(AddCollectablePresenter::class.java)

    /**
     * Without an item the one the flow bound stays in force.
     */
    override fun installModules(scope: Scope) {
        // getParcelable yields null both when there are no arguments and when newInstance was
        // given a null item, and either case skips the binding.
        val newCollectionItem = arguments?.getParcelable<NewCollectionItem>(Constants.Arguments.ARG_MY_COLLECTION_ITEM) ?: return
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class).toInstance(newCollectionItem)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onClick(R.id.llAddCollectableProgress) { presenter.progressSectionClicked() }
        view.onClick(R.id.llAddCollectableUpload) { presenter.uploadSectionClicked() }
        view.onClick(R.id.llAddCollectableDetails) { presenter.detailsSectionClicked() }
        view.onClick(R.id.llAddCollectableDimension) { presenter.dimensionSectionClicked() }
        view.onClick(R.id.llAddCollectableAcquired) { presenter.acquiredSectionClicked() }
        view.onClick(R.id.llAddCollectableEdition) { presenter.editionSectionClicked() }
        view.onClick(R.id.llAddCollectableSpecification) { presenter.specificationSectionClicked() }
        view.onClick(R.id.llAddCollectableAppraisal) { presenter.appraisalSectionClicked() }
        view.onClick(R.id.llAddCollectablePreviousSale) { presenter.previousSaleSectionClicked() }
        view.onClick(R.id.llAddCollectableProvenance) { presenter.provenanceSectionClicked() }
        view.onClick(R.id.llAddCollectableInfo) { presenter.infoSectionClicked() }
        // The price type row opens the estimate choice through onEstimateClicked, while the
        // machine and manual blocks each have their own detail handlers.
        view.onClick(R.id.llAddCollectablePriceType) { presenter.onEstimateClicked() }
        view.onClick(R.id.llAddCollectableMachineEstimate) { presenter.machineEstimateDetailsClicked() }
        view.onClick(R.id.tvAddCollectableManualEstimatePrice) { presenter.manualEstimateDetailsClicked() }
        view.onClick(R.id.tvAddCollectableManualEstimateInfo) { presenter.manualEstimateInfoSpinnerClicked() }
        // The check box reports only user taps, so setupMarketIndex setting it from the presenter
        // does not call marketIndexChanged back.
        view.onCheckClicked(R.id.cbAddCollectableIndexToMarket) { presenter.marketIndexChanged(it) }
        view.onClick(R.id.btnAddCollectableIndexToMarketInfo) { presenter.indexToMarketInfoClicked() }
        view.onClick(R.id.tvAddCollectableManualPrice) { presenter.manualPriceDetailsClicked() }
        view.onClick(R.id.btnAddCollectableManualPriceAction) { presenter.onManualPriceActionClicked() }
        // The finish button only notifies the presenter; the fragment does no saving itself.
        view.onClick(R.id.btnAddCollectableFinish) { presenter.finishButtonClicked() }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * No done callback is passed, so the shared toolbar hides its done button on this screen.
     */
    override fun setupToolbar(titleId: Int) = requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() })

    /**
     * Closes the hosting activity, not just this fragment.
     */
    override fun finishScreen() {
        activity?.finish()
    }

    /**
     * The same percent drives the text and the bar. For example, percent 40 with a level string
     * writes both into kcreate_add_progress and sets the bar's progress to 40.
     */
    override fun showTotalProgress(percent: Int, levelId: Int) {
        setText(R.id.tvAddCollectableProgress, getString(R.string.kcreate_add_progress, getString(levelId), percent))
        (field(R.id.pbAddCollectableProgress) as ProgressBar).progress = percent
    }

    override fun setupUploadInfo(infoText: String) = setText(R.id.tvAddCollectableUploadInfo, infoText)

    override fun setupDetailsInfo(infoText: String) = setText(R.id.tvAddCollectableDetailsInfo, infoText)

    override fun setupDimensionInfo(infoText: String) = setText(R.id.tvAddCollectableDimensionInfo, infoText)

    override fun setupAcquiredInfo(infoText: String) = setText(R.id.tvAddCollectableAcquiredInfo, infoText)

    override fun setupEditionInfo(infoText: String) = setText(R.id.tvAddCollectableEditionInfo, infoText)

    override fun setupSpecificationInfo(infoText: String) = setText(R.id.tvAddCollectableSpecificationInfo, infoText)

    override fun setupAppraisalInfo(infoText: String) = setText(R.id.tvAddCollectableAppraisalInfo, infoText)

    override fun setupPreviousSaleInfo(infoText: String) = setText(R.id.tvAddCollectablePreviousSaleInfo, infoText)

    /**
     * Hides or shows the whole edition section, its row and info text together.
     */
    override fun showEditionFields(show: Boolean) = showView(R.id.llAddCollectableEdition, show)

    override fun setupProvenanceInfo(infoText: String) = setText(R.id.tvAddCollectableProvenanceInfo, infoText)

    override fun setupInfo(infoText: String) = setText(R.id.tvAddCollectableInfoInfo, infoText)

    override fun showMachineEstimateInfo(price: String, priceRange: String, isIncreased: Boolean, lastChangeDif: String,
                                         lastChangeDifPercent: String) {
        setText(R.id.tvAddCollectableMachineEstimatePrice, price)
        setText(R.id.tvAddCollectableMachineEstimateRange, priceRange)
        // The change text combines the absolute and the percentage difference through one format
        // string.
        setText(R.id.tvAddCollectableMachineEstimateChange,
            getString(R.string.kcreate_add_machine_estimate_change, lastChangeDif, lastChangeDifPercent))
        // The activated state marks an increase, so state-list resources can style rising and
        // falling changes differently.
        field(R.id.tvAddCollectableMachineEstimateChange).isActivated = isIncreased
    }

    /**
     * Fills the manual estimate block and updates the index-to-market box in the same call, so the
     * box matches the estimate shown.
     */
    override fun showManualEstimateInfo(price: String, info: String, indexToMarket: Boolean) {
        setText(R.id.tvAddCollectableManualEstimatePrice, price)
        setText(R.id.tvAddCollectableManualEstimateInfo, info)
        setupMarketIndex(indexToMarket)
    }

    override fun showManualPriceInfo(price: String, priceActionText: String) {
        setText(R.id.tvAddCollectableManualPrice, price)
        // The action button's label comes from the presenter on each call, so it can change along
        // with the price.
        setText(R.id.btnAddCollectableManualPriceAction, priceActionText)
    }

    /**
     * Each block is shown or hidden on its own; the presenter decides which combination appears,
     * and nothing here requires exactly one.
     */
    override fun setEstimateVisibility(machineEstimateVisible: Boolean, manualEstimateVisible: Boolean,
                                       manualPriceVisible: Boolean, noEstimateVisible: Boolean) {
        showView(R.id.llAddCollectableMachineEstimate, machineEstimateVisible)
        showView(R.id.llAddCollectableManualEstimate, manualEstimateVisible)
        showView(R.id.llAddCollectableManualPrice, manualPriceVisible)
        showView(R.id.llAddCollectableNoEstimate, noEstimateVisible)
    }

    /**
     * The no-estimate text is a fixed string resource; only its visibility depends on
     * setEstimateVisibility.
     */
    override fun showNoEstimateInfo() = setText(R.id.tvAddCollectableNoEstimate, getString(R.string.kcreate_add_no_estimate))

    /**
     * Both info dialogs use the shared DIALOG_TAG and offer only a close button, with no callback
     * handled by this fragment.
     */
    override fun showProgressInfoDialog() = LiveArtAlertDialog(
        title = getString(R.string.kcreate_add_progress_info_title),
        description = getString(R.string.kcreate_add_progress_info_text),
        positiveBtnText = getString(R.string.kcreate_close)
    ).show(childFragmentManager, DIALOG_TAG)

    override fun showIndexToMarketDialog() = LiveArtAlertDialog(
        title = getString(R.string.kcreate_add_index_to_market),
        description = getString(R.string.kcreate_add_index_to_market_text),
        positiveBtnText = getString(R.string.kcreate_close)
    ).show(childFragmentManager, DIALOG_TAG)

    override fun showProgressBar(show: Boolean) = showFullScreenProgressDialog(show)

    override fun showErrorMessage(message: String) = showSnackMessage(message)

    /**
     * Only writes the box's state; clicks on it reach the presenter through marketIndexChanged.
     */
    override fun setupMarketIndex(checked: Boolean) = setChecked(R.id.cbAddCollectableIndexToMarket, checked)

    /**
     * Shows the chosen price type in the row that opens the estimate choice.
     */
    override fun setSelectPriceType(selectedPriceType: String) = setText(R.id.tvAddCollectablePriceType, selectedPriceType)

    companion object {
        // A null item is stored as a null parcelable, which installModules reads back as no item.
        fun newInstance(newCollectionItem: NewCollectionItem?) = AddCollectableFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Hands Moxy providePresenter as the factory and the setter for the presenter field.
 */
class `AddCollectableFragment$$PresentersBinder` :
    PresenterFieldBinder<AddCollectableFragment, AddCollectablePresenter>(
        AddCollectablePresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
