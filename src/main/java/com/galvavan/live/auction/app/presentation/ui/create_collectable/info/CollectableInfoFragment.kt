/*
 * Collects the extra details of a new collectable. These are a framed box, literature,
 * exhibitions, notes, and a certificate box with its text. The certificate part sits in a section
 * that stays hidden until showEditionState reveals it. Each change goes to
 * CollectableInfoPresenter. The presenter fills the form through setupInitialData and
 * showEditionState, and it can show a progress dialog or an error, or finish the activity.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.info

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewInfo
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.info.CollectableInfoPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.info.CollectableInfoView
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

/**
 * Framing, literature, exhibitions, notes and, for editions, the certificate of authenticity.
 */
class CollectableInfoFragment : BaseFragment(R.layout.fragment_collectable_info), CollectableInfoView {

    @InjectPresenter
    lateinit var presenter: CollectableInfoPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableInfoPresenter = scope.getInstance(CollectableInfoPresenter::class.java)

    /**
     * The item is required here, since the !! throws when the argument is absent. newInstance is
     * what writes it.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check listeners pass the new checked state and text listeners pass the new text, with no
        // filtering here.
        view.onCheckClicked(R.id.cbInfoFramed) { presenter.framedStateChanged(it) }
        view.onTextChanged(R.id.etInfoLiterature) { presenter.literatureChanged(it) }
        view.onTextChanged(R.id.etInfoExhibitions) { presenter.exhibitionsChanged(it) }
        view.onTextChanged(R.id.etInfoNotes) { presenter.notesChanged(it) }
        view.onCheckClicked(R.id.cbInfoCertificate) { presenter.certificateOfAuthenticityStateChanged(it) }
        view.onTextChanged(R.id.etInfoCertificateText) { presenter.certificateOfAuthenticityTextChanged(it) }
        // Runs on every view creation. After the view is recreated, the certificate section stays
        // hidden until showEditionState is called again.
        showView(R.id.llInfoEdition, false)
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun setupToolbar() = requireView().setupToolbar(
        getString(R.string.kcreate_info_screen_title), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * A null framed value shows as unchecked. The certificate fields are not touched here; they
     * are filled only by showEditionState.
     */
    override fun setupInitialData(newInfo: NewInfo) {
        setChecked(R.id.cbInfoFramed, newInfo.framed ?: false)
        setText(R.id.etInfoLiterature, newInfo.literature)
        setText(R.id.etInfoExhibitions, newInfo.exhibitions)
        setText(R.id.etInfoNotes, newInfo.notes)
    }

    /**
     * Reveals the section first, then fills it. A null certificateOfAuthenticity leaves the box
     * unchecked.
     */
    override fun showEditionState(newInfo: NewInfo) {
        showView(R.id.llInfoEdition, true)
        setChecked(R.id.cbInfoCertificate, newInfo.certificateOfAuthenticity ?: false)
        setText(R.id.etInfoCertificateText, newInfo.certificateOfAuthenticityText)
    }

    /**
     * A null message falls back to the generic kcreate_error string.
     */
    override fun showErrorMessage(message: String?) = showSnackMessage(message ?: getString(R.string.kcreate_error))

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    /**
     * Finishes the whole host activity. When the fragment is detached, activity is null and
     * nothing happens.
     */
    override fun finishScreen() {
        activity?.finish()
    }

    companion object {
        /**
         * Puts the item under the key that installModules reads back with !!.
         */
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableInfoFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Pairs this fragment with CollectableInfoPresenter. The presenter is built by providePresenter
 * and stored in the presenter field.
 */
class `CollectableInfoFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableInfoFragment, CollectableInfoPresenter>(
        CollectableInfoPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
