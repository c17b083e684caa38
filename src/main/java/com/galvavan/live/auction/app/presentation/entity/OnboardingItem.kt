/*
 * Holds one onboarding page's message, drawable id and OK-button flag.
 */
package com.galvavan.live.auction.app.presentation.entity

data class OnboardingItem(
    var message: String,
    var drawableId: Int,
    var showOkButton: Boolean
)
