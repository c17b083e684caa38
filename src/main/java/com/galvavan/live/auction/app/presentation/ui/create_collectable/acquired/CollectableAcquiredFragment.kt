/*
 * Edits the acquisition part of a collectable being created. The fragment forwards every tap and
 * edit to CollectableAcquiredPresenter and shows what the presenter sends back through
 * CollectableAcquiredView. The NewCollectionItem passed to newInstance is bound in the Toothpick
 * scope under the NewCollection name, and providePresenter takes the presenter from that scope.
 * The shared helpers of CollectableForm wire the toolbar, fields, check box and date picker. The
 * acquisition type is chosen in AcquiredTypeDialog, whose answer returns through
 * acquiredTypeSelected, and only one type's field group is visible at a time.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.acquired

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAcquired
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.acquired.CollectableAcquiredPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.acquired.CollectableAcquiredView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.DIALOG_TAG
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.hideRequiredError
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onCheckClicked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onTextChanged
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showCollectableDatePicker
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showRequiredError
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.dialog.AcquiredTypeDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * How the owner acquired the collectable: from whom (the field of the chosen type), when, where
 * and for what price.
 */
class CollectableAcquiredFragment : BaseFragment(R.layout.fragment_collectable_acquired), CollectableAcquiredView,
    AcquiredTypeDialog.OnAcquiredTypeSelected {

    @InjectPresenter
    lateinit var presenter: CollectableAcquiredPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableAcquiredPresenter = scope.getInstance(CollectableAcquiredPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // The item argument is required: getParcelable is forced with !!, so a fragment not
            // made through newInstance fails when the scope is built.
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    // The field group each acquisition type shows.
    private val typeGroups = listOf(
        R.id.llAcquiredDealer, R.id.llAcquiredAuction, R.id.llAcquiredArtistStudio, R.id.llAcquiredPrivateSale, R.id.llAcquiredOther
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onClick(R.id.tvAcquiredType) { presenter.typeClicked() }
        view.onClick(R.id.tvAcquiredDate) { presenter.dateClicked() }
        view.onClick(R.id.tvAcquiredAuction) { presenter.auctionClicked() }
        view.onClick(R.id.tvAcquiredCurrency) { presenter.currencyClicked() }
        // Each field reports every change, including text written by setText in setupInitialData
        // or the show...Fields methods, since a TextWatcher also fires on programmatic changes.
        view.onTextChanged(R.id.etAcquiredDealer) { presenter.dealerNameChanged(it) }
        view.onTextChanged(R.id.etAcquiredArtistStudio) { presenter.artistStudioChanged(it) }
        view.onTextChanged(R.id.etAcquiredPrivateSale) { presenter.privateSaleChanged(it) }
        view.onTextChanged(R.id.etAcquiredOther) { presenter.otherChanged(it) }
        view.onTextChanged(R.id.etAcquiredLocation) { presenter.locationChanged(it) }
        view.onTextChanged(R.id.etAcquiredPrice) { presenter.priceChanged(it) }
        // The check box reports only taps, so setChecked in setupInitialData does not echo back as
        // bestPriceCbChecked.
        view.onCheckClicked(R.id.cbAcquiredBestPrice) { presenter.bestPriceCbChecked(it) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun acquiredTypeSelected(type: AcquiredTypeEnum) = presenter.typeSelected(type)

    /**
     * Passing a done callback makes the toolbar's done button visible; enableSaveButton later
     * enables or disables that same button.
     */
    override fun setupToolbar() = requireView().setupToolbar(
        getString(R.string.kcreate_acquired_screen_title), { presenter.onBackClicked() }, { presenter.doneClicked() })

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    override fun finishScreen() {
        activity?.finish()
    }

    override fun showRequiredFieldsError(title: String, text: String) = showRequiredError(title, text)

    override fun hideRequiredFieldsError() = hideRequiredError()

    override fun showErrorMessage(message: String) = showSnackMessage(message)

    /**
     * The type is set first, then the common fields. A missing date becomes an empty string, which
     * leaves the date blank. The type-specific field is not filled here but by one of the
     * show...Fields methods.
     */
    override fun setupInitialData(acquired: NewAcquired) {
        setupNewType(acquired.type)
        setupNewDate(acquired.date ?: "")
        setText(R.id.etAcquiredLocation, acquired.location)
        setText(R.id.tvAcquiredCurrency, acquired.currencyCode)
        setText(R.id.etAcquiredPrice, acquired.value)
        setChecked(R.id.cbAcquiredBestPrice, acquired.isBestGuess)
    }

    /**
     * The date is in the "dd/MM/yyyy" form that the picker helper parses; an empty or unreadable
     * one opens the picker on today. The picked date returns to dateSelected in that same form.
     */
    override fun showDatePickedDialog(date: String) = showCollectableDatePicker(date) { presenter.dateSelected(it) }

    /**
     * The dialog opens on the current type and uses the shared DIALOG_TAG in the child fragment
     * manager.
     */
    override fun showTypeDialog(type: AcquiredTypeEnum) = AcquiredTypeDialog(type).show(childFragmentManager, DIALOG_TAG)

    override fun setupNewDate(date: String) = setText(R.id.tvAcquiredDate, date)

    override fun setupNewType(type: AcquiredTypeEnum) =
        setText(R.id.tvAcquiredType, AppUtils.getAcquiredTypeName(requireContext(), type))

    /**
     * Shows groupId, hides every other group in typeGroups, then puts the text into fieldId. For
     * example, showAuctionFields("X") leaves only llAcquiredAuction visible and writes X to
     * tvAcquiredAuction. A group missing from typeGroups would never be hidden by this method.
     */
    private fun showTypeFields(groupId: Int, fieldId: Int, text: String?) {
        typeGroups.forEach { showView(it, it == groupId) }
        setText(fieldId, text)
    }

    override fun showAuctionFields(auctionName: String) =
        showTypeFields(R.id.llAcquiredAuction, R.id.tvAcquiredAuction, auctionName)

    override fun showArtistStudioFields(artistStudio: String) =
        showTypeFields(R.id.llAcquiredArtistStudio, R.id.etAcquiredArtistStudio, artistStudio)

    override fun showPrivateSaleFields(privateSale: String) =
        showTypeFields(R.id.llAcquiredPrivateSale, R.id.etAcquiredPrivateSale, privateSale)

    override fun showOtherFields(other: String) = showTypeFields(R.id.llAcquiredOther, R.id.etAcquiredOther, other)

    override fun showDealerFields(dealer: String) = showTypeFields(R.id.llAcquiredDealer, R.id.etAcquiredDealer, dealer)

    /**
     * The done button comes from the shared toolbar layout that setupToolbar configures.
     */
    override fun enableSaveButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    companion object {
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableAcquiredFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Gives Moxy the presenter factory and the setter for this fragment's presenter field.
 */
class `CollectableAcquiredFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableAcquiredFragment, CollectableAcquiredPresenter>(
        CollectableAcquiredPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
