/*
 * Records and forwards every call of the select-image screen's view interface, so a presenter can
 * drive a view that may be detached. Each override wraps its arguments in a command object and
 * lets the command queue's strategy react in beforeApply. It then calls the same method on every
 * attached view, and finally lets the strategy react again in afterApply. Commands for
 * setupToolbar and showProgress use AddToEndSingleStrategy, so the latest one of each stays queued
 * and is replayed when a view attaches. Every other command uses SkipStrategy and is not kept, so
 * it reaches only views attached at call time.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_image

import android.net.Uri
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state class by the "$$State" suffix.
class `CollectableSelectImageView$$State` : MvpViewState<CollectableSelectImageView>(), CollectableSelectImageView {

    /**
     * Example: calling this twice while detached, with titles "A" then "B", leaves only the "B"
     * command queued. AddToEndSingleStrategy drops the earlier command of the same kind in
     * beforeApply before adding the new one to the end.
     */
    override fun setupToolbar(isFirstStart: Boolean, toolbarTitle: String) {
        val command = SetupToolbarCommand(isFirstStart, toolbarTitle)
        // beforeApply must run before the detached check, so the strategy can queue the command
        // even when no view receives it now.
        viewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, and the command keeps only
        // whatever beforeApply did with it.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call directly here, in attach order; the queue is not used
        // to deliver it.
        for (view in views) {
            view.setupToolbar(isFirstStart, toolbarTitle)
        }

        // afterApply runs only once all attached views have received the call.
        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy nothing is kept, so if no view is attached the call is simply lost. The
     * same holds for every other Skip-annotated method below.
     */
    override fun finishScreen() {
        val command = FinishScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun showChooserDialog() {
        val command = ShowChooserDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChooserDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showLeaveAlertDialog() {
        val command = ShowLeaveAlertDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLeaveAlertDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun checkCameraPermission() {
        val command = CheckCameraPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.checkCameraPermission()
        }

        viewCommands.afterApply(command)
    }

    override fun checkGalleryPermission() {
        val command = CheckGalleryPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.checkGalleryPermission()
        }

        viewCommands.afterApply(command)
    }

    /**
     * requestCode is passed unchanged to each view and stored in the command; no value is checked
     * here.
     */
    override fun checkWriteExternalStoragePermission(requestCode: Int) {
        val command = CheckWriteExternalStoragePermissionCommand(requestCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.checkWriteExternalStoragePermission(requestCode)
        }

        viewCommands.afterApply(command)
    }

    override fun openCamera() {
        val command = OpenCameraCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openCamera()
        }

        viewCommands.afterApply(command)
    }

    override fun openGallery() {
        val command = OpenGalleryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openGallery()
        }

        viewCommands.afterApply(command)
    }

    /**
     * uri may be null and is forwarded as it is, both to the views and into the command.
     */
    override fun showArtworkImage(uri: Uri?) {
        val command = ShowArtworkImageCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showArtworkImage(uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This String overload gets its own command class, so the two showArtworkImage variants keep
     * their distinct argument types.
     */
    override fun showArtworkImage(url: String) {
        // ShowArtworkImage1Command carries the same "showArtworkImage" tag as the Uri overload but
        // is a separate class with its own apply.
        val command = ShowArtworkImage1Command(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showArtworkImage(url)
        }

        viewCommands.afterApply(command)
    }

    override fun showArtistName(artistName: String) {
        val command = ShowArtistNameCommand(artistName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showArtistName(artistName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * category and firstStart travel together in one command, so the view always receives them as
     * a pair.
     */
    override fun showCategoryInfo(category: NewCategory, firstStart: Boolean) {
        val command = ShowCategoryInfoCommand(category, firstStart)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCategoryInfo(category, firstStart)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun enableNextButton(enabled: Boolean) {
        val command = EnableNextButtonCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.enableNextButton(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * As with setupToolbar, only the newest progress state survives while detached. For example,
     * showProgress(true) then showProgress(false) leaves just the false command to replay.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The button text uses SkipStrategy, so it is not replayed to a view attached after this call.
     */
    override fun setNextButtonText(buttonText: String) {
        val command = SetNextButtonTextCommand(buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextButtonText(buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command stores the call's arguments in vals, so apply can repeat the exact call later.
     * The string passed to ViewCommand is its tag, and the class argument selects the strategy
     * that decides its fate in the queue.
     */
    inner class SetupToolbarCommand(
            val isFirstStart: Boolean,
            val toolbarTitle: String
    ) : ViewCommand<CollectableSelectImageView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.setupToolbar(isFirstStart, toolbarTitle)
        }
    }

    /**
     * Commands without arguments keep no state, and apply simply repeats the parameterless call.
     */
    inner class FinishScreenCommand :
            ViewCommand<CollectableSelectImageView>("finishScreen", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.finishScreen()
        }
    }

    inner class ShowChooserDialogCommand :
            ViewCommand<CollectableSelectImageView>("showChooserDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.showChooserDialog()
        }
    }

    inner class ShowLeaveAlertDialogCommand :
            ViewCommand<CollectableSelectImageView>("showLeaveAlertDialog", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.showLeaveAlertDialog()
        }
    }

    inner class CheckCameraPermissionCommand :
            ViewCommand<CollectableSelectImageView>("checkCameraPermission", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.checkCameraPermission()
        }
    }

    inner class CheckGalleryPermissionCommand :
            ViewCommand<CollectableSelectImageView>("checkGalleryPermission", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.checkGalleryPermission()
        }
    }

    /**
     * The stored requestCode lets apply reissue the permission check with the same code the
     * presenter passed.
     */
    inner class CheckWriteExternalStoragePermissionCommand(
            val requestCode: Int
    ) : ViewCommand<CollectableSelectImageView>("checkWriteExternalStoragePermission", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.checkWriteExternalStoragePermission(requestCode)
        }
    }

    inner class OpenCameraCommand :
            ViewCommand<CollectableSelectImageView>("openCamera", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.openCamera()
        }
    }

    inner class OpenGalleryCommand :
            ViewCommand<CollectableSelectImageView>("openGallery", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.openGallery()
        }
    }

    /**
     * Stores the nullable Uri so apply forwards exactly what the presenter passed, including null.
     */
    inner class ShowArtworkImageCommand(
            val uri: Uri?
    ) : ViewCommand<CollectableSelectImageView>("showArtworkImage", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.showArtworkImage(uri)
        }
    }

    inner class ShowArtworkImage1Command(
            val url: String
    ) : ViewCommand<CollectableSelectImageView>("showArtworkImage", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.showArtworkImage(url)
        }
    }

    inner class ShowArtistNameCommand(
            val artistName: String
    ) : ViewCommand<CollectableSelectImageView>("showArtistName", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.showArtistName(artistName)
        }
    }

    /**
     * Both fields are applied in the same order as the interface method's parameters.
     */
    inner class ShowCategoryInfoCommand(
            val category: NewCategory,
            val firstStart: Boolean
    ) : ViewCommand<CollectableSelectImageView>("showCategoryInfo", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.showCategoryInfo(category, firstStart)
        }
    }

    inner class ShowErrorMessageCommand(
            val message: String
    ) : ViewCommand<CollectableSelectImageView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.showErrorMessage(message)
        }
    }

    inner class EnableNextButtonCommand(
            val enabled: Boolean
    ) : ViewCommand<CollectableSelectImageView>("enableNextButton", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.enableNextButton(enabled)
        }
    }

    /**
     * ShowProgressCommand and SetupToolbarCommand are the only commands built with
     * AddToEndSingleStrategy, matching their annotations on the view interface.
     */
    inner class ShowProgressCommand(
            val show: Boolean
    ) : ViewCommand<CollectableSelectImageView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.showProgress(show)
        }
    }

    inner class SetNextButtonTextCommand(
            val buttonText: String
    ) : ViewCommand<CollectableSelectImageView>("setNextButtonText", SkipStrategy::class.java) {
        override fun apply(view: CollectableSelectImageView) {
            view.setNextButtonText(buttonText)
        }
    }
}
