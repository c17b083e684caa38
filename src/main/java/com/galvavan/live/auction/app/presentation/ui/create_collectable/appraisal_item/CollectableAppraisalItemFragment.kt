/*
 * Edits a single appraisal. The form fields are filled from a NewAppraisalItem, and every edit,
 * tap and checkbox change is reported to CollectableAppraisalItemPresenter. installModules binds
 * both the NewCollectionItem and the appraisal id from the arguments into the Toothpick scope, and
 * the presenter is resolved from that scope. The presenter answers through
 * CollectableAppraisalItemView: it sets the toolbar title, fills the form, opens the type and date
 * pickers, enables Save and shows or hides required-field errors. setupNewType and setupNewDate
 * let it update one field without refilling the whole form.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.appraisal_item

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.di.qualifier.collectableAppraisalId
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal_item.CollectableAppraisalItemPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.appraisal_item.CollectableAppraisalItemView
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
import com.galvavan.live.auction.app.presentation.ui.dialog.AppraisalTypeDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * One appraisal (type, date, company, price, best guess); id -1 creates one, any other id edits
 * that appraisal of the item.
 */
class CollectableAppraisalItemFragment : BaseFragment(R.layout.fragment_collectable_appraisal_item),
    CollectableAppraisalItemView, AppraisalTypeDialog.OnAppraisalTypeSelected {

    /**
     * Assigned through the PresentersBinder class below; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: CollectableAppraisalItemPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableAppraisalItemPresenter = scope.getInstance(CollectableAppraisalItemPresenter::class.java)

    /**
     * requireArguments and the !! both throw when the arguments come from anywhere other than
     * newInstance.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
            // The id is wrapped in PrimitiveWrapper and bound under the collectableAppraisalId
            // name. Bundle.getInt returns 0 for a missing key, so an absent id would reach the
            // presenter as 0 rather than -1; newInstance always sets it.
            bind<PrimitiveWrapper<Int>>().withName(collectableAppraisalId::class)
                .toInstance(PrimitiveWrapper(requireArguments().getInt(Constants.Arguments.ARG_APPRAISAL_ID)))
        })
    }

    /**
     * The fragment keeps no form state of its own. Each field reports to its own presenter method,
     * so the presenter holds the values that are being edited.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onClick(R.id.tvAppraisalItemType) { presenter.typeClicked() }
        view.onClick(R.id.tvAppraisalItemDate) { presenter.dateClicked() }
        view.onClick(R.id.tvAppraisalItemCurrency) { presenter.currencyClicked() }
        view.onTextChanged(R.id.etAppraisalItemCompany) { presenter.companyNameChanged(it) }
        view.onTextChanged(R.id.etAppraisalItemPrice) { presenter.priceChanged(it) }
        // The lambda receives the checkbox's new checked state and passes it unchanged to
        // bestPriceCbChecked.
        view.onCheckClicked(R.id.cbAppraisalItemBestPrice) { presenter.bestPriceCbChecked(it) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * Callback of AppraisalTypeDialog, which showTypeDialog opens; the picked type goes to
     * presenter.typeSelected.
     */
    override fun appraisalTypeSelected(type: CollectableAppraisalTypeEnum) = presenter.typeSelected(type)

    /**
     * The title is a string resource id chosen by the presenter. The third lambda wires the
     * toolbar's done action to doneClicked, and enableSaveButton enables or disables that same
     * button.
     */
    override fun setupToolbar(title: Int) =
        requireView().setupToolbar(getString(title), { presenter.onBackClicked() }, { presenter.doneClicked() })

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    override fun showRequiredFieldsError(title: String, text: String) = showRequiredError(title, text)

    override fun hideRequiredFieldsError() = hideRequiredError()

    override fun showErrorMessage(message: String) = showSnackMessage(message)

    /**
     * Type and date go through setupNewType and setupNewDate, so the initial fill uses the same
     * display path as later single-field updates. A null date is shown as empty text; for example,
     * date = null writes "" to tvAppraisalItemDate.
     */
    override fun setupInitialData(appraisalItem: NewAppraisalItem) {
        setupNewType(appraisalItem.type)
        setupNewDate(appraisalItem.date ?: "")
        setText(R.id.etAppraisalItemCompany, appraisalItem.companyName)
        setText(R.id.tvAppraisalItemCurrency, appraisalItem.currencyCode)
        setText(R.id.etAppraisalItemPrice, appraisalItem.value)
        setChecked(R.id.cbAppraisalItemBestPrice, appraisalItem.isBestGuess)
    }

    /**
     * The current date text is handed to showCollectableDatePicker, and the value the user picks
     * is sent to presenter.dateSelected.
     */
    override fun showDatePickedDialog(date: String) = showCollectableDatePicker(date) { presenter.dateSelected(it) }

    /**
     * The dialog is constructed with the current type and shown in childFragmentManager under
     * DIALOG_TAG.
     */
    override fun showTypeDialog(type: CollectableAppraisalTypeEnum) =
        AppraisalTypeDialog(type).show(childFragmentManager, DIALOG_TAG)

    override fun setupNewDate(date: String) = setText(R.id.tvAppraisalItemDate, date)

    /**
     * AppUtils.getAppraisalTypeName turns the enum into display text using the fragment's context;
     * requireContext throws if the fragment is not attached.
     */
    override fun setupNewType(type: CollectableAppraisalTypeEnum) =
        setText(R.id.tvAppraisalItemType, AppUtils.getAppraisalTypeName(requireContext(), type))

    /**
     * The Save control is the toolbar's btnKcreateToolbarDone button.
     */
    override fun enableSaveButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    companion object {
        // The id is stored under ARG_APPRAISAL_ID, which installModules reads back with getInt.
        fun newInstance(newCollectionItem: NewCollectionItem, id: Int) = CollectableAppraisalItemFragment().apply {
            arguments = Bundle().apply {
                putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem)
                putInt(Constants.Arguments.ARG_APPRAISAL_ID, id)
            }
        }
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory through providePresenter, and a setter
 * for the presenter field.
 */
class `CollectableAppraisalItemFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableAppraisalItemFragment, CollectableAppraisalItemPresenter>(
        CollectableAppraisalItemPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
