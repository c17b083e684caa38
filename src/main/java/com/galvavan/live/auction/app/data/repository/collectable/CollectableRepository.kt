/*
 * Wraps the app's GraphQL calls for a user's collectables and their lookup lists, and turns one
 * fetched collectable into the editable form model. Each network method builds a generated query
 * or mutation and sends it through the injected ApolloClient. It returns the raw Apollo Response
 * as an RxJava Single, subscribed on the io scheduler and delivered on the ui scheduler from
 * SchedulersProvider. GraphQL errors carried inside a Response reach the caller as a successful
 * emission, so callers must inspect the Response themselves. mapCollectableToNewCollectionItem
 * touches no network: it reads a GetUserCollectableQuery.Collectable, fills in defaults and builds
 * the nested NewCollectionItem sections, setting a section to null when the server sent nothing
 * for it. The class keeps no state beyond its two injected dependencies, so its methods need no
 * particular call order.
 */
package com.galvavan.live.auction.app.data.repository.collectable

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input.Companion.optional
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.rx
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableSaleTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.MachineEstimate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAcquired
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewDimension
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewEdition
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewImage
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewImageInfo
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewInfo
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecification
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewTitleInfo

import io.reactivex.rxjava3.core.Single

import java.util.Locale

import toothpick.InjectConstructor

import type.CollectableInput
import type.EditionTypeEnum
import type.EditionUniqueTypeEnum
import type.InputCollectableAppraisal
import type.InputCollectableProvenance
import type.InputCollectableSale
import type.InputFinance
import type.ManualEstimateTypeEnum
import type.UnitsEnum

import unnamed.CreateCollectableAppraisalMutation
import unnamed.CreateCollectableProvenanceMutation
import unnamed.CreateCollectableSaleMutation
import unnamed.CreateNewArtworkMutation
import unnamed.GetCategoriesQuery
import unnamed.GetCollectableFinanceInfoChartQuery
import unnamed.GetCollectableFinanceInfoQuery
import unnamed.GetCollectableUserProfileInfoQuery
import unnamed.GetCollectableValueFinanceInfoChartQuery
import unnamed.GetCollectablesShortInfoQuery
import unnamed.GetCollectionComparisonChartDataQuery
import unnamed.GetCollectionValueChartDataQuery
import unnamed.GetConditionQuery
import unnamed.GetCurrenciesQuery
import unnamed.GetDamagesQuery
import unnamed.GetMaterialsQuery
import unnamed.GetMultipassTokenQuery
import unnamed.GetSignaturesQuery
import unnamed.GetUserCollectableQuery
import unnamed.GetUserCollectablesQuery
import unnamed.RemoveCollectableAppraisalMutation
import unnamed.RemoveCollectableMutation
import unnamed.RemoveCollectableProvenanceMutation
import unnamed.RemoveCollectableSaleMutation
import unnamed.UpdateCollectableAppraisalMutation
import unnamed.UpdateCollectableMutation
import unnamed.UpdateCollectableProvenanceMutation
import unnamed.UpdateCollectableSaleMutation

@InjectConstructor
class CollectableRepository (private val apolloClient: ApolloClient, private val schedulers: SchedulersProvider) {

