/*
 * Holds the selected collection tab in a relay that starts at MY_COLLECTION and replays the latest
 * tab to each new subscriber, so late observers still get the current tab.
 */
package com.galvavan.live.auction.app.domain.interactor.my_live_art

import com.galvavan.live.auction.app.presentation.entity.MyCollectionTab
import com.jakewharton.rxrelay3.BehaviorRelay

import io.reactivex.rxjava3.core.Observable

import toothpick.InjectConstructor

@InjectConstructor
class MyLiveArtInteractor {

    private val setTabSubject = BehaviorRelay.createDefault(MyCollectionTab.MY_COLLECTION)

    fun observeSetTab(): Observable<MyCollectionTab> = setTabSubject

    fun setTab(tab: MyCollectionTab) {
        setTabSubject.accept(tab)
    }
}
