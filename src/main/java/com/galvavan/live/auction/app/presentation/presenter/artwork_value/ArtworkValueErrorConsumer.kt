/*
 * Accepts any Throwable and does nothing with it, so errors passed here are dropped.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_value

import io.reactivex.rxjava3.functions.Consumer

internal object ArtworkValueErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
