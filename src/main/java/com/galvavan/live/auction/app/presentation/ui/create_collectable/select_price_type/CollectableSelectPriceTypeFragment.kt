/*
 * Lets the owner choose which price stands for the collectable, and sends each choice to
 * CollectableSelectPriceTypePresenter. The presenter answers with the selected type, progress,
 * errors, and whether the machine estimate can be chosen. One table, priceTypes, ties each radio
 * id to its SelectedPriceTypeEnum value. It drives both the click wiring and the checked state, so
 * the two cannot disagree.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.select_price_type

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_price_type.CollectableSelectPriceTypePresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_price_type.CollectableSelectPriceTypeView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.DIALOG_TAG
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.dialog.LiveArtAlertDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import type.SelectedPriceTypeEnum

/**
 * Which price stands for the collectable: the machine estimate, a previous sale or appraisal, or
 * the owner's own price. A tap saves the choice.
 */
class CollectableSelectPriceTypeFragment : BaseFragment(R.layout.fragment_collectable_select_price_type),
    CollectableSelectPriceTypeView {

    @InjectPresenter
    lateinit var presenter: CollectableSelectPriceTypePresenter

    @ProvidePresenter
    fun providePresenter(): CollectableSelectPriceTypePresenter =
        scope.getInstance(CollectableSelectPriceTypePresenter::class.java)

    /**
     * Binds the item from the arguments under the NewCollection qualifier for the presenter's
     * scope. The !! throws if newInstance was not used.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    /**
     * Adding a price type needs a row here and a radio with that id in the layout. Both loops
     * below then pick it up.
     */
    private val priceTypes = mapOf(
        R.id.rbPriceTypeMachineEstimate to SelectedPriceTypeEnum.MACHINE_ESTIMATE,
        R.id.rbPriceTypePreviousSaleOrAppraisal to SelectedPriceTypeEnum.PREVIOUS_SALE_OR_APPRAISAL,
        R.id.rbPriceTypeManualPrice to SelectedPriceTypeEnum.MANUAL_PRICE
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every radio, not only the manual one, calls updateManualEstimateClicked with its own
        // type. For example, rbPriceTypePreviousSaleOrAppraisal sends PREVIOUS_SALE_OR_APPRAISAL.
        priceTypes.forEach { (id, type) -> view.onClick(id) { presenter.updateManualEstimateClicked(type) } }
        view.onClick(R.id.btnPriceTypeMachineEstimateInfo) { presenter.onMachineEstimateInfoClicked() }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun setupToolbar(title: String) = requireView().setupToolbar(title, { presenter.onBackClicked() })

    /**
     * A null message falls back to the generic kcreate_error text.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    override fun showProgressBar(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * Checks exactly the radio whose value matches and unchecks the others. For MANUAL_PRICE, only
     * rbPriceTypeManualPrice ends up checked.
     */
    override fun setSelectedPriceType(selectedEstimateType: SelectedPriceTypeEnum) =
        priceTypes.forEach { (id, type) -> setChecked(id, type == selectedEstimateType) }

    override fun showNoMachineEstimateDialog() {
        // Only the positive button gets a listener: Learn more calls learnMoreButtonClicked, and
        // Close is passed no listener.
        LiveArtAlertDialog(
            title = getString(R.string.kcreate_price_type_no_machine_estimate_title),
            description = getString(R.string.kcreate_price_type_no_machine_estimate_text),
            positiveBtnText = getString(R.string.kcreate_learn_more),
            negativeBtnText = getString(R.string.kcreate_close),
            positiveBtnListener = View.OnClickListener { presenter.learnMoreButtonClicked() }
        ).show(childFragmentManager, DIALOG_TAG)
    }

    override fun setMachineEstimateEnabled(enabled: Boolean) = enableView(R.id.rbPriceTypeMachineEstimate, enabled)

    companion object {
        // The item rides in the arguments, which the fragment manager restores with the fragment,
        // so installModules finds it after a rebuild too.
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableSelectPriceTypeFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Pairs the presenter class with two lambdas: one builds the presenter through providePresenter,
 * the other stores it in the fragment's presenter field.
 */
class `CollectableSelectPriceTypeFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableSelectPriceTypeFragment, CollectableSelectPriceTypePresenter>(
        CollectableSelectPriceTypePresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
