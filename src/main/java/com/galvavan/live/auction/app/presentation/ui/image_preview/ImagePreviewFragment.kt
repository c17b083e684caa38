/*
 * Shows one image full screen under a toolbar with a title. newInstance stores the image URL and
 * the title in the arguments. installModules reads them back and binds each one in the Toothpick
 * scope as a String named by the ImageUrl or Title qualifier, and providePresenter gets the
 * ImagePreviewPresenter from that scope. The presenter then calls setupToolbar and loadImage. The
 * system back and the toolbar arrow both go to presenter.onBackClicked.
 */
package com.galvavan.live.auction.app.presentation.ui.image_preview

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.bumptech.glide.Glide
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.ImageUrl
import com.galvavan.live.auction.app.di.qualifier.Title
import com.galvavan.live.auction.app.presentation.presenter.image_preview.ImagePreviewPresenter
import com.galvavan.live.auction.app.presentation.presenter.image_preview.ImagePreviewView
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class ImagePreviewFragment : BaseFragment(R.layout.fragment_image_preview), ImagePreviewView {

    @InjectPresenter
    lateinit var presenter: ImagePreviewPresenter

    @ProvidePresenter
    fun providePresenter(): ImagePreviewPresenter = scope.getInstance(ImagePreviewPresenter::class.java)

    override fun installModules(scope: Scope) {
        val args = requireArguments()
        scope.installModules(module {
            // Both arguments must be present: getString returns null for a missing key and !! then
            // throws, so create the fragment only through newInstance.
            bind<String>().withName(ImageUrl::class).toInstance(args.getString(Constants.Arguments.ARG_IMAGE_URL)!!)
            bind<String>().withName(Title::class).toInstance(args.getString(Constants.Arguments.ARG_SCREEN_TITLE)!!)
        })
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun setupToolbar(title: String) {
        requireView().findViewById<TextView>(R.id.tvImagePreviewTitle).text = title
        requireView().findViewById<View>(R.id.ivImagePreviewBack).setOnClickListener { presenter.onBackClicked() }
    }

    override fun loadImage(imageUrl: String) {
        val image = requireView().findViewById<ImageView>(R.id.ivImagePreview)
        // Glide.with(image) ties the request to the host of the view, so the load does not outlive
        // it.
        Glide.with(image).load(imageUrl).into(image)
    }

    companion object {
        fun newInstance(imageUrl: String, screenTitle: String) = ImagePreviewFragment().apply {
            arguments = Bundle().apply {
                putString(Constants.Arguments.ARG_IMAGE_URL, imageUrl)
                putString(Constants.Arguments.ARG_SCREEN_TITLE, screenTitle)
            }
        }
    }
}

/**
 * Lets the presenter machinery create the presenter through providePresenter and store it in the
 * presenter field; the other fragments use the same pattern.
 */
class `ImagePreviewFragment$$PresentersBinder` : PresenterFieldBinder<ImagePreviewFragment, ImagePreviewPresenter>(
    ImagePreviewPresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
)
