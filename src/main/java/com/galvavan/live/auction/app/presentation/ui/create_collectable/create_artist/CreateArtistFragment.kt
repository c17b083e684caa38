/*
 * Lets the user enter a new artist's name, birth year and death year, or mark the artist as living
 * now. Each tap, check or text change goes to CreateArtistPresenter, and the presenter fills the
 * form back through the CreateArtistView calls. The presenter is taken from the fragment's
 * Toothpick scope, into which installModules may first bind, under the NewCollection name, the
 * item passed in the arguments. The two year fields open a year picker, and its result comes back
 * through the YearPickerDialog.Listener methods.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.create_artist

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewArtist
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.create_artist.CreateArtistPresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.create_artist.CreateArtistView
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
 * A new artist (name, birth year, death year or living now) for the collectable being created.
 */
class CreateArtistFragment : BaseFragment(R.layout.fragment_create_artist), CreateArtistView, YearPickerDialog.Listener {

    /**
     * Assigned by the binder class at the end of the file. Because it is lateinit, reading it
     * before that assignment throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: CreateArtistPresenter

    /**
     * The binder below uses this as its factory. Anything the presenter injects from the scope,
     * such as the named NewCollectionItem, has to be bound there before this call.
     */
    @ProvidePresenter
    fun providePresenter(): CreateArtistPresenter = scope.getInstance(CreateArtistPresenter::class.java)

    /**
     * Without an item the one the flow bound stays in force.
     */
    override fun installModules(scope: Scope) {
        // This expression is null both when the fragment has no arguments and when newInstance was
        // given null, because putParcelable then stores null under the key. In either case the
        // early return installs no module.
        val newCollectionItem = arguments?.getParcelable<NewCollectionItem>(Constants.Arguments.ARG_MY_COLLECTION_ITEM) ?: return
        scope.installModules(module {
            // Only a request for NewCollectionItem qualified with the NewCollection name matches
            // this binding. An unnamed request does not match it.
            bind<NewCollectionItem>().withName(NewCollection::class).toInstance(newCollectionItem)
        })
    }

    /**
     * The listeners keep no state here. They pass the raw value straight on: the new text, or the
     * box's check state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onClick(R.id.tvCreateArtistBirth) { presenter.onBirthClicked() }
        view.onClick(R.id.tvCreateArtistDeath) { presenter.onDeathClicked() }
        // `it` is the box's new checked state.
        view.onCheckClicked(R.id.cbCreateArtistLivingNow) { presenter.livingNowCbClicked(it) }
        view.onTextChanged(R.id.etCreateArtistName) { presenter.artistNameChanged(it) }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    /**
     * The callback carries only the year. Which of the two fields it belongs to is not known here,
     * so the presenter has to track that from onBirthClicked and onDeathClicked.
     */
    override fun yearPickerSelected(year: Int) = presenter.yearPickerSelectedClicked(year)

    override fun yearPickerCancel() = presenter.yearPickerCancelClicked()

    /**
     * The presenter supplies the title as a string resource id. The toolbar's back and done
     * actions go to onBackClicked and doneButtonClicked.
     */
    override fun setupToolbar(titleId: Int) =
        requireView().setupToolbar(getString(titleId), { presenter.onBackClicked() }, { presenter.doneButtonClicked() })

    /**
     * A null newArtist passes null to the name, birth and death fields and leaves the box
     * unchecked. For example, with livingNow true and death "1990", the box is checked and the
     * death field shows the living-now string rather than 1990.
     */
    override fun setupInitialData(newArtist: NewArtist?) {
        setText(R.id.etCreateArtistName, newArtist?.name)
        setText(R.id.tvCreateArtistBirth, newArtist?.birth)
        setChecked(R.id.cbCreateArtistLivingNow, newArtist?.livingNow ?: false)
        setText(R.id.tvCreateArtistDeath, if (newArtist?.livingNow == true) getString(R.string.kcreate_artist_living_now) else newArtist?.death)
    }

    override fun enableDoneButton(enabled: Boolean) = enableView(R.id.btnKcreateToolbarDone, enabled)

    /**
     * The flag goes to enableView unchanged, so true enables the death field and false disables
     * it.
     */
    override fun disableDeathField(enabled: Boolean) = enableView(R.id.tvCreateArtistDeath, enabled)

    /**
     * Passes both values unchanged to the showYearPicker helper. The title screen uses the same
     * helper.
     */
    override fun showYearPickerDialog(show: Boolean, year: Int?) = showYearPicker(show, year)

    override fun setDeathDate(date: String) = setText(R.id.tvCreateArtistDeath, date)

    override fun setBirthDate(date: String) = setText(R.id.tvCreateArtistBirth, date)

    companion object {
        // Stores the item under the same key that installModules reads. The item may be null.
        fun newInstance(newCollectionItem: NewCollectionItem?) = CreateArtistFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Tells the presenter binding which presenter class this fragment holds. It also says how to build
 * it (providePresenter) and how to hand it back (by assigning the presenter field).
 */
class `CreateArtistFragment$$PresentersBinder` :
    PresenterFieldBinder<CreateArtistFragment, CreateArtistPresenter>(
        CreateArtistPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
