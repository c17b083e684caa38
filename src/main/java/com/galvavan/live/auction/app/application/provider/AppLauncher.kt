/*
 * This is a startup hook: onLaunch asks LaunchInteractor to sign in to the session, and the class
 * keeps no state.
 */
package com.galvavan.live.auction.app.application.provider

import com.galvavan.live.auction.app.domain.interactor.launch.LaunchInteractor
import toothpick.InjectConstructor

@InjectConstructor
class AppLauncher(
	private val launchInteractor: LaunchInteractor,
) {

	fun onLaunch() {
		launchInteractor.signInToSession()
	}
}
