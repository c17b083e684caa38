/*
 * Edits one previous sale through a Moxy presenter. The presenter comes from this fragment's
 * Toothpick scope, where the collection item and the sale id are bound from the arguments. Each
 * input only reports to the presenter: the private and auction radio buttons, the seller, location
 * and price text, the auction, date and currency clicks, and the unknown-price check. The
 * presenter keeps the sale's state and writes it back through the view methods. setupInitialData
 * fills every field at once, while showAuctionFields, showPrivateFields, setupNewDate and
 * setPriceEnableState later change parts of the form. The toolbar's done action reaches
 * doneClicked, and enableSaveButton turns it on or off.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.previous_sale_item

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CollectablePreviousSaleId
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale_item.CollectablePreviousSaleItemPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale_item.CollectablePreviousSaleItemView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onCheckClicked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onTextChanged
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showCollectableDatePicker
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * One previous sale (private with its seller, or at auction with its house; date, location,
 * price or unknown price); id -1 creates one, any other id edits that sale of the item.
 */
class CollectablePreviousSaleItemFragment : BaseFragment(R.layout.fragment_collectable_previous_sale_item),
    CollectablePreviousSaleItemView {

    @InjectPresenter
    lateinit var presenter: CollectablePreviousSaleItemPresenter

    @ProvidePresenter
    fun providePresenter(): CollectablePreviousSaleItemPresenter =
        scope.getInstance(CollectablePreviousSaleItemPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
            // Bundle.getInt gives 0 when the key is missing, so a fragment built without
            // newInstance gets id 0 rather than failing. The int is wrapped in PrimitiveWrapper
            // and bound under the CollectablePreviousSaleId name.
            bind<PrimitiveWrapper<Int>>().withName(CollectablePreviousSaleId::class)
                .toInstance(PrimitiveWrapper(requireArguments().getInt(Constants.Arguments.ARG_PREVIOUS_SALE_ID)))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both radio callbacks pass the checked state on. Each of showAuctionFields and
        // showPrivateFields sets both buttons, checking one and clearing the other.
        view.onCheckClicked(R.id.rbPreviousSaleItemPrivate) { presenter.privateTypeSelected(it) }
        view.onCheckClicked(R.id.rbPreviousSaleItemAuction) { presenter.auctionTypeSelected(it) }
        view.onTextChanged(R.id.etPreviousSaleItemSeller) { presenter.sellerNameChanged(it) }
        // Auction, date and currency are chosen by clicking rather than typing; these clicks only
        // tell the presenter, which opens the date picker through showDatePickedDialog.
        view.onClick(R.id.tvPreviousSaleItemAuction) { presenter.auctionClicked() }
        view.onClick(R.id.tvPreviousSaleItemDate) { presenter.dateClicked() }
        view.onTextChanged(R.id.etPreviousSaleItemLocation) { presenter.locationChanged(it) }
        view.onClick(R.id.tvPreviousSaleItemCurrency) { presenter.currencyClicked() }
        view.onTextChanged(R.id.etPreviousSaleItemPrice) { presenter.priceChanged(it) }
        view.onCheckClicked(R.id.cbPreviousSaleItemUnknownPrice) { presenter.unknownPriceCbChecked(it) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The second lambda handles the toolbar's done button, which enableSaveButton enables and
     * disables by its id.
     */
    override fun setupToolbar(title: String) =
        requireView().setupToolbar(title, { presenter.onBackClicked() }, { presenter.doneClicked() })

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * Unlike the list screens, the message is non-null here, so there is no fallback text.
     */
    override fun showErrorMessage(message: String) = showSnackMessage(message)

    override fun setupInitialData(previousSaleItem: NewPreviousSaleItem) {
        setText(R.id.etPreviousSaleItemSeller, previousSaleItem.sellerName)
        setText(R.id.tvPreviousSaleItemAuction, previousSaleItem.auctionName)
        // A null date becomes an empty string, so the date label is cleared rather than left
        // showing an old value.
        setupNewDate(previousSaleItem.date ?: "")
        setText(R.id.etPreviousSaleItemLocation, previousSaleItem.location)
        setText(R.id.tvPreviousSaleItemCurrency, previousSaleItem.currencyCode)
        setText(R.id.etPreviousSaleItemPrice, previousSaleItem.value)
        setChecked(R.id.cbPreviousSaleItemUnknownPrice, previousSaleItem.unknownPrice)
        // This runs after the price is written, so for example unknownPrice true with value "100"
        // first shows "100", then disables the field and empties it.
        setPriceEnableState(!previousSaleItem.unknownPrice)
    }

    /**
     * The picker opens at the given date string and hands the chosen value to dateSelected.
     */
    override fun showDatePickedDialog(date: String) = showCollectableDatePicker(date) { presenter.dateSelected(it) }

    override fun setupNewDate(date: String) = setText(R.id.tvPreviousSaleItemDate, date)

    override fun setPriceEnableState(enabled: Boolean) {
        enableView(R.id.etPreviousSaleItemPrice, enabled)
        // The field is only cleared when it is disabled; enabling it again leaves it empty for new
        // input.
        if (!enabled) setText(R.id.etPreviousSaleItemPrice, "")
    }

    /**
     * Shows the auction layout and hides the private one, then writes the auction name into the
     * auction label.
     */
    override fun showAuctionFields(auctionName: String) {
        setChecked(R.id.rbPreviousSaleItemAuction, true)
        setChecked(R.id.rbPreviousSaleItemPrivate, false)
        showView(R.id.llPreviousSaleItemAuction, true)
        showView(R.id.llPreviousSaleItemPrivate, false)
        setText(R.id.tvPreviousSaleItemAuction, auctionName)
    }

    /**
     * The mirror of showAuctionFields for a private sale, which also writes the seller name back
     * into its text field.
     */
    override fun showPrivateFields(sellerName: String) {
        setChecked(R.id.rbPreviousSaleItemPrivate, true)
        setChecked(R.id.rbPreviousSaleItemAuction, false)
        showView(R.id.llPreviousSaleItemPrivate, true)
        showView(R.id.llPreviousSaleItemAuction, false)
        setText(R.id.etPreviousSaleItemSeller, sellerName)
    }

    override fun enableSaveButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    companion object {
        // The id is stored under ARG_PREVIOUS_SALE_ID, which installModules reads back into the
        // scope.
        fun newInstance(newCollectionItem: NewCollectionItem, id: Int) = CollectablePreviousSaleItemFragment().apply {
            arguments = Bundle().apply {
                putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem)
                putInt(Constants.Arguments.ARG_PREVIOUS_SALE_ID, id)
            }
        }
    }
}

/**
 * Binds the presenter field in the same way as the other create-collectable screens.
 */
class `CollectablePreviousSaleItemFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectablePreviousSaleItemFragment, CollectablePreviousSaleItemPresenter>(
        CollectablePreviousSaleItemPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
