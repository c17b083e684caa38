/*
 * Holds one artwork entry as mutable properties, so a caller can fill or change it after
 * construction.
 */
package com.galvavan.live.auction.app.presentation.entity.artwork

import type.SelectedPriceTypeEnum

/**
 * Every property defaults to null except modelVersion, which defaults to "2.2", so
 * MyArtworkCollection() needs no arguments. Prices, estimates and dif are kept as strings, and
 * data-class equality and copy cover all fourteen properties.
 */
data class MyArtworkCollection(
        var id:Int?=null,
        var imageUrl: String?=null,
        var artistName:String?=null,
        var artworkName:String?=null,
        var year:String?=null,
        var price:String?=null,
        var manualEstimate:String?=null,
        var machineEstimate:String?=null,
        var manualPrice:String?=null,
        var currency:String?=null,
        var currencySymbol:String?=null,
        var dif:String?=null,
        var selectedPriceType: SelectedPriceTypeEnum? = null,
        var modelVersion: String="2.2"
) {

}
