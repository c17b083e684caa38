/*
 * Edits a new collectable's edition data. This covers the edition number and size, one of three
 * proof types shown as radio buttons, and a set of checkable marks. Some marks carry a text field
 * that is visible only while the mark is checked. Every input goes to CollectableEditionPresenter,
 * which sets the boxes, the texts and the visible section back through the view methods.
 * showInitialFields first picks the 2D or the 3D section and hides every mark's text field.
 * setMarkState then reveals a field once its mark is checked. finishScreen closes the hosting
 * activity.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.edition

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.edition.CollectableEditionPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.edition.CollectableEditionView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onCheckClicked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onTextChanged
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import type.EditionTypeEnum

/**
 * Edition number and size, proof, and the marks the copy bears; printer and publisher for 2D
 * works, studio and foundry for 3D ones. A checked mark shows its text field.
 */
class CollectableEditionFragment : BaseFragment(R.layout.fragment_collectable_edition), CollectableEditionView {

    /**
     * Assigned by the binder at the end of the file. Reading it before then throws, because it is
     * lateinit.
     */
    @InjectPresenter
    lateinit var presenter: CollectableEditionPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableEditionPresenter = scope.getInstance(CollectableEditionPresenter::class.java)

    /**
     * The item is required here: the !! throws NullPointerException when the argument is absent.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    /**
     * Text listeners pass the new text and check listeners pass the new check state. The presenter
     * receives each change as it happens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onTextChanged(R.id.etEditionNumber) { presenter.editionNumberChanged(it) }
        view.onTextChanged(R.id.etEditionSize) { presenter.editionSizeChanged(it) }
        view.onTextChanged(R.id.etEditionStudio3d) { presenter.studioChanged(it) }
        view.onTextChanged(R.id.etEditionFoundry) { presenter.foundryChanged(it) }
        view.onTextChanged(R.id.etEditionPrinter) { presenter.printerChanged(it) }
        view.onTextChanged(R.id.etEditionPublisher) { presenter.publisherChanged(it) }
        view.onTextChanged(R.id.etEditionInscription) { presenter.inscriptionChanged(it) }
        view.onCheckClicked(R.id.cbEditionSignature) { presenter.signatureClicked(it) }
        view.onCheckClicked(R.id.cbEditionStudio3d) { presenter.studio3dClicked(it) }
        view.onCheckClicked(R.id.cbEditionStudio) { presenter.studioClicked(it) }
        view.onCheckClicked(R.id.cbEditionEstate) { presenter.estateClicked(it) }
        view.onCheckClicked(R.id.cbEditionFoundry) { presenter.foundryClicked(it) }
        view.onCheckClicked(R.id.cbEditionPrinter) { presenter.printerClicked(it) }
        view.onCheckClicked(R.id.cbEditionPublisher) { presenter.publisherClicked(it) }
        view.onCheckClicked(R.id.cbEditionInscription) { presenter.inscriptionClicked(it) }
        // The radio buttons are wired as plain check listeners and kept exclusive by hand.
        // setSelectedProof updates all three before the presenter hears of the click. For example,
        // tapping Artist proof leaves Limited unchecked, Artist proof checked and Printer's proof
        // unchecked.
        view.onCheckClicked(R.id.rbEditionLimited) {
            setSelectedProof(EditionTypeEnum.LIMITED)
            presenter.limitedProofClicked(it)
        }
        view.onCheckClicked(R.id.rbEditionArtistProof) {
            setSelectedProof(EditionTypeEnum.ARTIST_PROOF)
            presenter.artistProofClicked(it)
        }
        view.onCheckClicked(R.id.rbEditionPrinterProof) {
            setSelectedProof(EditionTypeEnum.PRINTERS_PROOF)
            presenter.printerProofClicked(it)
        }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The title is fixed here, unlike the list screens, which take a title id from the presenter.
     */
    override fun setupToolbar() = requireView().setupToolbar(
        getString(R.string.kcreate_edition_screen_title), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * Finishes the whole host activity, not just this fragment. When the fragment is detached,
     * activity is null and nothing happens.
     */
    override fun finishScreen() {
        activity?.finish()
    }

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * A null message falls back to the generic kcreate_error string.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    /**
     * A mark with a text field shows it while checked; a null text leaves what the field holds.
     */
    private fun setMarkState(checkId: Int, fieldId: Int, checked: Boolean, text: String?) {
        // The check state and the field's visibility always move together.
        setChecked(checkId, checked)
        // An unchecked mark hides its field, but a non-null text is still written into the hidden
        // field. For example, checked false with text "Atelier" hides the field while it holds
        // Atelier, so the text shows again when the mark is checked.
        showView(fieldId, checked)
        if (text != null) setText(fieldId, text)
    }

    /**
     * Signature, the 2D studio mark and estate have no text field, so these setters only set the
     * box.
     */
    override fun setSignatureState(checked: Boolean) = setChecked(R.id.cbEditionSignature, checked)

    override fun setStudio2dStated(checked: Boolean) = setChecked(R.id.cbEditionStudio, checked)

    /**
     * Studio 3D, foundry, printer, publisher and inscription each pair a box with a text field
     * through setMarkState.
     */
    override fun setStudio3dState(checked: Boolean, text: String?) =
        setMarkState(R.id.cbEditionStudio3d, R.id.etEditionStudio3d, checked, text)

    override fun setEstateState(checked: Boolean) = setChecked(R.id.cbEditionEstate, checked)

    override fun setFoundryState(checked: Boolean, text: String?) =
        setMarkState(R.id.cbEditionFoundry, R.id.etEditionFoundry, checked, text)

    override fun setPrinterState(checked: Boolean, text: String?) =
        setMarkState(R.id.cbEditionPrinter, R.id.etEditionPrinter, checked, text)

    override fun setPublisherState(checked: Boolean, text: String?) =
        setMarkState(R.id.cbEditionPublisher, R.id.etEditionPublisher, checked, text)

    override fun setInscriptionState(checked: Boolean, text: String?) =
        setMarkState(R.id.cbEditionInscription, R.id.etEditionInscription, checked, text)

    /**
     * The two sections get is2DCategory and its negation, so exactly one of them is shown. The
     * five mark fields are hidden whatever their boxes say. Calling this after a set...State call
     * would therefore hide a field that the mark had just revealed.
     */
    override fun showInitialFields(is2DCategory: Boolean) {
        showView(R.id.llEdition2d, is2DCategory)
        showView(R.id.llEdition3d, !is2DCategory)
        for (fieldId in listOf(R.id.etEditionStudio3d, R.id.etEditionFoundry, R.id.etEditionPrinter,
                R.id.etEditionPublisher, R.id.etEditionInscription)) showView(fieldId, false)
    }

    /**
     * Also called directly from the radio listeners above, before the presenter is told of the
     * click. Each button is checked exactly when its enum value equals proof.
     */
    override fun setSelectedProof(proof: EditionTypeEnum) {
        setChecked(R.id.rbEditionLimited, proof == EditionTypeEnum.LIMITED)
        setChecked(R.id.rbEditionArtistProof, proof == EditionTypeEnum.ARTIST_PROOF)
        setChecked(R.id.rbEditionPrinterProof, proof == EditionTypeEnum.PRINTERS_PROOF)
    }

    /**
     * Writes both values as text. What the user types afterwards comes back through
     * editionNumberChanged and editionSizeChanged.
     */
    override fun setupEditionValues(editionNumber: String?, editionSize: String?) {
        setText(R.id.etEditionNumber, editionNumber)
        setText(R.id.etEditionSize, editionSize)
    }

    companion object {
        /**
         * Puts the item under the key that installModules reads back with !!.
         */
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableEditionFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Pairs this fragment with CollectableEditionPresenter. The presenter comes from providePresenter
 * and is stored in the presenter field.
 */
class `CollectableEditionFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableEditionFragment, CollectableEditionPresenter>(
        CollectableEditionPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
