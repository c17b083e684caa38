/*
 * Fills in whether estimates are available for a batch of auctions. For each auction not already
 * AVAILABLE, it asks the repository for calculated sale lots and sets estimateStatus from the
 * showEstimates flag. It then zips the per-auction Singles back into an array in input order. The
 * Auction objects are changed in place rather than copied.
 */
package com.galvavan.live.auction.app.domain.interactor.auction

import com.galvavan.live.auction.app.data.repository.auction.AuctionRepository
import com.galvavan.live.auction.app.models.Auction
import com.galvavan.live.auction.app.presentation.entity.LiveArtEstimateStatus
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor

@InjectConstructor
class AuctionInteractor(
    private val auctionRepository: AuctionRepository,
) {

    fun getSaleLotsCalculated(auctions: Array<Auction>): Single<Array<Auction>> {
        return Single.zip(
            auctions.map { auction ->
                if (auction.estimateStatus != LiveArtEstimateStatus.AVAILABLE) {
                    // The idx is converted with toInt, so the lookup uses an Int id.
                    auctionRepository.getSaleLotsCalculated(auction.idx.toInt()).flatMap { response ->
                        auction.estimateStatus =
                            response?.data?.saleLotsCalculated?.showEstimates?.let { isShowEstimates ->
                                if(isShowEstimates) {
                                    LiveArtEstimateStatus.AVAILABLE
                                } else {
                                    LiveArtEstimateStatus.NOT_AVAILABLE
                                }
                            } ?: LiveArtEstimateStatus.NOT_AVAILABLE
                        Single.just(auction)
                    }
                        .onErrorReturn {
                            auction
                        }
                } else {
                    Single.just(auction)
                }
            }
        ) {
            // The zipper receives an Array<Any>, so each element is cast back to Auction.
            it.map { auction -> auction as Auction }.toTypedArray()
        }
    }

}
