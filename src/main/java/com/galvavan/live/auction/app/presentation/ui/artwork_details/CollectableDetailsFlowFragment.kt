/*
 * Runs the collectable-details flow, starting at the CollectableDetails screen. It adds the title
 * and collectable id from the fragment arguments to the flow's scope, named by the Title and
 * CollectableId qualifiers, so screens inside the flow can inject them. newInstance is what fills
 * those arguments.
 */
package com.galvavan.live.auction.app.presentation.ui.artwork_details

import android.os.Bundle
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CollectableId
import com.galvavan.live.auction.app.di.qualifier.Title
import com.galvavan.live.auction.app.presentation.ui.global.BaseFlowFragment
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class CollectableDetailsFlowFragment : BaseFlowFragment() {

    override fun getLaunchScreen() = Screens.CollectableDetails.CollectableDetails

    override fun installModules(scope: Scope) {
        // Installs the base class's modules before adding this flow's own bindings.
        super.installModules(scope)

        scope.installModules(module {
            bind(String::class)
                .withName(Title::class)
                .toInstance(title)

            bind(PrimitiveWrapper::class)
                .withName(CollectableId::class)
                .toInstance(PrimitiveWrapper(collectableId))
        })
    }

    /**
     * Throws when there are no arguments or no title string under ARG_TITLE.
     */
    private val title: String
        get() = arguments?.getString(ARG_TITLE)
            ?: throw NullPointerException("Title can not be null!")

    /**
     * Throws only when arguments is null; a bundle without the key yields Bundle.getInt's default
     * of 0.
     */
    private val collectableId: Int
        get() = arguments?.getInt(ARG_COLLECTABLE_ID)
            ?: throw NullPointerException("ArtworkId can not be null!")

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_COLLECTABLE_ID = "ARG_COLLECTABLE_ID"

        fun newInstance(collectableId: Int, title: String) = CollectableDetailsFlowFragment()
            .apply {
                val args = Bundle()
                args.putString(ARG_TITLE, title)
                args.putInt(ARG_COLLECTABLE_ID, collectableId)
                arguments = args
            }
    }
}
