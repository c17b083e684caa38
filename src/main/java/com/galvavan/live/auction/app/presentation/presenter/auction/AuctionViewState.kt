/*
 * Records each setAuctions call as a command in Moxy's queue and forwards it to every attached
 * view, so a view that attaches later gets the latest auction replayed.
 */
package com.galvavan.live.auction.app.presentation.presenter.auction

import com.galvavan.live.auction.app.models.AllAuction
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AuctionView$$State` : MvpViewState<AuctionView>(), AuctionView {

    override fun setAuctions(auctions: AllAuction) {
        val command = SetAuctionsCommand(auctions)

        viewCommands.beforeApply(command)

        // The command was already queued by beforeApply, so an absent view still receives it when
        // it attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.setAuctions(auctions) }

        viewCommands.afterApply(command)
    }

    inner class SetAuctionsCommand(val auctions: AllAuction) :
        ViewCommand<AuctionView>("setAuctions", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuctionView) {
            view.setAuctions(auctions)
        }
    }

}
