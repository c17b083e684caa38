package com.galvavan.live.auction.app.presentation.ui.global

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes

import com.galvavan.live.auction.app.di.DI
import com.galvavan.live.auction.app.extension.objectScopeName
import com.galvavan.live.auction.app.presentation.ui.dialog.FullScreenProgressDialog

import moxy.MvpAppCompatFragment

import toothpick.Scope
import toothpick.ktp.KTP

abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : MvpAppCompatFragment(contentLayoutId) {

    protected lateinit var scope: Scope
        private set
    private var instanceStateSaved: Boolean = false
    private lateinit var fragmentScopeName: String

    /**
     * A screen inside a flow hangs off the flow's scope; a fragment with no BaseFragment parent
     * hangs off "server scope", where the interactors and the Apollo client are bound.
     */
    protected open val parentScopeName: String by lazy {
        (parentFragment as? BaseFragment)?.getFragmentScopeName() ?: DI.SERVER_SCOPE
    }

    fun getFragmentScopeName(): String = fragmentScopeName

    /**
     * Runs once, on the freshly opened scope, before super.onCreate restores the presenter.
     */
    protected open fun installModules(scope: Scope) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // A recreated fragment finds its old scope by the saved name.
        fragmentScopeName = savedInstanceState?.getString(STATE_SCOPE_NAME) ?: objectScopeName()
        if (KTP.isScopeOpen(fragmentScopeName)) {
            scope = KTP.openScope(fragmentScopeName)
        } else {
            scope = KTP.openScopes(parentScopeName, fragmentScopeName)
            installModules(scope)
        }
        super.onCreate(savedInstanceState)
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

    private fun needCloseScope() = when {
        activity?.isChangingConfigurations == true -> false
        activity?.isFinishing == true -> true
        else -> isRealRemoving()
    }

    /**
     * isRemoving is also true for a back-stack fragment on rotation, so a removal after the state
     * was saved does not count; a removed parent takes its children along.
     */
    fun isRealRemoving(): Boolean =
        (isRemoving && !instanceStateSaved) || ((parentFragment as? BaseFragment)?.isRealRemoving() ?: false)

    open fun onBackClicked() {}

    protected fun showFullScreenProgressDialog(show: Boolean) {
        // Once state is saved, no transactions are committed.
        if (!isAdded || instanceStateSaved) return
        val fragment = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
        when {
            fragment != null && !show -> {
                (fragment as FullScreenProgressDialog).dismissAllowingStateLoss()
                childFragmentManager.executePendingTransactions()
            }
            fragment == null && show -> {
                FullScreenProgressDialog().show(childFragmentManager, PROGRESS_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    /**
     * Runs action after every change of the text; the forms clear a field's error with it.
     */
    protected fun TextView.doAfterTextChanged(action: (Editable?) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = action(s)
        })
    }

    protected fun showSnackMessage(message: String) {
        view?.let { Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"
        private const val STATE_SCOPE_NAME = "state_scope_name"
    }
}
