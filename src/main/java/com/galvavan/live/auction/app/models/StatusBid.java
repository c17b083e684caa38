/*
 * Turns a bid status string into an index from 0 to 7, matching either a code such as "LOT_5" or a
 * description such as "sold" with case ignored, and exposes it through getStatusIndex; the LOT_
 * constants name those indexes.
 */
package com.galvavan.live.auction.app.models;

import android.text.TextUtils;

public class StatusBid {
    private int statusIndex;

    public static final int LOT_1_READY = 0;
    public static final int LOT_2_START = 1;
    public static final int LOT_3_WITHDRAWN = 2;
    public static final int LOT_4_PASSED = 3;
    public static final int LOT_5_SOLD = 4;
    public static final int LOT_6_DELETED = 5;
    public static final int LOT_7_EMPTYPRICE = 6;
    public static final int LOT_8_UNPUBLISHED_BY_AUCTION_HOUSE = 7;
    public static final int NOT_FOUND = -1;

    private static final String [] codeTable = {
            "LOT_1", "LOT_2", "LOT_3", "LOT_4", "LOT_5", "LOT_6", "LOT_7", "LOT_8"
    };
    private static final String [] descriptionTable = {
            "READY", "START", "WITHDRAWN", "PASSED", "SOLD", "DELETED", "EMPTYPRICE", "UNPUBLISHED_BY_AUCTION_HOUSE"
    };

    /**
     * Position i in codeTable and descriptionTable matches constant i, so "Passed" gives 3
     * (LOT_4_PASSED); null or empty gives NOT_FOUND, and an unmatched value leaves 0, the same
     * value as LOT_1_READY.
     */
    public StatusBid(String value){
        if(!TextUtils.isEmpty(value)){
            for(int i = 0; i< codeTable.length; i++){
                if(codeTable[i].equalsIgnoreCase(value) || descriptionTable[i].equalsIgnoreCase(value)){
                    statusIndex = i;
                    return;
                }
            }
            // an unknown non-empty value keeps the default index
            return;
        }

        statusIndex = NOT_FOUND;
    }

    public int getStatusIndex(){
        return statusIndex;
    }
}
