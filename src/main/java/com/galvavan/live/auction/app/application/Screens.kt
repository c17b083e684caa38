/*
 * Builds Cicerone navigation destinations for the app's fragments, grouped by feature into nested
 * objects. Screens that need no data are singleton AppScreen objects that build their fragment
 * through reflection. Screens that need data are functions that capture their arguments in a
 * FragmentScreen lambda and pass them to the fragment's newInstance factory. No fragment exists
 * until the navigator calls createFragment, so building a screen value is cheap and each
 * createFragment call yields a fresh fragment. The upload flow takes a NewCollectionItem at nearly
 * every step and hands it unchanged to the next fragment's factory; this file keeps no state of
 * its own.
 */
package com.galvavan.live.auction.app.application

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.ui.artwork_details.CollectableDetailsFragment
import com.galvavan.live.auction.app.presentation.ui.artwork_details.collectable_value.CollectableValueFragment
import com.galvavan.live.auction.app.presentation.ui.artwork_value.artwork_value.ArtworkValueFragment
import com.galvavan.live.auction.app.presentation.ui.auth.sign_in.sign_in.SignInFragment
import com.galvavan.live.auction.app.presentation.ui.auth.sign_up.confirmation.SignUpConfirmationFragment
import com.galvavan.live.auction.app.presentation.ui.auth.sign_up.sign_up.SignUpFragment
import com.galvavan.live.auction.app.presentation.ui.auth.sign_up.verification.SignUpVerificationFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.acquired.CollectableAcquiredFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.add_artwork.AddCollectableFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.appraisal.CollectableAppraisalFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.appraisal_item.CollectableAppraisalItemFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.artwork_dimension.CollectableDimensionFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.auction_house_list.AuctionHouseListFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.category.CollectableCategoryFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.create_artist.CreateArtistFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.currency.CollectableCurrencyListFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.edition.CollectableEditionFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.info.CollectableInfoFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.manual_estimate.CollectableSelectManualEstimateFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.manual_price.CollectableEnterManualPriceFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.new_artwork_details.CollectableTitleInfoFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.previous_sale.CollectablePreviousSaleFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.previous_sale_item.CollectablePreviousSaleItemFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.price_estimate.CollectablePriceEstimateArtworkFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.provenance.CollectableProvenanceFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.provenance_item.CollectableProvenanceItemFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.select_artist.SelectArtistFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.select_image.CollectableSelectImageFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.select_price_type.CollectableSelectPriceTypeFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.similar_artwork.CollectableSimilarArtworkFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.specification.CollectableSpecificationFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.specification_item.CollectableSpecificationItemMultipleChoiceFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.specification_item.CollectableSpecificationItemSingleChoiceFragment
import com.galvavan.live.auction.app.presentation.ui.help.HelpFragment
import com.galvavan.live.auction.app.presentation.ui.image_preview.ImagePreviewFragment
import com.galvavan.live.auction.app.presentation.ui.recovery.recovery_confirmation.RecoveryConfirmationFragment
import com.galvavan.live.auction.app.presentation.ui.recovery.recovery_password.RecoveryPasswordFragment
import com.galvavan.live.auction.app.presentation.ui.tabs.home.HomeFragment
import com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.MyLiveArtFragment
import com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.my_collection.select_index.SelectIndexFragment
import kotlin.reflect.KClass

/**
 * Each feature object repeats its own name for the screen inside it, so callers write paths such
 * as Screens.Home.Home or Screens.SignIn.SignIn.
 */
object Screens {
    object SignIn {
        /**
         * One shared instance serves every navigation to this screen, which works because
         * createFragment builds a new fragment on each call.
         */
        object SignIn : AppScreen(SignInFragment::class)
    }

    object SignUp {
        /**
         * The flag defaults to false and reaches SignUpFragment.newInstance untouched, so SignUp()
         * and SignUp(false) give the same fragment.
         */
        fun SignUp(startSeparateFlow: Boolean = false): FragmentScreen =
            FragmentScreen { SignUpFragment.newInstance(startSeparateFlow) }

        /**
         * All three strings are captured now but read only when the navigator builds the fragment;
         * the Verification screen below takes just the email.
         */
        fun Confirmation(email: String, password: String, name: String): FragmentScreen =
            FragmentScreen {
                SignUpConfirmationFragment.newInstance(email, password, name)
            }

