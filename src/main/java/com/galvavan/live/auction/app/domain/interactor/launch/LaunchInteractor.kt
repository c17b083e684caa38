/*
 * Forwards the sign-in request to the launch repository and returns nothing, so no result or
 * failure from that call reaches the caller.
 */
package com.galvavan.live.auction.app.domain.interactor.launch

import com.galvavan.live.auction.app.data.repository.launch.LaunchRepository

import toothpick.InjectConstructor

@InjectConstructor
class LaunchInteractor(private val launchRepository: LaunchRepository) {

    /**This method make request for sign in*/
    fun signInToSession() {
        launchRepository.signInToSession()
    }

}
