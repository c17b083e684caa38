/*
 * Gives the presentation layer one operation on a collectable's appraisals, through the
 * CollectableRepository that Toothpick injects into the constructor. No scheduler is applied here,
 * so the thread the mutation runs on is set by the repository or the subscriber.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import unnamed.RemoveCollectableAppraisalMutation

@InjectConstructor
class CollectableAppraisalInteractor(
    private val repository: CollectableRepository,
) {
    /**
     * Deletes one appraisal by its own id. The response is passed through unchanged.
     */
    fun removeAppraisal(
        appraisalId: Int,
    ): Single<Response<RemoveCollectableAppraisalMutation.Data>> {
        return repository.removeCollectableAppraisal(appraisalId)
    }
}