        fun Verification(email: String): FragmentScreen =
            FragmentScreen { SignUpVerificationFragment.newInstance(email) }
    }

    object ArtworkValue {
        object ArtworkValue : AppScreen(ArtworkValueFragment::class)
    }

    object CollectableDetails {
        /**
         * Worked example: CollectableValue(42) returns a screen whose createFragment calls
         * CollectableValueFragment.newInstance(42). Each call to this function makes a separate
         * screen value.
         */
        fun CollectableValue(collectableId: Int): FragmentScreen =
            FragmentScreen {
                CollectableValueFragment.newInstance(collectableId)
            }

        /**
         * Unlike CollectableValue, this screen takes no id, so its fragment is made through the
         * no-argument path in AppScreen.
         */
        object CollectableDetails : AppScreen(CollectableDetailsFragment::class)
    }

    object Home {
        /**
         * The Home, MyLiveArt, SelectIndex and Help groups each hold a single argument-free screen
         * of this same kind.
         */
        object Home : AppScreen(HomeFragment::class)
    }

    object MyLiveArt {
        object MyLiveArt : AppScreen(MyLiveArtFragment::class)
    }

    object SelectIndex {
        object SelectIndex : AppScreen(SelectIndexFragment::class)
    }

    object Help {
        object Help : AppScreen(HelpFragment::class)
    }

    object ImagePreview {
        /**
         * The lambda passes the image URL and the title to ImagePreviewFragment.newInstance in
         * that order, so swapping the arguments here would swap them in the fragment.
         */
        fun ImagePreview(imageUrl: String, screenTitle: String): FragmentScreen =
            FragmentScreen {
                ImagePreviewFragment.newInstance(
                    imageUrl,
                    screenTitle
                )
            }
    }

    object Reset {
        /**
         * Both password-recovery screens are argument-free singletons, so any data they need must
         * reach them by some other route than this constructor call.
         */
        object RecoveryPassword : AppScreen(RecoveryPasswordFragment::class)

        object RecoveryConfirmation : AppScreen(RecoveryConfirmationFragment::class)
    }

    /**
     * Every function in this group returns a new FragmentScreen wrapping a lambda. The lambda runs
     * only when the navigator asks for the fragment, and it forwards the captured arguments to
     * that fragment's newInstance.
     */
    object UploadArtwork {
        /**
         * The item may be null here and in CreateArtist. Every other step of the flow that takes
         * an item requires it to be non-null.
         */
        fun AddCollectable(newCollectionItem: NewCollectionItem?): FragmentScreen =
            FragmentScreen {
                AddCollectableFragment.newInstance(
                    newCollectionItem
                )
            }

        fun CreateArtist(newCollectionItem: NewCollectionItem?): FragmentScreen =
            FragmentScreen {
                CreateArtistFragment.newInstance(newCollectionItem)
            }

        fun SelectArtist(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                SelectArtistFragment.newInstance(newCollectionItem)
            }

        fun CollectableSelectImage(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableSelectImageFragment.newInstance(newCollectionItem)
            }

        fun CollectableTitleInfo(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableTitleInfoFragment.newInstance(newCollectionItem)
            }

        fun CollectableCategory(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableCategoryFragment.newInstance(newCollectionItem)
            }

        fun CollectableDimension(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableDimensionFragment.newInstance(newCollectionItem)
            }

        fun CollectableSpecification(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableSpecificationFragment.newInstance(newCollectionItem)
            }

        /**
         * The section string is passed next to the item. The multiple-choice and single-choice
         * variants below share the same parameter shape and differ only in which fragment they
         * build.
         */
        fun CollectableSpecificationMultipleChoiceItem(
            newCollectionItem: NewCollectionItem,
            section: String
        ): FragmentScreen =
            FragmentScreen {
                CollectableSpecificationItemMultipleChoiceFragment.newInstance(
                    newCollectionItem,
                    section
                )
            }

        /**
         * Inside the lambda below, the bare name resolves to the imported fragment class and not
         * to this function of the same name. Kotlin resolves a bare name followed by a dot as a
         * class or object, not as a function.
         */
        fun CollectableSpecificationItemSingleChoiceFragment(
            newCollectionItem: NewCollectionItem,
            section: String
        ): FragmentScreen =
            FragmentScreen {
                CollectableSpecificationItemSingleChoiceFragment.newInstance(
                    newCollectionItem,
                    section
                )
            }

