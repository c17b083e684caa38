/*
 * Takes a price the user types and a currency shown in a tappable label. Both events go to
 * CollectableEnterManualPricePresenter. The presenter writes the price and currency text back,
 * turns the toolbar's done button on or off as the save button, and can show a progress dialog or
 * an error. The NewCollectionItem from the arguments is bound under the NewCollection name in the
 * scope the presenter comes from.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.manual_price

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_price.CollectableEnterManualPricePresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_price.CollectableEnterManualPriceView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onTextChanged
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The owner's own price for the collectable, in a currency picked from the currency list.
 */
class CollectableEnterManualPriceFragment : BaseFragment(R.layout.fragment_collectable_enter_manual_price),
    CollectableEnterManualPriceView {

    @InjectPresenter
    lateinit var presenter: CollectableEnterManualPricePresenter

    @ProvidePresenter
    fun providePresenter(): CollectableEnterManualPricePresenter =
        scope.getInstance(CollectableEnterManualPricePresenter::class.java)

    /**
     * The item is required here: the !! throws when the argument is absent.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label cannot be edited here. The currency it shows changes only through setCurrency.
        view.onClick(R.id.tvManualPriceCurrency) { presenter.currencyClicked() }
        // The text reaches the presenter exactly as typed; no parsing or validation happens here.
        view.onTextChanged(R.id.etManualPrice) { presenter.priceChanged(it) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The title id comes from the presenter. Done goes to doneClicked.
     */
    override fun setupToolbar(titleId: Int) =
        requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * A null message falls back to the generic kcreate_error string.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    /**
     * This form has no list, so showProgressBar maps to the full-screen progress dialog.
     */
    override fun showProgressBar(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * The toolbar's done button serves as this screen's save button.
     */
    override fun enableSaveButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    /**
     * The price arrives already as a string, so any formatting belongs to the presenter.
     */
    override fun setPrice(price: String) = setText(R.id.etManualPrice, price)

    override fun setCurrency(currency: String) = setText(R.id.tvManualPriceCurrency, currency)

    companion object {
        // Puts the item under the key that installModules reads back with !!.
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableEnterManualPriceFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Pairs this fragment with CollectableEnterManualPricePresenter, built by providePresenter and
 * stored in the presenter field.
 */
class `CollectableEnterManualPriceFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableEnterManualPriceFragment, CollectableEnterManualPricePresenter>(
        CollectableEnterManualPricePresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
