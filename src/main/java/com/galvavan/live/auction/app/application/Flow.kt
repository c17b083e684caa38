/*
 * Collects the app's flow-level navigation destinations in one object. Flows that need no input
 * are singleton objects built from Screens.FlowScreen with the flow fragment's class. Flows that
 * need data are functions that return a Cicerone FragmentScreen, whose lambda calls the fragment's
 * newInstance factory with the arguments the caller gives. These screens are handed to a router
 * such as FlowRouter.
 */
package com.galvavan.live.auction.app.application

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.ui.artwork_details.CollectableDetailsFlowFragment
import com.galvavan.live.auction.app.presentation.ui.artwork_value.ArtworkValueFlowFragment
import com.galvavan.live.auction.app.presentation.ui.auth.sign_in.SignInFlowFragment
import com.galvavan.live.auction.app.presentation.ui.auth.sign_up.SignUpFlowFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.add_artwork.AddCollectableFlowFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.select_image.CollectableSelectImageFlowFragment
import com.galvavan.live.auction.app.presentation.ui.recovery.RecoveryFlowFragment
import com.galvavan.live.auction.app.presentation.ui.tabs.home.HomeFlowFragment
import com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.MyLiveArtFlowFragment
import com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.my_collection.select_index.SelectIndexFlowFragment

object Flow {

    // Auth
    object SignIn : Screens.FlowScreen(SignInFlowFragment::class)
    object SignUp : Screens.FlowScreen(SignUpFlowFragment::class)
    /**
     * Password recovery is opened through the Reset name, so callers look for Reset rather than
     * Recovery.
     */
    object Reset : Screens.FlowScreen(RecoveryFlowFragment::class)

    // Main
    object Home : Screens.FlowScreen(HomeFlowFragment::class)
    object MyLiveArt : Screens.FlowScreen(MyLiveArtFlowFragment::class)

    // Other
    fun AddCollectable(newCollectionItem: NewCollectionItem) =
        FragmentScreen { AddCollectableFlowFragment.newInstance(newCollectionItem) }

    /**
     * Takes the same NewCollectionItem type as AddCollectable, so either screen can be opened with
     * the item a caller already holds.
     */
    fun CollectableSelectImage(newCollectionItem: NewCollectionItem) =
        FragmentScreen { CollectableSelectImageFlowFragment.newInstance(newCollectionItem) }

    // Chart

    fun SelectIndex(currentIndex: FinanceIndex) =
        FragmentScreen { SelectIndexFlowFragment.newInstance(currentIndex) }

    /**
     * The four values go to the fragment factory in this order. openFromChart is only passed
     * through here, and its effect lies in ArtworkValueFlowFragment.
     */
    fun ArtworkValue(
        artworkId: Int,
        title: String,
        modelVersion: String,
        openFromChart: Boolean
    ) = FragmentScreen {
        // Runs only when the navigator asks the FragmentScreen for a fragment, so every navigation
        // to this screen builds a fresh fragment from the captured arguments.
        ArtworkValueFlowFragment.newInstance(
            artworkId,
            title,
            modelVersion,
            openFromChart
        )
    }

    fun CollectableDetails(collectableId: Int, title: String) =
        FragmentScreen { CollectableDetailsFlowFragment.newInstance(collectableId, title) }
}
