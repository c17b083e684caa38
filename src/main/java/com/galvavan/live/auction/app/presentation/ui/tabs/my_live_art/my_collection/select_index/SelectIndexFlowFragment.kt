/*
 * Hosts the select-index flow and hands the chosen FinanceIndex to the screens inside it.
 * newInstance stores the index in the fragment arguments as a Serializable. installModules reads
 * it back and binds it into the Toothpick scope, wrapped in PrimitiveWrapper and named by
 * CurrentIndex, so child screens can inject it. Arguments must be set before installModules runs,
 * or getCurrentIndex throws.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.my_collection.select_index

import android.os.Bundle
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CurrentIndex
import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.ui.global.BaseFlowFragment
import java.io.Serializable
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class SelectIndexFlowFragment : BaseFlowFragment() {

    companion object {
        private const val ARG_CURRENT_INDEX = "arg currentIndex"

        fun newInstance(currentIndex: FinanceIndex) = SelectIndexFlowFragment().apply {
            val bundle = Bundle().apply {
                putSerializable(ARG_CURRENT_INDEX, currentIndex)
            }

            arguments = bundle
        }
    }

    /**
     * The flow always opens on the SelectIndex screen.
     */
    override fun getLaunchScreen() = Screens.SelectIndex.SelectIndex

    override fun installModules(scope: Scope) {
        super.installModules(scope)

        scope.installModules(module {
            // A fixed instance is bound, so every injection in this scope gets the same wrapper
            // built once, at install time.
            bind<PrimitiveWrapper<Serializable>>().withName(CurrentIndex::class).toInstance(
                PrimitiveWrapper(getCurrentIndex())
            )
        })
    }

    private fun getCurrentIndex(): Serializable {
        if (arguments != null) {
            val currentIndex = arguments!!.getSerializable(ARG_CURRENT_INDEX)
            if (currentIndex != null) {
                return currentIndex
            }
        }
        // Missing arguments and a missing or null entry both end here, failing scope setup rather
        // than injecting null.
        throw NullPointerException("CurrentIndex can not be null!")
    }
}
