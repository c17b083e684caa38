/*
 * Base for dialog fragments that each own a Toothpick scope. The scope is opened under the
 * parent's scope or a launcher scope. Its name is saved so it survives configuration changes, and
 * the scope is closed only when the dialog is really going away. It also styles the window and
 * gives subclasses a progress dialog, toasts and screen-size helpers.
 */
package com.galvavan.live.auction.app.presentation.ui.global

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.annotation.LayoutRes

import com.galvavan.live.auction.app.extension.objectScopeName
import com.galvavan.live.auction.app.presentation.ui.dialog.FullScreenProgressDialog

import moxy.MvpAppCompatDialogFragment

import toothpick.Scope
import toothpick.ktp.KTP

abstract class BaseDialogFragment : MvpAppCompatDialogFragment() {

    protected lateinit var scope: Scope
        private set
    /**
     * Set in onSaveInstanceState and cleared in onResume; while true, the progress dialog is not
     * touched and removal does not count as final.
     */
    protected var instanceStateSaved: Boolean = false
    protected var roundCorner: Boolean = false
    private lateinit var fragmentScopeName: String
    open val fitInCenter = true

    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * A BaseFragment or BaseDialogFragment parent lends its scope name; with no parent but an
     * attached activity the name is "launcher scope"; any other parent throws.
     */
    protected open val parentScopeName: String by lazy {
        val parent = parentFragment
        (parent as? BaseFragment)?.getFragmentScopeName() ?: ((parent as? BaseDialogFragment)?.fragmentScopeName ?: run {
            if (parent == null && activity != null) "launcher scope" else throw RuntimeException("Must be parent fragment!")
        })
    }

    /**
     * Runs only when the scope is newly opened, so a scope reopened by name does not get its
     * modules installed twice.
     */
    protected open val scopeModuleInstaller: (Scope) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (roundCorner) this.dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored name lets a recreated dialog reattach to the scope left open across a
        // configuration change.
        fragmentScopeName = savedInstanceState?.getString(STATE_SCOPE_NAME) ?: objectScopeName()
        if (KTP.isScopeOpen(fragmentScopeName)) {
            scope = KTP.openScope(fragmentScopeName)
        } else {
            scope = KTP.openScopes(parentScopeName, fragmentScopeName)
            scopeModuleInstaller.invoke(scope)
        }
        // The scope is assigned before super.onCreate, so it is ready for anything that call
        // triggers.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            if (fitInCenter) window?.run {
                setGravity(Gravity.CENTER)
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateSaved = true
        outState.putString(STATE_SCOPE_NAME, fragmentScopeName)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (needCloseScope()) KTP.closeScope(scope.name)
    }

    /**
     * Keeps the scope while the activity is being recreated and closes it when the activity
     * finishes; otherwise it closes only on a real removal.
     */
    private fun needCloseScope() = when {
        activity != null && activity!!.isChangingConfigurations -> false
        activity != null && activity!!.isFinishing -> true
        else -> isRealRemoving()
    }

    private fun isRealRemoving(): Boolean = when {
        // A removal after state was saved may be undone on restore, so it does not count; failing
        // that, the parent BaseFragment's own check decides.
        isRemoving && !instanceStateSaved -> true
        (parentFragment as? BaseFragment)?.isRealRemoving() == true -> true
        else -> false
    }

    protected fun showFullScreenProgressDialog(show: Boolean) {
        // FragmentManager does not allow committing a dialog after state is saved, so the call is
        // dropped.
        if (!isAdded || instanceStateSaved) return
        val fragment = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
        when {
            fragment != null && !show -> {
                (fragment as FullScreenProgressDialog).dismissAllowingStateLoss()
                // Running pending transactions at once lets the next tag lookup see the change, so
                // quick repeated calls neither show two dialogs nor miss a dismiss.
                childFragmentManager.executePendingTransactions()
            }
            fragment == null && show -> {
                FullScreenProgressDialog().show(childFragmentManager, PROGRESS_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    protected fun showSnackMessage(message: String) {
        view?.let { it ->
            val toast = Toast.makeText(it.context, message, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * Scales the display width and truncates: a 1080-pixel width with ratio 0.8 gives 864.
     */
    protected fun getScreenWidth(activity: Activity, widthRatio: Double): Int = activity.windowManager.run {
        val size = Point()
        defaultDisplay.getSize(size)
        (size.x * widthRatio).toInt()
    }

    /**
     * Scales the display height by widthRatio in the same way.
     */
    protected fun getScreenHeight(activity: Activity, widthRatio: Double): Int = activity.windowManager.run {
        val size = Point()
        defaultDisplay.getSize(size)
        (size.y * widthRatio).toInt()
    }

    // The same two helpers in the receiver form some dialogs call them in; JVM names of their own,
    // as both forms compile to the same signature.
    @JvmName("getActivityScreenWidth")
    protected fun Activity.getScreenWidth(widthRatio: Double): Int = getScreenWidth(this, widthRatio)

    @JvmName("getActivityScreenHeight")
    protected fun Activity.getScreenHeight(widthRatio: Double): Int = getScreenHeight(this, widthRatio)

    companion object {
        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"
        private const val STATE_SCOPE_NAME = "state_scope_name"
    }
}