    /**
     * Creates an artwork record from an uploaded image for the given artist and category.
     * suggestedArtworkId is the only nullable argument, and it is wrapped with optional as the
     * mutation's optional input.
     */
    fun createNewArtwork(
        artistId: Int,
        image: FileUpload,
        suggestedArtworkId: Int?,
        categoryId: Int,
        editionUniqueType: EditionUniqueTypeEnum
    ): Single<Response<CreateNewArtworkMutation.Data>> {
        // Every mutation here uses the same chain. rx turns the call into an Observable, and
        // singleOrError makes it a Single that errors if the call ends with no response or with
        // more than one. subscribeOn io keeps the request off the main thread, and observeOn ui
        // delivers the outcome on the ui scheduler. No request is made until the Single is
        // subscribed.
        return apolloClient.mutate(
            CreateNewArtworkMutation(
                artistId,
                image,
                optional(suggestedArtworkId),
                categoryId,
                editionUniqueType
            )
        )
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Overload for edits that may carry a new image. The nullable image goes in through optional,
     * whereas the one-argument overload below never passes an image at all.
     */
    fun updateUserCollectable(
        collectableInput: CollectableInput,
        image: FileUpload?
    ): Single<Response<UpdateCollectableMutation.Data>> {
        return apolloClient.mutate(UpdateCollectableMutation(collectableInput, optional(image)))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Sends only the collectable fields, so the generated mutation's constructor supplies its own
     * default for the image argument.
     */
    fun updateUserCollectable(
        collectableInput: CollectableInput
    ): Single<Response<UpdateCollectableMutation.Data>> {
        return apolloClient.mutate(UpdateCollectableMutation(collectableInput))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Deletes one collectable by id. The Response is handed back untouched, so checking whether
     * the server confirmed the removal is left to the caller.
     */
    fun removeUserCollectable(
        collectableId: Int
    ): Single<Response<RemoveCollectableMutation.Data>> {
        return apolloClient.mutate(RemoveCollectableMutation(collectableId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Appraisals, sales and provenances each follow the same create, update and remove pattern.
     * Create takes the parent collectableId, while update and remove take the child record's own
     * id. In every case the input object is wrapped with optional.
     */
    fun createCollectableAppraisal(input: InputCollectableAppraisal, collectableId: Int): Single<Response<CreateCollectableAppraisalMutation.Data>> {
        return apolloClient.mutate(CreateCollectableAppraisalMutation(optional(input), collectableId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Here the Int identifies the appraisal record itself, not the collectable it belongs to,
     * unlike in createCollectableAppraisal.
     */
    fun updateCollectableAppraisal(input: InputCollectableAppraisal, collectableAppraisalId: Int): Single<Response<UpdateCollectableAppraisalMutation.Data>> {
        return apolloClient.mutate(UpdateCollectableAppraisalMutation(optional(input), collectableAppraisalId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Removes one appraisal by its own id; no collectable id is sent with the request.
     */
    fun removeCollectableAppraisal(collectableAppraisalId: Int): Single<Response<RemoveCollectableAppraisalMutation.Data>> {
        return apolloClient.mutate(RemoveCollectableAppraisalMutation(collectableAppraisalId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Adds a previous-sale record under collectableId, using the same shape as
     * createCollectableAppraisal.
     */
    fun createCollectableSale(input: InputCollectableSale, collectableId: Int): Single<Response<CreateCollectableSaleMutation.Data>> {
        return apolloClient.mutate(CreateCollectableSaleMutation(optional(input), collectableId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * The Int is the sale record's own id, so the collectable it belongs to is not sent.
     */
    fun updateCollectableSale(input: InputCollectableSale, collectableSaleId: Int): Single<Response<UpdateCollectableSaleMutation.Data>> {
        return apolloClient.mutate(UpdateCollectableSaleMutation(optional(input), collectableSaleId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Deletes a single sale record by its own id.
     */
    fun removeCollectableSale(collectableSaleId: Int): Single<Response<RemoveCollectableSaleMutation.Data>> {
        return apolloClient.mutate(RemoveCollectableSaleMutation(collectableSaleId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Adds an ownership-history entry under collectableId, with the input wrapped in optional like
     * the other create calls.
     */
    fun createCollectableProvenance(input: InputCollectableProvenance, collectableId: Int): Single<Response<CreateCollectableProvenanceMutation.Data>> {
        return apolloClient.mutate(CreateCollectableProvenanceMutation(optional(input), collectableId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Takes the provenance record's own id, not the collectable's.
     */
    fun updateCollectableProvenance(input: InputCollectableProvenance, collectableProvenanceId: Int): Single<Response<UpdateCollectableProvenanceMutation.Data>> {
        return apolloClient.mutate(UpdateCollectableProvenanceMutation(optional(input), collectableProvenanceId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Removes one provenance entry by its own id.
     */
    fun removeCollectableProvenance(collectableProvenanceId: Int): Single<Response<RemoveCollectableProvenanceMutation.Data>> {
        return apolloClient.mutate(RemoveCollectableProvenanceMutation(collectableProvenanceId))
            .rx()
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Queries use Single.fromObservable instead of singleOrError. Both signal an error if the
     * Observable completes without an item or emits more than one, so subscribers see exactly one
     * Response. No fetch policy is set on the call, so the client's configured default applies.
     */
    fun getMyCollectable(collectableId: Int): Single<Response<GetUserCollectableQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(
                GetUserCollectableQuery(
                    collectableId
                ))
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Pages through the user's collectables. limit and offset are sent as given, so limit 20 with
     * offset 40 asks for items 41 to 60. sort is a plain string forwarded without any checking.
     */
    fun getUserCollectables(
        limit: Int,
        offset: Int,
        sort: String
    ): Single<Response<GetUserCollectablesQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(
                GetUserCollectablesQuery(
                    optional(limit),
                    optional(offset),
                    optional(sort)
                )
            )
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Acquisition, appraisals and sales are built first because the manual estimate at the end
     * looks entries up among them. Each optional section of the result is null when its source
     * fields are all empty, while a list section that is present always holds a mutable list.
     */
    fun mapCollectableToNewCollectionItem(collectable: GetUserCollectableQuery.Collectable): NewCollectionItem {
        // There are three cases. An acquisition with a non-empty type gets every field, with
        // currency defaulting to USD and $, isBestGuess to false and id to 0. An acquisition with
        // a null or empty type keeps only its id. No acquisition at all gives null. The date
        // reaches convertCollectableDate only when it arrives as a String; any other value becomes
        // null through the safe cast.
        val acquired = if (collectable.acquired != null && collectable.acquired?.type.isNullOrEmpty().not()) NewAcquired(
            id = collectable.acquired?.id ?: 0,
            type = AcquiredTypeEnum.safeValueOf(collectable.acquired?.type),
            date = AppUtils.convertCollectableDate(collectable.acquired?.date as? String, false),
            dealer = collectable.acquired?.galeryOrDealerName,
            auctionId = collectable.acquired?.auctionHouse?.id,
            auctionName = collectable.acquired?.auctionHouse?.name,
            artistStudio = collectable.acquired?.artistStudioName,
            privateSale = collectable.acquired?.sellerName,
            other = collectable.acquired?.otherType,
            location = collectable.acquired?.location,
            value = collectable.acquired?.value?.toString(),
            valueUsd = collectable.acquired?.valueUsd?.toString(),
            currencyCode = collectable.acquired?.currencyObject?.code ?: "USD",
            currencySymbol = collectable.acquired?.currencyObject?.symbol ?: "$",
            isBestGuess = collectable.acquired?.isBestGuess ?: false
        ) else if (collectable.acquired != null) NewAcquired(
            id = collectable.acquired?.id ?: 0
        ) else null
        // A null or empty appraisals list gives null, not an empty list. The lambda never returns
        // null, so mapNotNull keeps every entry, and a null entry becomes an item with id 0 and
        // USD currency. The type is upper-cased with the default locale before safeValueOf, so a
        // lower-case server value can match an upper-case enum name.
        val appraisals = if (collectable.appraisals.isNullOrEmpty().not()) {
            collectable.appraisals?.mapNotNull { appraisalQuery ->
                NewAppraisalItem(
                    id = appraisalQuery?.id ?: 0,
                    date = AppUtils.convertCollectableDate(appraisalQuery?.date as? String, false),
                    type = CollectableAppraisalTypeEnum.safeValueOf(appraisalQuery?.type?.uppercase(Locale.getDefault())),
                    companyName = appraisalQuery?.companyName,
                    value = appraisalQuery?.value?.toString(),
                    valueUsd = appraisalQuery?.valueUsd?.toString(),
                    currencyCode = appraisalQuery?.currencyObject?.code ?: "USD",
                    currencySymbol = appraisalQuery?.currencyObject?.symbol ?: "$",
                    isBestGuess = appraisalQuery?.isBestGuess ?: false
                )
            }?.toMutableList() ?: mutableListOf()
        } else null
        // Previous sales follow the same rule as appraisals: null or empty gives null, and
        // otherwise there is one item per entry. isValueUnknown is copied to unknownPrice and
        // defaults to false, and both the auction house id and name are copied as sent.
        val salesList = if (collectable.sales.isNullOrEmpty()
                .not()
        ) collectable.sales?.mapNotNull { collectableSaleQuery ->
            NewPreviousSaleItem(
                id = collectableSaleQuery?.id ?: 0,
                date = AppUtils.convertCollectableDate(collectableSaleQuery?.date as? String, false),
                type = CollectableSaleTypeEnum.safeValueOf(collectableSaleQuery?.type?.uppercase(Locale.getDefault())),
                sellerName = collectableSaleQuery?.sellerName,
                auctionName = collectableSaleQuery?.auctionHouseName,
                auctionId = collectableSaleQuery?.auctionHouseId,
                location = collectableSaleQuery?.location,
                value = collectableSaleQuery?.value?.toString(),
                valueUsd = collectableSaleQuery?.valueUsd?.toString(),
                currencyCode = collectableSaleQuery?.currencyObject?.code ?: "USD",
                currencySymbol = collectableSaleQuery?.currencyObject?.symbol ?: "$",
                unknownPrice = collectableSaleQuery?.isValueUnknown ?: false
            )
        }?.toMutableList() ?: mutableListOf()
        else null
        // The image URL takes the first non-null of the thumbnail, medium, large and plain
        // presigned URLs. Provenance follows the appraisal rule, giving null for a null or empty
        // list and one item per entry otherwise. newInfo is null only when literature,
        // exhibitions, notes and framed are null and the certificate text is empty.
        // machineEstimate exists only when machineEstimatedPrice is set.
        return NewCollectionItem(
            newImageInfo = NewImageInfo(
                newImage = NewImage(
                    imageId = collectable.imageId,
                    imageUrl = collectable.image?.thumbnailS3PresignedUrl
                        ?: collectable.image?.mediumS3PresignedUrl
                        ?: collectable.image?.largeS3PresignedUrl
                        ?: collectable.image?.s3PresignedUrl
                ),
                artist = Artist(
                    artistIdx = collectable.artist?.id?.let {
                        // The numeric artist id becomes a String, and stays null when there is no
                        // artist or no id.
                        it.toString()
                    },
                    artistName = collectable.artist?.name,
                ),
                null,
                category = NewCategory(
                    name = collectable.category?.name.orEmpty(),
                    label = collectable.category?.label.orEmpty(),
                    defaultType = collectable.category?.defaultType,
                    defaultEditionType = collectable.category?.defaultEditionType.isNullOrEmpty().let {
                        // When the category has no default edition type, defaultEditionType is
                        // UNIQUE. Otherwise it comes from the collectable's own editionUniqueType:
                        // the first character is upper-cased and the rest kept before safeValueOf,
                        // so unique becomes Unique.
                        if (it)
                            EditionUniqueTypeEnum.UNIQUE
                        else EditionUniqueTypeEnum.safeValueOf(
                            collectable.editionUniqueType?.substring(
                                0,
                                1
                            )?.uppercase(Locale.getDefault()) + collectable.editionUniqueType?.substring(1)
                        )
                    }
                )
            ),
            newTitleInfo = if (collectable.title.isNullOrEmpty() && collectable.yearCreated == null
                && collectable.isTitleUnknown != true && collectable.isYearCreatedUnknown != true
                && collectable.conceptionYear == null
            ) null
            else NewTitleInfo(
                title = collectable.title,
                isUntitled = collectable.isTitleUnknown ?: false,
                year = collectable.yearCreated?.toString(),
                unknownYear = collectable.isYearCreatedUnknown ?: false,
                conceptionYear = collectable.conceptionYear?.toString()
            ),
            newDimension = if (collectable.measurementsHeightInch != null) NewDimension(
                unit = collectable.measurementsUnit ?: UnitsEnum.INCHES,
                depth = when (collectable.measurementsUnit) {
                    // The dimension section is built only when measurementsHeightInch is non-null.
                    // Each measure is read in the stored unit: CM and MM pick their own columns,
                    // and any other unit, including null, falls back to the inch columns. The unit
                    // itself defaults to INCHES.
                    UnitsEnum.CM -> collectable.measurementsDepthCm?.toString()
                    UnitsEnum.MM -> collectable.measurementsDepthMm?.toString()
                    else -> collectable.measurementsDepthInch?.toString()
                },
                width = when (collectable.measurementsUnit) {
                    UnitsEnum.CM -> collectable.measurementsWidthCm?.toString()
                    UnitsEnum.MM -> collectable.measurementsWidthMm?.toString()
                    else -> collectable.measurementsWidthInch?.toString()
                },
                height = when (collectable.measurementsUnit) {
                    // The inch height needs no safe call because the enclosing check has already
                    // proved measurementsHeightInch non-null.
                    UnitsEnum.CM -> collectable.measurementsHeightCm?.toString()
                    UnitsEnum.MM -> collectable.measurementsHeightMm?.toString()
                    else -> collectable.measurementsHeightInch.toString()
                },
                frame = if (collectable.measurementsIncludeFrame == true) "With frame" else "Without frame",
                unitSheet = collectable.sheetUnit ?: UnitsEnum.INCHES,
                widthSheet = when (collectable.sheetUnit) {
                    // Sheet sizes treat the unit differently from the main measurements. A null
                    // sheetUnit gives null width and height even though unitSheet shows INCHES,
                    // and only an explicit INCHES reads the inch columns. The frame label is With
                    // frame only when measurementsIncludeFrame is exactly true, so null reads as
                    // Without frame.
                    UnitsEnum.CM -> collectable.sheetWidthCm?.toString()
                    UnitsEnum.MM -> collectable.sheetWidthMm?.toString()
                    UnitsEnum.INCHES -> collectable.sheetWidthInch?.toString()
                    else -> null
                },
                heightSheet = when (collectable.sheetUnit) {
                    // Height is picked with the same unit rule as widthSheet.
                    UnitsEnum.CM -> collectable.sheetHeightCm?.toString()
                    UnitsEnum.MM -> collectable.sheetHeightMm?.toString()
                    UnitsEnum.INCHES -> collectable.sheetHeightInch?.toString()
                    else -> null
                },
            ) else null,
            newAcquired = acquired,
            newEdition = if (
                collectable.printer.isNullOrEmpty() && collectable.publisher.isNullOrEmpty()
                && collectable.inscription.isNullOrEmpty() && collectable.foundry.isNullOrEmpty()
                && collectable.signature == null && collectable.studio2d == null
                && collectable.studio3d.isNullOrEmpty() && collectable.estate == null
                && collectable.editionCurrent == null && collectable.editionSize == null
            ) null else NewEdition(
                editionNumber = collectable.editionCurrent?.toString(),
                editionSize = collectable.editionSize?.toString(),
                proof = collectable.editionType ?: EditionTypeEnum.LIMITED,
                signature = collectable.signature,
                studio2d = collectable.studio2d,
                showStudio3d = !collectable.studio3d.isNullOrEmpty(),
                studio3d = collectable.studio3d,
                estate = collectable.estate,
                foundry = collectable.foundry,
                showFoundry = collectable.foundry.isNullOrEmpty().not(),
                printer = collectable.printer,
                showPrinter = collectable.printer.isNullOrEmpty().not(),
                publisher = collectable.publisher,
                showPublisher = collectable.publisher.isNullOrEmpty().not(),
                inscription = collectable.inscription,
                showInscription = collectable.inscription.isNullOrEmpty().not()
            ),
            newSpecification = if (collectable.condition == null && collectable.signatures == null
                && collectable.damages == null && collectable.materials == null
                && collectable.isUnsigned != true
            ) null else NewSpecification(
                materials = collectable.materials?.mapNotNull {
                    // The specification section is null only when condition, signatures, damages
                    // and materials are all null and isUnsigned is not true. Materials without an
                    // id are dropped. Each kept material is marked selected, with name and label
                    // defaulting to empty strings.
                    if (it?.id != null) NewSpecificationItem(
                        id = it.id,
                        name = it.name.orEmpty(),
                        label = it.label.orEmpty(),
                        isSelected = true
                    ) else null
                }?.toMutableList() ?: mutableListOf(),
                conditions = collectable.condition?.let {
                    // The single condition value becomes a one-item list. Its name is the raw enum
                    // value and its label comes from AppUtils.getLabelFromEnum; no condition gives
                    // an empty list.
                    mutableListOf(
                        NewSpecificationItem(
                            name = it.rawValue,
                            label = AppUtils.getLabelFromEnum(it.rawValue),
                            isSelected = true
                        )
                    )
                } ?: mutableListOf(),
                signatures = collectable.signatures?.mapNotNull {
                    // Null signature entries are skipped, and the rest use the same raw value and
                    // label pattern as the condition.
                    if (it != null) NewSpecificationItem(
                        name = it.rawValue,
                        label = AppUtils.getLabelFromEnum(it.rawValue),
                        isSelected = true
                    ) else null
                }?.toMutableList() ?: mutableListOf(),
                damages = collectable.damages?.mapNotNull {
                    // Damages follow the materials rule, keeping only entries that carry an id.
                    if (it?.id != null) NewSpecificationItem(
                        id = it.id!!,
                        name = it.name.orEmpty(),
                        label = it.label.orEmpty(),
                        isSelected = true
                    ) else null
                }?.toMutableList() ?: mutableListOf(),
                isSignatureUnknown = collectable.isUnsigned ?: false
            ),
            newAppraisal = appraisals,
            newPreviousSale = salesList,
            newProvenance = if (collectable.provenances.isNullOrEmpty()
                    .not()
            ) collectable.provenances?.mapNotNull { collectableProvenance ->
                NewProvenanceItem(
                    id = collectableProvenance?.id ?: 0,
                    owner = collectableProvenance?.owner,
                    location = collectableProvenance?.location,
                    yearFrom = collectableProvenance?.yearFrom?.toString(),
                    yearTo = collectableProvenance?.yearTo?.toString(),
                    present = collectableProvenance?.isUpToPresent ?: false
                )
            }?.toMutableList() ?: mutableListOf()
            else null,
            newInfo = if (collectable.literature == null && collectable.exhibitions == null
                && collectable.notes == null && collectable.framed == null
                && collectable.certificateOfAuthentity.isNullOrEmpty()
            ) null else NewInfo(
                framed = collectable.framed,
                literature = collectable.literature,
                exhibitions = collectable.exhibitions,
                notes = collectable.notes,
                certificateOfAuthenticity = if (collectable.certificateOfAuthentity.isNullOrEmpty().not()) true else false,
                certificateOfAuthenticityText = collectable.certificateOfAuthentity
            ),
            selectedEstimateType = collectable.selectedPriceType,
            machineEstimate = if (collectable.machineEstimatedPrice != null) MachineEstimate(
                currentPrice = collectable.machineEstimatedPrice,
                minPrice = collectable.currentEstimatedPriceLow,
                maxPrice = collectable.currentEstimatedPriceHigh,
                last12MoChangedPrice = collectable.priceChange12mo,
                last12MoChangedPercent = collectable.priceMomentum12mo
            ) else null,
            // The manual estimate refers to an appraisal, the acquisition or a previous sale
            manualEstimate = if (collectable.manualEstimate != null) when {
                // For an Appraisal estimate, the last built appraisal whose id equals the
                // referenced id is used. If none matches or appraisals is null, the id, price and
                // currency are null. The info text joins the date and a label with a space, so
                // date D gives D Appraisal and a missing date gives a leading space before
                // Appraisal.
                collectable.manualEstimate?.__typename == "Appraisal" -> {
                    val appraisalEstimate =
                        appraisals?.lastOrNull { it.id == collectable.manualEstimate?.asAppraisal?.id }
                    ManualEstimate(
                        id = appraisalEstimate?.id,
                        type = ManualEstimateTypeEnum.APPRAISAL,
                        currentPrice = appraisalEstimate?.value,
                        currency = appraisalEstimate?.currencyCode,
                        currencySymbol = appraisalEstimate?.currencySymbol,
                        info = String.format(
                            "%s %s",
                            appraisalEstimate?.date ?: "",
                            "Appraisal"
                        ),
                        collectable.indexToMarket ?: false,
                    )
                }
                // An Acquired estimate matches no id; it reuses the acquisition built above. When
                // there is no acquisition, its id, price, currency and date are all null.
                collectable.manualEstimate?.__typename == "Acquired" -> {
                    ManualEstimate(
                        id = acquired?.id,
                        type = ManualEstimateTypeEnum.ACQUIRED,
                        currentPrice = acquired?.value,
                        currency = acquired?.currencyCode,
                        currencySymbol = acquired?.currencySymbol,
                        info = String.format(
                            "%s %s",
                            acquired?.date ?: "",
                            "Acquired"
                        ),
                        collectable.indexToMarket ?: false,
                    )
                }
                else -> {
                    // Any __typename other than Appraisal or Acquired lands here. The sale is
                    // looked up by the id read through asCollectableSale, taking the last match,
                    // and the label is Previous Sale.
                    val saleEstimate =
                        salesList?.lastOrNull { it.id == collectable.manualEstimate?.asCollectableSale?.id }
                    ManualEstimate(
                        id = saleEstimate?.id,
                        type = ManualEstimateTypeEnum.COLLECTABLE_SALE,
                        currentPrice = saleEstimate?.value,
                        currency = saleEstimate?.currencyCode,
                        currencySymbol = saleEstimate?.currencySymbol,
                        info = String.format(
                            "%s %s",
                            saleEstimate?.date ?: "",
                            "Previous Sale"
                        ),
                        collectable.indexToMarket ?: false,
                    )
                }
            }
            else
                null,
            manualPrice = collectable.manualPriceValue?.toString(),
            manualPriceCurrencyCode = collectable.manualPriceCurrencyObject?.code,
            manualPriceCurrencySymbol = collectable.manualPriceCurrencyObject?.symbol,
            collectableId = collectable.id
        )
    }

    /**
     * Fetches the category list and takes no arguments.
     */
    fun getCategories(): Single<Response<GetCategoriesQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetCategoriesQuery())
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Searches materials by text with paging; the query, limit and offset all go in through
     * optional.
     */
    fun getMaterials(
        query: String,
        limit: Int,
        offset: Int
    ): Single<Response<GetMaterialsQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetMaterialsQuery(optional(query), optional(limit), optional(offset)))
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Damages use the same text search and paging arguments as getMaterials.
     */
    fun getDamages(
        query: String,
        limit: Int,
        offset: Int
    ): Single<Response<GetDamagesQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetDamagesQuery(optional(query), optional(limit), optional(offset)))
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Fetches the list of condition values, with no arguments.
     */
    fun getConditions(): Single<Response<GetConditionQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetConditionQuery())
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Fetches the list of signature values, with no arguments.
     */
    fun getSignatures(): Single<Response<GetSignaturesQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetSignaturesQuery())
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Fetches the currency list that supplies the codes and symbols used in the mapped items.
     */
    fun getCurrencyList(): Single<Response<GetCurrenciesQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetCurrenciesQuery())
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Sends GetCollectableFinanceInfoQuery for one collectable id, with no paging.
     */
    fun getCollectableFinanceInfoSimilarSales(collectableId: Int): Single<Response<GetCollectableFinanceInfoQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetCollectableFinanceInfoQuery(collectableId))
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Fetches the finance chart data for a single collectable by id.
     */
    fun getCollectableFinanceInfoChart(collectableId: Int): Single<Response<GetCollectableFinanceInfoChartQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetCollectableFinanceInfoChartQuery(collectableId))
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Fetches chart data for the whole collection, so no collectable id is sent.
     */
    fun getCollectionChartData(): Single<Response<GetCollectionValueChartDataQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetCollectionValueChartDataQuery())
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Each string in finance is wrapped in its own InputFinance, and the list is sent as one
     * optional argument. Two strings give two InputFinance entries, and an empty list sends an
     * empty list.
     */
    fun getCollectionComparisonChartData(finance: List<String>): Single<Response<GetCollectionComparisonChartDataQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetCollectionComparisonChartDataQuery(optional(finance.map {
                InputFinance(
                    optional(it)
                )
            }.toList())))
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Fetches the profile summary for the signed-in user, with no arguments.
     */
    fun getCollectableUserProfileInfo(): Single<Response<GetCollectableUserProfileInfoQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(GetCollectableUserProfileInfoQuery())
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Fetches the value chart for one collectable by id, separately from
     * getCollectableFinanceInfoChart.
     */
    fun getCollectableValueChart(collectableId: Int): Single<Response<GetCollectableValueFinanceInfoChartQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(
                GetCollectableValueFinanceInfoChartQuery(
                    collectableId
                )
            )
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Fetches the short info listing for the user's collectables, with no paging arguments.
     */
    fun getCollectablesShortInfo(): Single<Response<GetCollectablesShortInfoQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(
                GetCollectablesShortInfoQuery()
            )
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Sends the given ids as one optional list of Double values. No conversion to whole numbers is
     * done before sending.
     */
    fun getMultipassToken(shopifyIds: List<Double>): Single<Response<GetMultipassTokenQuery.Data>> {
        return Single.fromObservable(
            apolloClient.query(
                GetMultipassTokenQuery(
                    optional(shopifyIds)
                )
            )
                .rx()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }
}
