/*
 * Collects the dimensions of the NewCollectionItem from the arguments. One block holds length,
 * width, height and a frame choice; a second block holds sheet width and height, and each block
 * has its own unit. Every text change, unit tap and frame choice is sent to
 * CollectableDimensionPresenter, which Moxy obtains from the Toothpick scope that installModules
 * prepares. The presenter shapes the screen through CollectableDimensionView: it sets initial
 * values, chosen units and frame state, shows or hides the length row and the sheet block, and
 * enables Done. Unit choices return from DimensionUnitsDialog through dimensionUnitSelected, and
 * finishScreen closes the hosting activity.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.artwork_dimension

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.artwork_dimension.CollectableDimensionPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.artwork_dimension.CollectableDimensionView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.DIALOG_TAG
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onTextChanged
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.dialog.DimensionUnitsDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import type.UnitsEnum

/**
 * Height, width, depth (3D), framing and, for 2D editions, the sheet size, each set in its units.
 */
class CollectableDimensionFragment : BaseFragment(R.layout.fragment_collectable_dimension),
    CollectableDimensionView, DimensionUnitsDialog.OnDimensionUnitSelected {

    /**
     * Assigned through the PresentersBinder class below; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: CollectableDimensionPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableDimensionPresenter = scope.getInstance(CollectableDimensionPresenter::class.java)

    override fun installModules(scope: Scope) {
        scope.installModules(module {
            // The !! throws when the item argument is missing, so the fragment has to come from
            // newInstance.
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two unit fields have separate click handlers. unitsClicked and sheetUnitsClicked are
        // the only calls that tell them apart, because the dialog callback that follows carries no
        // hint of which field was tapped.
        view.onClick(R.id.tvDimensionUnit) { presenter.unitsClicked() }
        view.onClick(R.id.tvDimensionSheetUnit) { presenter.sheetUnitsClicked() }
        view.onTextChanged(R.id.etDimensionHeight) { presenter.heightFieldChanged(it) }
        view.onTextChanged(R.id.etDimensionWidth) { presenter.widthFieldChanged(it) }
        view.onTextChanged(R.id.etDimensionLength) { presenter.lengthFieldChanged(it) }
        view.onTextChanged(R.id.etDimensionSheetHeight) { presenter.heightSheetFieldChanged(it) }
        view.onTextChanged(R.id.etDimensionSheetWidth) { presenter.widthSheetFieldChanged(it) }
        // Radio clicks go through frameClicked rather than straight to the presenter, so the pair
        // of buttons is updated at once.
        view.onClick(R.id.rbDimensionWithFrame) { frameClicked(Constants.Util.WITH_FRAME) }
        view.onClick(R.id.rbDimensionWithoutFrame) { frameClicked(Constants.Util.WITHOUT_FRAME) }
    }

    /**
     * Checks the tapped button and unchecks the other before the presenter hears of the choice.
     * For example, tapping rbDimensionWithoutFrame passes WITHOUT_FRAME, which leaves only that
     * button checked.
     */
    private fun frameClicked(frame: String) {
        setupSelectedFrame(frame)
        presenter.frameCheckboxClicked(frame)
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The same callback serves both the main unit field and the sheet unit field.
     */
    override fun dimensionUnitSelected(unit: UnitsEnum) = presenter.unitSelected(unit)

    /**
     * The third lambda wires the toolbar's done action to doneClicked; enableDoneButton toggles
     * that same button.
     */
    override fun setupToolbar() = requireView().setupToolbar(
        getString(R.string.kcreate_dimension_screen_title), { presenter.onBackClicked() }, { presenter.doneClicked() })

    override fun enableDoneButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    /**
     * Each value goes to its own field, and a null is passed to setText as it is.
     */
    override fun setupInitialValues(length: String?, width: String?, height: String?) {
        setText(R.id.etDimensionLength, length)
        setText(R.id.etDimensionWidth, width)
        setText(R.id.etDimensionHeight, height)
    }

    override fun setupSheetInitialValues(width: String?, height: String?) {
        setText(R.id.etDimensionSheetWidth, width)
        setText(R.id.etDimensionSheetHeight, height)
    }

    /**
     * The label shows the enum's rawValue; setupSelectedSheetUnit does the same for the sheet
     * block.
     */
    override fun setupSelectedUnit(unitName: UnitsEnum) = setText(R.id.tvDimensionUnit, unitName.rawValue)

    override fun setupSelectedSheetUnit(unitName: UnitsEnum) = setText(R.id.tvDimensionSheetUnit, unitName.rawValue)

    /**
     * Both checks use ==, so a null or any other string unchecks both buttons, while WITH_FRAME
     * checks only rbDimensionWithFrame.
     */
    override fun setupSelectedFrame(frame: String?) {
        setChecked(R.id.rbDimensionWithFrame, frame == Constants.Util.WITH_FRAME)
        setChecked(R.id.rbDimensionWithoutFrame, frame == Constants.Util.WITHOUT_FRAME)
    }

    /**
     * Toggles llDimensionLength, the row that holds etDimensionLength.
     */
    override fun showWidthLabel(show: Boolean) = showView(R.id.llDimensionLength, show)

    /**
     * Toggles llDimensionSheet, the container of the sheet fields.
     */
    override fun showSheetFlow(show: Boolean) = showView(R.id.llDimensionSheet, show)

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    override fun finishScreen() {
        // activity is null once the fragment is detached, and in that case nothing happens.
        activity?.finish()
    }

    /**
     * A null message falls back to the generic kcreate_error string.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    /**
     * The dialog opens with whichever unit the presenter passes, for either the main or the sheet
     * field.
     */
    override fun showUnitsDialog(unit: UnitsEnum) = DimensionUnitsDialog(unit).show(childFragmentManager, DIALOG_TAG)

    companion object {
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableDimensionFragment().apply {
            // Stores the item under ARG_MY_COLLECTION_ITEM, the key that installModules reads
            // back.
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Gives PresenterFieldBinder the presenter class, a factory through providePresenter, and a setter
 * for the presenter field.
 */
class `CollectableDimensionFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableDimensionFragment, CollectableDimensionPresenter>(
        CollectableDimensionPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
