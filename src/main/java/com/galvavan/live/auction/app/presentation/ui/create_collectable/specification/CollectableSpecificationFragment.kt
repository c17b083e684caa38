/*
 * Shows a collectable's specification sections and turns taps on them into
 * CollectableSpecificationPresenter calls. The presenter fills each section back through the show
 * overrides, and also controls progress and errors. The NewCollectionItem from newInstance is
 * bound into the DI scope, the same scope that providePresenter resolves the presenter from. The
 * signature section is the only one with two controls, its text and an unknown checkbox, and
 * showSignatureData keeps the two in step.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.specification

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification.CollectableSpecificationPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification.CollectableSpecificationView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onCheckClicked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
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
 * Material, signature, condition and damage; each section opens its choice screen.
 */
class CollectableSpecificationFragment : BaseFragment(R.layout.fragment_collectable_specification),
    CollectableSpecificationView {

    @InjectPresenter
    lateinit var presenter: CollectableSpecificationPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableSpecificationPresenter = scope.getInstance(CollectableSpecificationPresenter::class.java)

    /**
     * Binds the item from the arguments under the NewCollection qualifier. The !! throws if
     * newInstance was not used.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onClick(R.id.tvSpecificationMaterial) { presenter.materialSectionClicked() }
        view.onClick(R.id.tvSpecificationSignature) { presenter.signatureSectionClicked() }
        // The unknown-signature box opens no screen; it reports its own state to the presenter
        // through onCheckClicked.
        view.onCheckClicked(R.id.cbSpecificationSignatureUnknown) { presenter.signatureCheckedChange(it) }
        view.onClick(R.id.tvSpecificationCondition) { presenter.conditionSectionClicked() }
        view.onClick(R.id.tvSpecificationDamage) { presenter.damageSectionClicked() }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The third lambda wires the toolbar's Done action to doneClicked, and back goes to
     * onBackClicked.
     */
    override fun setupToolbar() = requireView().setupToolbar(
        getString(R.string.kcreate_specification_screen_title), { presenter.onBackClicked() }, { presenter.doneClicked() })

    override fun showMaterialData(message: String) = setText(R.id.tvSpecificationMaterial, message)

    /**
     * An unknown signature cannot be picked from the list.
     */
    override fun showSignatureData(message: String, isUnknown: Boolean) {
        setText(R.id.tvSpecificationSignature, message)
        // The box is set here too, so it matches data that comes from the presenter, not only a
        // tap.
        setChecked(R.id.cbSpecificationSignatureUnknown, isUnknown)
        // Example: isUnknown true disables the signature text, so its click can no longer reach
        // signatureSectionClicked.
        enableView(R.id.tvSpecificationSignature, !isUnknown)
    }

    override fun showConditionData(message: String) = setText(R.id.tvSpecificationCondition, message)

    override fun showDamageData(message: String) = setText(R.id.tvSpecificationDamage, message)

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * A null message falls back to the generic kcreate_error text.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    companion object {
        // The item rides in the arguments, which the fragment manager restores with the fragment,
        // so installModules finds it after a rebuild too.
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableSpecificationFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Pairs the presenter class with two lambdas: one builds the presenter through providePresenter,
 * the other stores it in the fragment's presenter field.
 */
class `CollectableSpecificationFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableSpecificationFragment, CollectableSpecificationPresenter>(
        CollectableSpecificationPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
