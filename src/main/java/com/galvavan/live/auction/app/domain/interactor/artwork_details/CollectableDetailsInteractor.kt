/*
 * Sits between callers and CollectableRepository for a single collectable: fetching it, converting
 * it to a NewCollectionItem, removing it, and requesting a multipass token all forward straight to
 * the repository and return its result unchanged. Only getSimilarArtwork does its own work,
 * mapping the repository's finance-info similar-sales response into a list of MyArtworkCollection
 * items. The class keeps no state beyond the injected repository, so its calls can be made in any
 * order.
 */
package com.galvavan.live.auction.app.domain.interactor.artwork_details

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import unnamed.GetMultipassTokenQuery
import unnamed.GetUserCollectableQuery
import unnamed.RemoveCollectableMutation

@InjectConstructor
class CollectableDetailsInteractor(private val collectableRepository: CollectableRepository) {

    fun getMyCollectable(collectableId: Int): Single<Response<GetUserCollectableQuery.Data>> {
        return collectableRepository.getMyCollectable(collectableId)
    }

    fun getNewCollectionItem(collectable: GetUserCollectableQuery.Collectable): NewCollectionItem {
        return collectableRepository.mapCollectableToNewCollectionItem(collectable)
    }

    fun removeUserCollectable(collectableId: Int): Single<Response<RemoveCollectableMutation.Data>> {
        return collectableRepository.removeUserCollectable(collectableId)
    }

    /**
     * The Single emits one list per repository response; a null data, finance info or similarSales
     * field yields an empty list rather than an error, while repository errors pass through
     * untouched.
     */
    fun getSimilarArtwork(collectableId: Int): Single<List<MyArtworkCollection>> {
        return collectableRepository.getCollectableFinanceInfoSimilarSales(collectableId)
            .map {
                val similarSales: MutableList<MyArtworkCollection> = mutableListOf()

                for (similars in it.data?.collectableFinanceInfo?.similarSales ?: emptyList()) {
                    // Null entries and entries without an artwork are skipped, so the result can
                    // be shorter than the server's list.
                    val artwork = similars?.artwork ?: continue
                    // The image is the first non-null URL in the order thumbnail, medium, large,
                    // plain presigned. The year is converted to Int, dropping any fraction, before
                    // becoming text, and a missing momentum counts as 0.0 for dif. A missing
                    // artist modelVersion falls back to "2.2", whereas a missing year or price
                    // stays null.
                    similarSales.add(
                        MyArtworkCollection(
                            id = artwork.id,
                            imageUrl = artwork.image?.thumbnailS3PresignedUrl ?: artwork.image?.mediumS3PresignedUrl ?: artwork.image?.largeS3PresignedUrl ?: artwork.image?.s3PresignedUrl,
                            artistName = artwork.artist?.name,
                            artworkName = artwork.name,
                            year = artwork.creationYear?.toInt()?.toString(),
                            price = artwork.currentEstimatedPrice?.toString(),
                            dif = AppUtils.getPercentString(artwork.priceMomentum12mo ?: 0.0),
                            modelVersion = artwork.artist?.modelVersion ?: "2.2"
                        )
                    )
                }
                similarSales
            }
    }

    fun getMultipassToken(shopifyIds: List<Double>): Single<Response<GetMultipassTokenQuery.Data>> {
        return collectableRepository.getMultipassToken(shopifyIds)
    }

}
