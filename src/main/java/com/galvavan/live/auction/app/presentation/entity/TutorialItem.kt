/*
 * Holds one tutorial step: a message and a drawable id.
 */
package com.galvavan.live.auction.app.presentation.entity

data class TutorialItem(
    var message: String,
    var drawableId: Int
)
