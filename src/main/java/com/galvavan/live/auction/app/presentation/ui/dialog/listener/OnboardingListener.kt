/*
 * Callback interface used to report that onboarding was cancelled.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog.listener

interface OnboardingListener {
    fun onOnboardingCancel()
}
