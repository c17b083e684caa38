/*
 * Gives each chart series kind a fixed text value, held in value, so the code can hold a series
 * kind as a string and turn it back into its constant.
 */
package com.galvavan.live.auction.app.presentation.entity.chart

enum class ChartIdType (val value: String) {
    REPEAT_SALES("This Artwork"),
    SIMILAR_SALES("Similar Sales"),
    EDITION_SALES("Edition Sales"),
    PRICES("Prices"),
    FORECAST_PRICES("Forecast Prices"),
    ESTIMATE_REPEAT_SALES("Estimate for This Artwork"),
    ESTIMATE_SIMILAR_SALES("Estimate for Similar Sale"),
    ESTIMATE_EDITION_SALES("Estimate for Edition Sale"),
    COLLECTION("My Collection"),
    RECORDED_PRICES("Recorded Prices")
}
