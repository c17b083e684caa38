/*
 * Hosts the add-collectable flow. newInstance stores the NewCollectionItem in the fragment
 * arguments. installModules binds that item into the scope under the NewCollection qualifier, and
 * getLaunchScreen opens the AddCollectable screen with the same item. Both of these read the
 * arguments, so the fragment must be built through newInstance.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.add_artwork

import android.os.Bundle
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.ui.global.BaseFlowFragment
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class AddCollectableFlowFragment: BaseFlowFragment() {

    companion object {
        private const val ARG_MY_COLLECTION_ITEM = "ARG_MY_COLLECTION_ITEM"

        fun newInstance(newCollectionItem: NewCollectionItem) =
            AddCollectableFlowFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MY_COLLECTION_ITEM, newCollectionItem)
                }
            }

    }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class).toInstance(getNewCollectionItem())
        })
    }

    /**
     * Reads the item from the arguments again on each call. It throws NullPointerException when
     * the arguments or the key are absent, so a fragment built without newInstance fails during
     * scope setup.
     */
    private fun getNewCollectionItem(): NewCollectionItem = (arguments?.getParcelable<NewCollectionItem>(ARG_MY_COLLECTION_ITEM)
        ?: throw NullPointerException("NewCollectionItem can not be null!"))

    override fun getLaunchScreen(): FragmentScreen =
        Screens.UploadArtwork.AddCollectable(getNewCollectionItem())
}
