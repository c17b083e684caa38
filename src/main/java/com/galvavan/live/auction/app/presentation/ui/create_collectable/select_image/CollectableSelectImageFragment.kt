/*
 * Gathers a collectable's image, artist, category and edition type, and hands each user action to
 * CollectableSelectImagePresenter, which answers through the CollectableSelectImageView overrides.
 * Getting an image takes several hops. The chooser dialog's pick goes to the presenter, and a
 * permission check reaches the presenter through onPermissionGranted once granted. The camera or
 * gallery is then launched, and onActivityResult hands the presenter a display Uri, a local file
 * path and a MIME type through resultUriTaken. photoFile is the only state kept across that round
 * trip, and it is saved with the instance state.
 */
package com.galvavan.live.auction.app.presentation.ui.create_collectable.select_image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_image.CollectableSelectImagePresenter
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_image.CollectableSelectImageView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.DIALOG_TAG
import com.galvavan.live.auction.app.presentation.ui.create_collectable.enableView
import com.galvavan.live.auction.app.presentation.ui.create_collectable.field
import com.galvavan.live.auction.app.presentation.ui.create_collectable.onClick
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setChecked
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setText
import com.galvavan.live.auction.app.presentation.ui.create_collectable.setupToolbar
import com.galvavan.live.auction.app.presentation.ui.create_collectable.showView
import com.galvavan.live.auction.app.presentation.ui.dialog.ImageChooserDialog
import com.galvavan.live.auction.app.presentation.ui.dialog.LeaveCreationArtworkDialog
import com.galvavan.live.auction.app.presentation.ui.global.BaseFragment
import com.galvavan.live.auction.app.presentation.ui.global.PresenterFieldBinder
import com.galvavan.live.auction.app.util.Constants
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import type.EditionUniqueTypeEnum
import java.io.File

/**
 * The first step of a new collectable (and the image section of an existing one): its image from
 * the camera or the gallery, its artist and its category; Next creates the collectable.
 */
