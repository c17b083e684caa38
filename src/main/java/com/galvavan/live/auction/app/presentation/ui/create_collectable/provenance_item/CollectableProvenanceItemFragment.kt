/*
 * Edits one provenance entry through a Moxy presenter. The presenter is resolved from this
 * fragment's Toothpick scope, where the collection item and the entry id are bound from the
 * arguments. The owner and location text, the year-from and year-to clicks and the present check
 * all report to the presenter, which sends values back through setupInitialData, setYearFrom and
 * setupYearPresentState. Picking a year is a round trip. A year click tells the presenter, the
 * presenter calls showYearPickerDialog, and the picker answers through the
 * YearPickerDialog.Listener methods. Those methods carry only the year, so the presenter must
 * track which field opened the picker.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.provenance_item

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CollectableProvenanceId
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance_item.CollectableProvenanceItemPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.provenance_item.CollectableProvenanceItemView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onCheckClicked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onTextChanged
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showYearPicker
import com.galvavan.live.auction.app.presentation.ui.dialog.YearPickerDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * One former owner (name, location, years from and to, or to the present); id -1 creates one,
 * any other id edits that entry of the item's provenance.
 */
class CollectableProvenanceItemFragment : BaseFragment(R.layout.fragment_collectable_provenance_item),
    CollectableProvenanceItemView, YearPickerDialog.Listener {

    @InjectPresenter
    lateinit var presenter: CollectableProvenanceItemPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableProvenanceItemPresenter =
        scope.getInstance(CollectableProvenanceItemPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
            // Bundle.getInt gives 0 when ARG_PROVENANCE_ID is missing instead of failing.
            bind<PrimitiveWrapper<Int>>().withName(CollectableProvenanceId::class)
                .toInstance(PrimitiveWrapper(requireArguments().getInt(ARG_PROVENANCE_ID)))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onTextChanged(R.id.etProvenanceItemOwner) { presenter.ownerChanged(it) }
        view.onTextChanged(R.id.etProvenanceItemLocation) { presenter.locationChanged(it) }
        view.onClick(R.id.tvProvenanceItemYearFrom) { presenter.onYearFromClicked() }
        view.onClick(R.id.tvProvenanceItemYearTo) { presenter.onYearToClicked() }
        view.onCheckClicked(R.id.cbProvenanceItemPresent) { presenter.yearPresentClicked(it) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * Only the year comes back, with nothing saying whether it is the from or the to year; the
     * presenter decides which.
     */
    override fun yearPickerSelected(year: Int) = presenter.yearPickerSelectedClicked(year)

    override fun yearPickerCancel() = presenter.yearPickerCancelClicked()

    /**
     * The title arrives as a string resource id and is resolved here.
     */
    override fun setupToolbar(title: Int) =
        requireView().setupToolbar(getString(title), { presenter.onBackClicked() }, { presenter.doneClicked() })

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    /**
     * A null item writes null into the owner, location and year-from fields. The year-to field and
     * the present check are set separately, through setupYearPresentState.
     */
    override fun setupInitialData(provenanceItem: NewProvenanceItem?) {
        setText(R.id.etProvenanceItemOwner, provenanceItem?.owner)
        setText(R.id.etProvenanceItemLocation, provenanceItem?.location)
        setYearFrom(provenanceItem?.yearFrom)
    }

    /**
     * While the owner holds it to the present, there is no year to pick.
     */
    override fun setupYearPresentState(checked: Boolean, yearTo: String?) {
        setChecked(R.id.cbProvenanceItemPresent, checked)
        setText(R.id.tvProvenanceItemYearTo, yearTo)
        // For example, with checked true the year-to label is disabled so a click there does not
        // open the picker, yet it still shows whatever yearTo the presenter passed.
        enableView(R.id.tvProvenanceItemYearTo, !checked)
    }

    override fun setYearFrom(year: String?) = setText(R.id.tvProvenanceItemYearFrom, year)

    /**
     * Enables or disables the shared toolbar's done button.
     */
    override fun enableSaveButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    /**
     * The show flag and the starting year, which may be null, are passed straight to the
     * showYearPicker helper.
     */
    override fun showYearPickerDialog(show: Boolean, year: Int?) = showYearPicker(show, year)

    companion object {
        // Unlike the sale id, this key is private to the fragment, so only newInstance writes it.
        private const val ARG_PROVENANCE_ID = "ARG_PROVENANCE_ID"

        fun newInstance(newCollectionItem: NewCollectionItem, id: Int) = CollectableProvenanceItemFragment().apply {
            arguments = Bundle().apply {
                putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem)
                putInt(ARG_PROVENANCE_ID, id)
            }
        }
    }
}

/**
 * Binds the presenter field with the result of providePresenter.
 */
class `CollectableProvenanceItemFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableProvenanceItemFragment, CollectableProvenanceItemPresenter>(
        CollectableProvenanceItemPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
