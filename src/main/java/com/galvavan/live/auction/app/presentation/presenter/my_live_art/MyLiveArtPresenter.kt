/*
 * Drives a tabbed pager: on first attach the view builds the pager. The presenter then subscribes
 * to tab selections from the interactor and forwards each one as the current tab. The last emitted
 * tab is kept and sent once more on the next attachView, then cleared.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art

import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyLiveArtInteractor
import com.galvavan.live.auction.app.presentation.entity.MyCollectionTab
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class MyLiveArtPresenter(private val liveArtInteractor: MyLiveArtInteractor) : BasePresenter<MyLiveArtView>() {
    /**
     * This is set on every emission, whether or not a view is attached.
     */
    private var selectedTab: MyCollectionTab? = null
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViewPager()

        observeNeedUpdate()
    }

    private fun observeNeedUpdate() {
        val disposable = liveArtInteractor.observeSetTab().subscribe {tab->
            selectedTab = tab
            // The non-null assertion throws if the stream emits null.
            viewState.setCurrentTab(tab!!)
        }
        connect(disposable)
    }

    override fun attachView(view: MyLiveArtView) {
        super.attachView(view)
        // Re-apply a tab that was selected while no view was attached
        selectedTab?.let {
            viewState.setCurrentTab(it)
            selectedTab = null
        }
    }

}
