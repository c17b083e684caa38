/*
 * Checks that a full server JSON reply to GetUserCollectableQuery, with nested artist, appraisal,
 * sale, acquisition and estimate objects, parses into one typed collectable whose nested values,
 * estimate variant, enum unit and nulls come through as sent.
 */
package unnamed

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import type.UnitsEnum

class GetUserCollectableQueryTest {

    @Test
    fun parsesServerResponseIntoMergedCollectable() {
        // The manualEstimate object repeats appraisal 11 with only id and valueUsd, and its
        // __typename Appraisal is what the asAppraisal and asAcquired assertions below depend on.
        val json = """{"data":{"collectable":{"__typename":"Collectable","id":7,
            "artist":{"__typename":"Artist","id":3,"name":"Ann Lee","nationality":null},
            "appraisals":[{"__typename":"Appraisal","id":11,"currencyObject":{"__typename":"Currency","code":"EUR","symbol":"€"},
              "date":"2020-01-02","type":"insurance","value":900.0,"valueUsd":1000.5,"companyName":"X","isBestGuess":true}],
            "sales":[{"__typename":"CollectableSale","id":12,"currencyObject":{"__typename":"Currency","code":"USD","symbol":"$"},
              "date":null,"type":"auction","value":5.0,"valueUsd":5.0,"location":null,"auctionHouseId":4,
              "auctionHouseName":"H","sellerName":null,"isValueUnknown":false}],
            "acquired":{"__typename":"Acquired","id":13,"currencyObject":null,"date":null,"location":"Paris","type":"gallery",
              "value":1.0,"valueUsd":1.0,"galeryOrDealerName":"G","auctionHouse":{"__typename":"AuctionHouse","id":2,"name":"AH"},
              "artistStudioName":null,"sellerName":null,"otherType":null,"isBestGuess":null,"useInsteadOfEstimates":true},
            "manualEstimate":{"__typename":"Appraisal","id":11,"valueUsd":1000.5},
            "signatures":[],"measurementsUnit":"CM","measurementsWidthCm":20.5,"sheetUnit":null,"shopifyIds":[1.0,2.0]}}}"""

        // The data!! and collectable!! here fail the test at once if parsing drops either level of
        // the reply.
        val data = GetUserCollectableQuery(7).parse(Buffer().writeUtf8(json)).data!!
        val collectable = data.collectable!!

        assertEquals(7, collectable.id)
        assertEquals("Ann Lee", collectable.artist!!.name)
        assertEquals("EUR", collectable.appraisals!![0].currencyObject!!.code)
        assertEquals(4, collectable.sales!![0].auctionHouseId)
        assertEquals("AH", collectable.acquired!!.auctionHouse!!.name)
        // A delta of 0.0 asks for exactly 1000.5, and asAcquired must stay null because the
        // estimate came typed as Appraisal.
        assertEquals(1000.5, collectable.manualEstimate!!.asAppraisal!!.valueUsd!!, 0.0)
        assertNull(collectable.manualEstimate!!.asAcquired)
        // The string "CM" must map to the enum constant, while the JSON null sheetUnit must stay
        // null rather than fall back to a unit.
        assertEquals(UnitsEnum.CM, collectable.measurementsUnit)
        assertNull(collectable.sheetUnit)
        assertEquals(listOf(1.0, 2.0), collectable.shopifyIds)
    }
}
