/*
 * Passes the email-confirmation check straight through to the repository, returning its Single of
 * the raw query response with no mapping or error handling.
 */
package com.galvavan.live.auction.app.domain.interactor.user

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.user.UserRepository

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import unnamed.IsEmailConfirmedQuery

@InjectConstructor
class UserInteractor(
    private val userRepository: UserRepository
) {
    fun isEmailConfirmed(): Single<Response<IsEmailConfirmedQuery.Data>> = userRepository.isEmailConfirmed()
}