        fun CollectableAcquires(
            newCollectionItem: NewCollectionItem
        ): FragmentScreen =
            FragmentScreen {
                CollectableAcquiredFragment.newInstance(newCollectionItem)
            }

        fun CollectableEdition(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableEditionFragment.newInstance(newCollectionItem)
            }

        fun CollectableAppraisal(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableAppraisalFragment.newInstance(newCollectionItem)
            }

        /**
         * The id is forwarded with the item. The same two-argument pattern is used by
         * CollectablePreviousSaleItem and CollectableProvenanceItem.
         */
        fun CollectableAppraisalItem(newCollectionItem: NewCollectionItem, id: Int): FragmentScreen =
            FragmentScreen {
                CollectableAppraisalItemFragment.newInstance(
                    newCollectionItem,
                    id
                )
            }

        fun CollectablePreviousSale(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectablePreviousSaleFragment.newInstance(newCollectionItem)
            }
        /**
         * Builds a fresh CollectablePreviousSaleItemFragment from the captured item and id on each
         * createFragment call.
         */
        fun CollectablePreviousSaleItem(newCollectionItem: NewCollectionItem, id: Int): FragmentScreen =
            FragmentScreen {
                CollectablePreviousSaleItemFragment.newInstance(
                    newCollectionItem,
                    id
                )
            }
        fun CollectableProvenance(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableProvenanceFragment.newInstance(newCollectionItem)
            }

        /**
         * As with the appraisal and previous-sale items, the id travels unchanged to the
         * fragment's factory.
         */
        fun CollectableProvenanceItem(newCollectionItem: NewCollectionItem, id: Int): FragmentScreen =
            FragmentScreen {
                CollectableProvenanceItemFragment.newInstance(
                    newCollectionItem,
                    id
                )
            }

        fun CollectableInfo(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableInfoFragment.newInstance(newCollectionItem)
            }

        fun CollectableSelectManualEstimate(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableSelectManualEstimateFragment.newInstance(newCollectionItem)
            }

        /**
         * The screen string travels to the fragment's factory as given. CurrencyList below accepts
         * the same pair of arguments.
         */
        fun AuctionHouseList(newCollectionItem: NewCollectionItem, screen:String): FragmentScreen =
            FragmentScreen {
                AuctionHouseListFragment.newInstance(newCollectionItem, screen)
            }

        fun CurrencyList(newCollectionItem: NewCollectionItem, screen:String): FragmentScreen =
            FragmentScreen {
                CollectableCurrencyListFragment.newInstance(newCollectionItem, screen)
            }

        /**
         * This step takes a collectable id instead of a NewCollectionItem, so it can be opened
         * without an item in progress.
         */
        fun CollectablePriceEstimateArtwork(collectableId: Int): FragmentScreen =
            FragmentScreen {
                CollectablePriceEstimateArtworkFragment.newInstance(collectableId)
            }

        fun CollectableSelectPriceType(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableSelectPriceTypeFragment.newInstance(newCollectionItem)
            }

        fun CollectableEnterManualPrice(newCollectionItem: NewCollectionItem): FragmentScreen =
            FragmentScreen {
                CollectableEnterManualPriceFragment.newInstance(newCollectionItem)
            }

        /**
         * The only argument-free screen in the upload group; it is built reflectively like the
         * other AppScreen objects.
         */
        object CollectableSimilarArtwork : AppScreen(CollectableSimilarArtworkFragment::class)
    }

    // Creates the fragment reflectively through its no-arg constructor.
    abstract class AppScreen(private val fragment: KClass<out Fragment>) : FragmentScreen {
        /**
         * Class.newInstance needs an accessible no-argument constructor and throws only when
         * navigation actually happens. The FragmentFactory handed in by the navigator is ignored,
         * so a factory installed on the FragmentManager plays no part for these screens.
         */
        override fun createFragment(factory: FragmentFactory): Fragment = fragment.java.newInstance()
    }

    /**
     * Adds no members and just passes the class to AppScreen, so a FlowScreen builds its fragment
     * exactly the way an AppScreen does.
     */
    abstract class FlowScreen(flowFragment: KClass<out Fragment>) : AppScreen(flowFragment)
}
