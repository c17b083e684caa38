package com.galvavan.live.auction.app.presentation.ui.global

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.galvavan.live.auction.app.R

/**
 * Holds a flow's own stack of screens in its child container; the NavigatorHolder comes from the
 * flow's scope (FlowNavigationModule), so the flow's FlowRouter drives this navigator.
 */
abstract class FlowFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    private val currentFragment: BaseFragment?
        get() = childFragmentManager.findFragmentById(R.id.container) as? BaseFragment

    private val navigatorHolder: NavigatorHolder
        get() = scope.getInstance(NavigatorHolder::class.java)

    protected val navigator: Navigator by lazy {
        object : AppNavigator(requireActivity(), R.id.container, childFragmentManager) {
            // Going back past the flow's first screen leaves the flow.
            override fun activityBack() {
                onExit()
            }

            override fun setupFragmentTransaction(
                screen: FragmentScreen,
                fragmentTransaction: FragmentTransaction,
                currentFragment: Fragment?,
                nextFragment: Fragment
            ) {
                fragmentTransaction.setReorderingAllowed(true)
            }
        }
    }

    override fun onBackClicked() {
        currentFragment?.onBackClicked() ?: onExit()
    }

    open fun onExit() {}

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
