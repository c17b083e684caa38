/*
 * Pairs each financial index constant with a string value and a display title.
 */
package com.galvavan.live.auction.app.presentation.entity

enum class FinanceIndex(
    val value: String,
    val title: String
) {
    NONE("", ""),
    SNP500("SNP500", "S&P 500"),
    GOLD("GOLD", "COMEX Delayed Price"),
    DOW_JONES("DOW_JONES", "Dow Jones Industrial Average"),
    MSCI_WORLD_REAL_ESTATE("MSCI_WORLD_REAL_ESTATE", "Fidelity MSCI Real Estate Index ETF (FREL)")
}
