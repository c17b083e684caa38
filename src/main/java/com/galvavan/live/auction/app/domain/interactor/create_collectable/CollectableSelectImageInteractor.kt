/*
 * Handles the artwork and artist steps of collectable creation: creating a new artwork from an
 * uploaded image, updating a collectable's artist and image, and creating a new artist. Each
 * method builds GraphQL input where needed and delegates to either the collectable or the artist
 * repository, returning its Single unchanged.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.artist.ArtistRepository
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewArtist
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewImageInfo

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.CollectableInput
import type.EditionUniqueTypeEnum
import type.InputCreateArtist
import type.InputIdOnly

import unnamed.CreateArtistMutation
import unnamed.CreateNewArtworkMutation
import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableSelectImageInteractor(
    private val collectableRepository: CollectableRepository,
    private val artistRepository: ArtistRepository,
) {

    /**
     * Forwards every argument to the repository as given; suggestedArtworkId may be null.
     */
    fun createNewArtwork(
        artistId: Int,
        image: FileUpload,
        suggestedArtworkId: Int?,
        categoryId: Int,
        editionUniqueType: EditionUniqueTypeEnum,
    ): Single<Response<CreateNewArtworkMutation.Data>> {
        return collectableRepository.createNewArtwork(
            artistId,
            image,
            suggestedArtworkId,
            categoryId,
            editionUniqueType,
        )
    }

    fun updateArtwork(
        tempImageInfo: NewImageInfo,
        currentImageInfo: NewImageInfo,
        collectableId: Int,
    ):
        Single<Response<UpdateCollectableMutation.Data>> {
        // Only upload the image when it differs from the current one
        val image = if (tempImageInfo.newImage?.imagePath == currentImageInfo.newImage?.imagePath
        ) {
            // Equal paths, including both being null, pass no file to the repository, so only the
            // input's id and artist go out.
            null
        } else {
            // This branch is reached when the paths differ, so tempImageInfo must then hold a new
            // image with both a mime type and a path, or !! throws a NullPointerException.
            FileUpload(
                tempImageInfo.newImage?.mimeType!!,
                tempImageInfo.newImage?.imagePath!!,
            )
        }
        val collectableInput = mapImageInfoToCollectableInput(tempImageInfo, collectableId)
        return collectableRepository.updateUserCollectable(collectableInput, image)
    }

    /**
     * Sets only the collectable id and the artist reference. The artist and its artistIdx must be
     * non-null, or !! throws; artistIdx is converted with toInt().
     */
    private fun mapImageInfoToCollectableInput(
        imageInfo: NewImageInfo,
        id: Int,
    ): CollectableInput {
        val artistId =
            Input.optional(
                InputIdOnly(
                    id = imageInfo.artist?.artistIdx?.toInt()!!,
                ),
            )
        return CollectableInput(id = id, artist = artistId)
    }

    /**
     * Birth is always sent, as an explicit null when missing. For a living artist, death is left
     * undefined and dropped from the request; otherwise death is sent even when it is null after
     * toInt().
     */
    fun createNewArtist(newArtist: NewArtist): Single<Response<CreateArtistMutation.Data>> {
        val artist =
            InputCreateArtist(
                name = Input.optional(newArtist.name),
                birth = Input.optional(newArtist.birth?.toInt()),
                death =
                if (newArtist.livingNow
                ) {
                    Input.fromNullable(null)
                } else {
                    Input.optional(
                        newArtist.death?.toInt(),
                    )
                },
            )
        return artistRepository.createNewArtist(artist)
    }
}
