/*
 * Edits a new collectable's title and its year of creation. Each has a checkbox that marks it as
 * untitled or unknown, and checking it disables the matching input. An extra conception-date field
 * is shown only when the presenter asks for it. Inputs go to CollectableTitleInfoPresenter, which
 * sets the title, year and conception date back through the view methods. The year is picked in a
 * year picker, and its result returns through the YearPickerDialog.Listener methods.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.new_artwork_details

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.title_info.CollectableTitleInfoPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.title_info.CollectableTitleInfoView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onCheckClicked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onTextChanged
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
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
 * Title (or untitled), year of creation (or unknown) and, for 2D editions, year of conception.
 */
class CollectableTitleInfoFragment : BaseFragment(R.layout.fragment_collectable_title_info),
    CollectableTitleInfoView, YearPickerDialog.Listener {

    @InjectPresenter
    lateinit var presenter: CollectableTitleInfoPresenter

    @ProvidePresenter
    fun providePresenter(): CollectableTitleInfoPresenter = scope.getInstance(CollectableTitleInfoPresenter::class.java)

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
     * Text listeners pass the new text and the two boxes pass their new checked state. This
     * fragment does not enable or disable anything itself; that happens only when the presenter
     * calls setTitle or setYear.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onTextChanged(R.id.etTitleInfoTitle) { presenter.titleChanged(it) }
        view.onCheckClicked(R.id.cbTitleInfoUntitled) { presenter.cbTitleChanged(it) }
        // The year is not typed. Tapping the label asks the presenter, which can open the picker
        // through showYearPickerDialog.
        view.onClick(R.id.tvTitleInfoYear) { presenter.onYearClicked() }
        view.onCheckClicked(R.id.cbTitleInfoUnknownYear) { presenter.cbYearChanged(it) }
        view.onTextChanged(R.id.etTitleInfoConception) { presenter.conceptionDateChanged(it) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The picked year goes to the presenter as an Int. A cancel is reported separately.
     */
    override fun yearPickerSelected(year: Int) = presenter.yearPickerSelectedClicked(year)

    override fun yearPickerCancel() = presenter.yearPickerCancelClicked()

    /**
     * The title is fixed here, and done goes to doneClicked.
     */
    override fun setupToolbar() = requireView().setupToolbar(
        getString(R.string.kcreate_title_info_screen_title), { presenter.onBackClicked() }, { presenter.doneClicked() })

    /**
     * The text is written even when the title is untitled, and the field is only disabled, not
     * cleared. For example, title "Sunset" with untitled true shows Sunset in a field that cannot
     * be edited, next to a checked box.
     */
    override fun setTitle(title: String?, untitled: Boolean) {
        setText(R.id.etTitleInfoTitle, title)
        enableView(R.id.etTitleInfoTitle, !untitled)
        setChecked(R.id.cbTitleInfoUntitled, untitled)
    }

    /**
     * Works the same way as setTitle. For example, year "1999" with unknownYear true still shows
     * 1999, but the label is disabled and the unknown box is checked.
     */
    override fun setYear(year: String?, unknownYear: Boolean) {
        setText(R.id.tvTitleInfoYear, year)
        enableView(R.id.tvTitleInfoYear, !unknownYear)
        setChecked(R.id.cbTitleInfoUnknownYear, unknownYear)
    }

    /**
     * The text is set even when show is false, so the hidden field still holds conceptionDate and
     * shows it if the section appears later.
     */
    override fun showConceptionDateFields(show: Boolean, conceptionDate: String?) {
        showView(R.id.llTitleInfoConception, show)
        setText(R.id.etTitleInfoConception, conceptionDate)
    }

    /**
     * Finishes the whole host activity. When the fragment is detached, activity is null and
     * nothing happens.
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
     * Passes both values unchanged to the showYearPicker helper, which the artist screen also
     * uses.
     */
    override fun showYearPickerDialog(show: Boolean, year: Int?) = showYearPicker(show, year)

    companion object {
        // Puts the item under the key that installModules reads back with !!.
        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableTitleInfoFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Pairs this fragment with CollectableTitleInfoPresenter, built by providePresenter and stored in
 * the presenter field.
 */
class `CollectableTitleInfoFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableTitleInfoFragment, CollectableTitleInfoPresenter>(
        CollectableTitleInfoPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