class CollectableSelectImageFragment : BaseFragment(R.layout.fragment_collectable_select_image),
    CollectableSelectImageView, ImageChooserDialog.OnImageChooserListener,
    LeaveCreationArtworkDialog.OnLeaveCreationArtworkListener {

    @InjectPresenter
    lateinit var presenter: CollectableSelectImagePresenter

    /** The file that the camera writes its photo to; it outlasts a rebuild of the screen. */
    private var photoFile: File? = null

    @ProvidePresenter
    fun providePresenter(): CollectableSelectImagePresenter = scope.getInstance(CollectableSelectImagePresenter::class.java)

    /**
     * Binds the item from the arguments under the NewCollection qualifier, the scope that
     * providePresenter resolves from. The !! throws if newInstance was not used.
     */
    override fun installModules(scope: Scope) {
        scope.installModules(module {
            bind<NewCollectionItem>().withName(NewCollection::class)
                .toInstance(requireArguments().getParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM)!!)
        })
    }

    /**
     * Restores the camera's target file. The camera runs in another app, and if this fragment is
     * rebuilt meanwhile, onActivityResult would otherwise find photoFile null and drop the photo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoFile = savedInstanceState?.getSerializable(PHOTO_FILE) as File?
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // File is Serializable, so the path is stored as it is. A null photoFile is stored as null
        // and restores to null.
        outState.putSerializable(PHOTO_FILE, photoFile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onClick(R.id.ivSelectImage) { presenter.imageClicked() }
        view.onClick(R.id.tvSelectImageArtist) { presenter.artistSpinnerClicked() }
        view.onClick(R.id.tvSelectImageCategory) { presenter.categorySpinnerClicked() }
        // Sets both buttons here before telling the presenter, so exactly one of the pair is
        // checked at a time.
        view.onClick(R.id.rbSelectImageUnique) {
            setEditionType(EditionUniqueTypeEnum.UNIQUE)
            presenter.categoryTypeUniqueClicked()
        }
        view.onClick(R.id.rbSelectImageEdition) {
            setEditionType(EditionUniqueTypeEnum.EDITION)
            presenter.categoryTypeEditionClicked()
        }
        view.onClick(R.id.btnSelectImageNext) { presenter.nextButtonClicked() }
    }

    override fun onBackClicked() = presenter.onBackClicked()

    override fun imageFromCameraActionClicked() = presenter.imageFromCameraActionClicked()

    override fun imageFromGalleryActionClicked() = presenter.imageFromGalleryActionClicked()

    override fun leaveActionConfirmed() = presenter.leaveFromScreenConfirmed()

    /**
     * isFirstStart is not used here. The toolbar gets only the title and a back action, with no
     * Done action.
     */
    override fun setupToolbar(isFirstStart: Boolean, toolbarTitle: String) =
        requireView().setupToolbar(toolbarTitle, { presenter.onBackClicked() })

    /**
     * Does nothing once the fragment is detached, because activity is then null.
     */
    override fun finishScreen() {
        activity?.finish()
    }

    /**
     * Both dialogs go on childFragmentManager. This fragment implements their listener interfaces,
     * and the overrides above forward those callbacks to the presenter.
     */
    override fun showChooserDialog() = ImageChooserDialog().show(childFragmentManager, DIALOG_TAG)

    override fun showLeaveAlertDialog() = LeaveCreationArtworkDialog().show(childFragmentManager, DIALOG_TAG)

    /**
     * Asks for the permission unless it is held; either way the answer reaches the presenter
     * through onPermissionGranted. From Android 13 the system refuses the storage permissions
     * unasked, and neither the picker nor the camera's shared file needs them: they count as held.
     */
    private fun checkPermission(permission: String, requestCode: Int) {
        // Example: on SDK 33, READ_EXTERNAL_STORAGE goes straight to onPermissionGranted, while
        // CAMERA is still checked and, if not held, requested.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED ||
            Build.VERSION.SDK_INT >= 33 && permission != Manifest.permission.CAMERA
        ) {
            onPermissionGranted(requestCode)
        } else {
            // The system's answer arrives in onRequestPermissionsResult with this same
            // requestCode.
            requestPermissions(arrayOf(permission), requestCode)
        }
    }

    private fun onPermissionGranted(requestCode: Int) {
        // Any code other than the camera and gallery ones goes to
        // writeExternalStoragePermissionConfirmed unchanged. A caller of
        // checkWriteExternalStoragePermission therefore gets its own code back, and must not use
        // those two values.
        when (requestCode) {
            Constants.Code.ASK_CAMERA_PERMISSION -> presenter.cameraPermissionConfirmed()
            Constants.Code.ASK_GALLERY_PERMISSION -> presenter.galleryPermissionConfirmed()
            else -> presenter.writeExternalStoragePermissionConfirmed(requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, which arrives when the request is interrupted, or any denial leaves the
        // presenter uninformed. Nothing here reports a denial.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionGranted(requestCode)
        }
    }

    override fun checkWriteExternalStoragePermission(requestCode: Int) =
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode)

    override fun checkCameraPermission() =
        checkPermission(Manifest.permission.CAMERA, Constants.Code.ASK_CAMERA_PERMISSION)

    override fun checkGalleryPermission() =
        checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Constants.Code.ASK_GALLERY_PERMISSION)

    override fun openCamera() {
        val context = requireContext()
        // photoFile is set before the launch so onActivityResult knows where the photo went. The
        // timestamp keeps one shot from overwriting another.
        val file = File(context.cacheDir, "collectable_${System.currentTimeMillis()}.jpg").also { photoFile = it }
        // getUriForFile throws IllegalArgumentException unless a provider with the authority
        // packageName.fileprovider is declared and its paths cover the cache directory. The camera
        // app gets a content Uri, not a file path.
        val output = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        // The write grant lets the camera app write through that Uri. The photo lands in the file,
        // not in the result Intent.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), Constants.Code.GET_IMAGE_FROM_CAMERA)
    }

    override fun openGallery() =
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Constants.Code.GET_IMAGE_FROM_GALLERY)

    /**
     * The upload reads the image from a file: the camera writes its photo to the one openCamera
     * names, and a gallery image is copied to one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves the current image as it is.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            Constants.Code.GET_IMAGE_FROM_CAMERA -> {
                val file = photoFile ?: return
                // The photo is shown from the file Uri and uploaded from the same path. The MIME
                // type is fixed because openCamera always names the file .jpg.
                presenter.resultUriTaken(Uri.fromFile(file), file.absolutePath, "image/jpeg")
            }
            Constants.Code.GET_IMAGE_FROM_GALLERY -> {
                val uri = data?.data ?: return
                val resolver = requireContext().contentResolver
                // This copy has no extension, so its MIME type comes from the source Uri below,
                // not from its name.
                val file = File(requireContext().cacheDir, "collectable_${System.currentTimeMillis()}")
                // use returns copyTo's byte count, never null, so the elvis return fires only when
                // the resolver gives no stream, and the file is then never opened for writing.
                // Both streams are closed even if copying throws.
                resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
                // Example: a content Uri usually reports its own type, while a file Uri ending in
                // .jpg falls through to the extension lookup and gets image/jpeg.
                val type = resolver.getType(uri) // a file Uri has none: its extension tells it
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                // The original uri goes to the presenter for display and the copy's path for
                // upload. type can still be null when neither the resolver nor the extension
                // yields one.
                presenter.resultUriTaken(uri, file.absolutePath, type)
            }
        }
    }

    override fun showArtworkImage(uri: Uri?) {
        val image = field(R.id.ivSelectImage) as ImageView
        // Glide.with(image) ties the request to the view's lifecycle. This overload shows a local
        // image just picked; the String overload below loads an existing image by URL.
        Glide.with(image).load(uri).into(image)
    }

    override fun showArtworkImage(url: String) {
        val image = field(R.id.ivSelectImage) as ImageView
        Glide.with(image).load(url).into(image)
    }

    override fun showArtistName(artistName: String) = setText(R.id.tvSelectImageArtist, artistName)

    /**
     * Unique or edition is chosen only while the collectable is being created.
     */
    override fun showCategoryInfo(category: NewCategory, firstStart: Boolean) {
        // Every call resets the edition radios to the category's default, overriding any earlier
        // tap.
        setText(R.id.tvSelectImageCategory, category.label)
        showView(R.id.llSelectImageEditionType, firstStart)
        setEditionType(category.defaultEditionType)
    }

    /**
     * Any value other than UNIQUE and EDITION leaves both buttons unchecked.
     */
    private fun setEditionType(type: EditionUniqueTypeEnum) {
        setChecked(R.id.rbSelectImageUnique, type == EditionUniqueTypeEnum.UNIQUE)
        setChecked(R.id.rbSelectImageEdition, type == EditionUniqueTypeEnum.EDITION)
    }

    override fun showErrorMessage(message: String) = showSnackMessage(message)

    override fun enableNextButton(enabled: Boolean) = enableView(R.id.btnSelectImageNext, enabled)

    override fun showProgress(show: Boolean) = showFullScreenProgressDialog(show)

    override fun setNextButtonText(buttonText: String) = setText(R.id.btnSelectImageNext, buttonText)

    companion object {
        // Bundle key under which photoFile is saved and restored.
        private const val PHOTO_FILE = "photo_file"

        fun newInstance(newCollectionItem: NewCollectionItem) = CollectableSelectImageFragment().apply {
            arguments = Bundle().apply { putParcelable(Constants.Arguments.ARG_MY_COLLECTION_ITEM, newCollectionItem) }
        }
    }
}

/**
 * Pairs the presenter class with two lambdas: one builds the presenter through providePresenter,
 * the other stores it in the fragment's presenter field.
 */
class `CollectableSelectImageFragment$$PresentersBinder` :
    PresenterFieldBinder<CollectableSelectImageFragment, CollectableSelectImagePresenter>(
        CollectableSelectImagePresenter::class.java, { it.providePresenter() }, { fragment, presenter -> fragment.presenter = presenter }
    )
