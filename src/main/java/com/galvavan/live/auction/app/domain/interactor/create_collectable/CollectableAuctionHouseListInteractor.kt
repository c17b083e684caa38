/*
 * Fetches a page of auction houses matching a search query. It turns the GraphQL response into a
 * list of id and name items for selection.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.galvavan.live.auction.app.data.repository.auction.AuctionRepository
import com.galvavan.live.auction.app.presentation.entity.auction.AuctionHouseItem

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

@InjectConstructor
class CollectableAuctionHouseListInteractor(
    private val auctionRepository: AuctionRepository
) {
    /**
     * limit and offset are passed straight to the repository. A null response, data or list yields
     * an empty list, and the server's order is kept.
     */
    fun getAuctionHouseList(limit: Int, offset: Int, query: String): Single<List<AuctionHouseItem>> {
        return auctionRepository.getAuctionHouseList(limit = limit,
        offset = offset,
        query = query)
            .map { response ->
                ArrayList<AuctionHouseItem>().also { list ->
                    response?.data?.auctionHousesList?.also { auctionHouses ->
                        for (auctionHouse in auctionHouses) {
                            auctionHouse?.apply {
                                // Null entries and entries with a null or empty name are skipped.
                                // For example, [A "Foo", null, B ""] gives just A.
                                if (name.isNullOrEmpty())
                                    return@apply
                                list.add(AuctionHouseItem(id, name))
                            }
                        }
                    }
                }
            }
    }
}
