/*
 * Assigns each period filter an Int; ALL carries -1.
 */
package com.galvavan.live.auction.app.presentation.entity.chart

enum class EstimatePeriodFilterType (val value: Int) {
    ALL(-1),
    YEAR_1(1),
    YEAR_5(5),
    YEAR_10(10),
}
