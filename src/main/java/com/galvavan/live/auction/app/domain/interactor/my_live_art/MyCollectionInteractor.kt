/*
 * Turns collectable data from the collectable repository into presentation models, and holds two
 * relays that screens share. The two fetch methods map Apollo responses into MyArtworkCollection
 * objects in the same way. The chart and profile methods pass the raw Response through. The count
 * method reduces the list to its size. Because this class holds state, every screen that gets the
 * same instance sees the same selected finance index and the same update signals: a call to
 * applyIndex or needUpdate reaches every observer.
 */
package com.galvavan.live.auction.app.domain.interactor.my_live_art

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.jakewharton.rxrelay3.BehaviorRelay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import unnamed.GetCollectableUserProfileInfoQuery
import unnamed.GetCollectionComparisonChartDataQuery
import unnamed.GetCollectionValueChartDataQuery

@InjectConstructor
class MyCollectionInteractor(
    private val collectableRepository: CollectableRepository,
) {
    /**
     * BehaviorRelay replays its latest value to each new subscriber and never completes or errors,
     * so observers start with FinanceIndex.NONE until applyIndex is called.
     */
    private val selectedIndexSubject = BehaviorRelay.createDefault(FinanceIndex.NONE)
    /**
     * Created with Unit, so each new subscriber gets one emission at once, which it can use to
     * trigger its first load before needUpdate is ever called.
     */
    private val needUpdateSubject = BehaviorRelay.createDefault(Unit)

    /**
     * Exposed as Observable so callers can observe the index but can only change it through
     * applyIndex.
     */
    fun observeSelectedIndex(): Observable<FinanceIndex> = selectedIndexSubject

    fun observeNeedUpdate(): Observable<Unit> = needUpdateSubject

    /**
     * The new index goes to all current subscribers and becomes the value replayed to later ones.
     */
    fun applyIndex(index: FinanceIndex) {
        selectedIndexSubject.accept(index)
    }

    /**
     * Emits Unit again; BehaviorRelay does not filter repeated values, so every call reaches every
     * subscriber.
     */
    fun needUpdate() {
        needUpdateSubject.accept(Unit)
    }

    /**
     * limit and offset go to the repository unchanged for paging, and sort defaults to the
     * artist's name.
     */
    fun getUserCollectables(
        limit: Int,
        offset: Int,
        sort: String = "artist.name",
    ): Single<List<MyArtworkCollection>> {
        return collectableRepository
            .getUserCollectables(limit, offset, sort)
            .map {
                // Built in order, so the result keeps the order the server returned.
                val artworkCollection: ArrayList<MyArtworkCollection> = arrayListOf()
                // If data or collectables is null, the loop does not run and an empty list is
                // emitted instead of an error. A null element still adds an entry, with every
                // field null except dif, which then comes from getPercentString(0.0) because a
                // missing priceMomentum12mo falls back to 0.0.
                it.data?.collectables?.forEach { collectables ->
                    artworkCollection.add(
                        MyArtworkCollection(
                            id = collectables?.id,
                            // Smallest available image size first
                            imageUrl = collectables?.image?.thumbnailS3PresignedUrl
                                ?: collectables?.image?.mediumS3PresignedUrl
                                ?: collectables?.image?.largeS3PresignedUrl
                                ?: collectables?.image?.s3PresignedUrl,
                            artistName = collectables?.artist?.name,
                            artworkName = collectables?.title,
                            year = collectables?.yearCreated?.toString(),
                            manualEstimate = if (collectables?.manualEstimate != null) {
                                when (collectables.manualEstimate.__typename) {
                                    "Appraisal" -> collectables.manualEstimate.asAppraisal?.valueUsd?.toDouble()?.toString()
                                    "Acquired" -> collectables.manualEstimate.asAcquired?.valueUsd?.toDouble()?.toString()
                                    else -> collectables.manualEstimate.asCollectableSale?.valueUsd?.toDouble()?.toString()
                                }
                            } else {
                                // A missing manualEstimate leaves the field null instead of
                                // choosing a variant.
                                null
                            },
                            machineEstimate = collectables?.machineEstimatedPrice?.toDouble()?.toString(),
                            manualPrice = collectables?.manualPriceValue?.toDouble()?.toString(),
                            currency = collectables?.manualPriceCurrencyObject?.code,
                            currencySymbol = collectables?.manualPriceCurrencyObject?.symbol,
                            dif = AppUtils.getPercentString(collectables?.priceMomentum12mo ?: 0.0),
                            selectedPriceType = collectables?.selectedPriceType,
                        )
                    )
                }
                // Labelled return, so it returns from the map lambda and not from
                // getUserCollectables.
                return@map artworkCollection
            }
    }

    /**
     * Uses the same field mapping as getUserCollectables, so any change to one mapping has to be
     * made in the other to keep list and detail views consistent.
     */
    fun getMyCollectable(collectableId: Int): Single<MyArtworkCollection> {
        return collectableRepository
            .getMyCollectable(collectableId)
            .map {
                // A missing collectable does not fail the Single; it yields a MyArtworkCollection
                // with null fields and the dif for 0.0.
                val collectable = it.data?.collectable
                val artworkCollection = MyArtworkCollection(
                    id = collectable?.id,
                    // Smallest available image size first
                    imageUrl = collectable?.image?.thumbnailS3PresignedUrl
                        ?: collectable?.image?.mediumS3PresignedUrl
                        ?: collectable?.image?.largeS3PresignedUrl
                        ?: collectable?.image?.s3PresignedUrl,
                    artistName = collectable?.artist?.name,
                    artworkName = collectable?.title,
                    year = collectable?.yearCreated?.toString(),
                    manualEstimate = if (collectable?.manualEstimate != null) {
                        // Same __typename choice as the list mapping, with unknown names falling
                        // through to the sale variant.
                        when (collectable.manualEstimate.__typename) {
                            "Appraisal" -> collectable.manualEstimate.asAppraisal?.valueUsd?.toDouble()
                                ?.toString()
                            "Acquired" -> collectable.manualEstimate.asAcquired?.valueUsd?.toDouble()
                                ?.toString()
                            else -> collectable.manualEstimate.asCollectableSale?.valueUsd?.toDouble()
                                ?.toString()
                        }
                    } else {
                        null
                    },
                    machineEstimate = collectable?.machineEstimatedPrice?.toDouble()
                        ?.toString(),
                    manualPrice = collectable?.manualPriceValue?.toDouble()
                        ?.toString(),
                    currency = collectable?.manualPriceCurrencyObject?.code,
                    currencySymbol = collectable?.manualPriceCurrencyObject?.symbol,
                    dif = AppUtils.getPercentString(
                        collectable?.priceMomentum12mo ?: 0.0
                    ),
                    selectedPriceType = collectable?.selectedPriceType,
                )
                return@map artworkCollection
            }
    }

    /**
     * The raw Apollo Response is returned, so callers read both data and errors themselves.
     */
    fun getCollectionChartData(): Single<Response<GetCollectionValueChartDataQuery.Data>> {
        return collectableRepository.getCollectionChartData()
    }

    /**
     * The finance list goes to the repository as is; an empty list is not checked here.
     */
    fun getCollectionComparisonChartData(finance: List<String>): Single<Response<GetCollectionComparisonChartDataQuery.Data>> {
        return collectableRepository.getCollectionComparisonChartData(finance)
    }

    /**
     * Passed through without mapping, like the chart calls.
     */
    fun getCollectableUserProfileInfo(): Single<Response<GetCollectableUserProfileInfoQuery.Data>> {
        return collectableRepository.getCollectableUserProfileInfo()
    }

    /**
     * Counts every entry in the list, including null ones; a null response, data or list gives 0.
     */
    fun getCollectablesShortInfo(): Single<Int> =
        collectableRepository.getCollectablesShortInfo().map { response ->
            response?.data?.collectables?.size ?: 0
        }
}
