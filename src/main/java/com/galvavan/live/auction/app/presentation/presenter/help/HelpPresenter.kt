/*
 * Shows the help list: on first attach it has the view set up its toolbar, then takes the help
 * entries from the config held by BaseActivity. It sets two flags on each entry and hands the list
 * to the view; back exits through the flow router.
 */
package com.galvavan.live.auction.app.presentation.presenter.help

import com.galvavan.live.auction.app.activity.BaseActivity
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.models.HelpObject
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class HelpPresenter(private val flowRouter: FlowRouter) : BasePresenter<HelpView>() {

    private val items = arrayListOf<HelpObject>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbar()

        // ArrayList.addAll copies references, so the flag changes below also change the config's
        // own entries.
        items.addAll(BaseActivity.mConfig.helpList)

        for (item in items) {
            item.setFlagInsertedItem(true)
            item.setContainingInsertedItem(false)
        }

        viewState.initList(items)
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

}
