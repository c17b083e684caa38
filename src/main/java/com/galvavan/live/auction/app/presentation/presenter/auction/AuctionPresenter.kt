/*
 * Asks the auction interactor to recalculate an auction's lots, then hands the auction to the view
 * once the call ends, whether it succeeded or failed.
 */
package com.galvavan.live.auction.app.presentation.presenter.auction

import com.galvavan.live.auction.app.domain.interactor.auction.AuctionInteractor
import com.galvavan.live.auction.app.models.AllAuction
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class AuctionPresenter(
    private val auctionInteractor: AuctionInteractor
) : BasePresenter<AuctionView>() {

    fun getSaleLotsCalculated(auction: AllAuction) {
        val disposable = auctionInteractor.getSaleLotsCalculated(auction.arrAuction)
            .subscribe({
                // This mutates the passed-in auction, so the caller's instance now holds the
                // calculated lots.
                auction.arrAuction = it
                viewState.setAuctions(auction)
            }, {
                // On failure the view still gets the auction, with its original lots unchanged.
                viewState.setAuctions(auction)
            })

        connect(disposable)
    }
}
