/*
 * Builds the flow fragment for one artwork's value screen. newInstance stores the artwork id,
 * title, model version and open-from-chart flag in the arguments Bundle. The private getters read
 * these values back on every access. installModules then binds each value into the Toothpick scope
 * under its qualifier, so screens in the flow can inject them. The arguments must be set, as
 * newInstance does, before the scope is built.
 */
package com.galvavan.live.auction.app.presentation.ui.artwork_value

import android.os.Bundle
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.ArtworkId
import com.galvavan.live.auction.app.di.qualifier.ModelVersion
import com.galvavan.live.auction.app.di.qualifier.OpenFromChart
import com.galvavan.live.auction.app.di.qualifier.Title
import com.galvavan.live.auction.app.presentation.ui.global.BaseFlowFragment
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class ArtworkValueFlowFragment : BaseFlowFragment() {
    override fun getLaunchScreen() = Screens.ArtworkValue.ArtworkValue

    /**
     * Has no backing field, so each read goes to the arguments, and a missing Bundle or key
     * throws.
     */
    private val title: String
        get() = arguments?.getString(ARG_TITLE) ?: throw NullPointerException("Title can not be null!")

    private val artworkId: Int
        get() = arguments?.getInt(ARG_ARTWORK_ID) ?: throw NullPointerException("ArtworkId can not be null!")

    private val openFromChart: Boolean
        get() = arguments?.getBoolean(ARG_OPEN_FROM_CHART)
            ?: throw NullPointerException("OpenFromChart can not be null!")

    private val modelVersion: String
        get() =
            arguments?.getString(ARG_MODEL_VERSION) ?: throw java.lang.NullPointerException("ModelVersion can not be null!")

    override fun installModules(scope: Scope) {
        // Keeps the base bindings in place before adding this flow's four values.
        super.installModules(scope)

        scope.installModules(
            module {
                bind<String>().withName(Title::class).toInstance(title)
                // Injection sites must ask for PrimitiveWrapper<Int> named ArtworkId rather than a
                // bare Int, and the same holds for the Boolean below.
                bind<PrimitiveWrapper<Int>>().withName(ArtworkId::class).toInstance(PrimitiveWrapper(artworkId))
                bind<String>().withName(ModelVersion::class).toInstance(modelVersion)
                bind<PrimitiveWrapper<Boolean>>().withName(OpenFromChart::class).toInstance(PrimitiveWrapper(openFromChart))
            }
        )
    }

    companion object {
        /**
         * newInstance and the getters share these keys, so renaming one on only one side makes the
         * read fail.
         */
        private const val ARG_TITLE = "arg title"
        private const val ARG_ARTWORK_ID = "arg artworkId"
        private const val ARG_MODEL_VERSION = "arg modelVersion"
        private const val ARG_OPEN_FROM_CHART = "arg openFromChart"

        fun newInstance(artworkId: Int, title: String, modelVersion: String, openFromChart: Boolean): ArtworkValueFlowFragment {
            val fragment = ArtworkValueFlowFragment()
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putInt(ARG_ARTWORK_ID, artworkId)
                putString(ARG_MODEL_VERSION, modelVersion)
                putBoolean(ARG_OPEN_FROM_CHART, openFromChart)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
