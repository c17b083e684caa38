/*
 * Turns a live cast status string into an index, then maps that index to a code, a display note or
 * an info label. The constructor matches the text against codeTable and descriptionTable with case
 * ignored, and the getters read the parallel tables at the stored index or at one passed in.
 * Instances are serializable and cloneable and compare by index through equals(StatusLiveCast).
 */
package com.galvavan.live.auction.app.models;

import android.text.TextUtils;

import java.io.Serializable;

public class StatusLiveCast implements Serializable, Cloneable{
    private int statusIndex;

    public static final int STATUS_WATCH_LIVE = 0;
    public static final int STATUS_WAITING_TO_START = 1;
    public static final int STATUS_WAITING_FOR_NEXT_SESSION = 2;

    public static final int CAST_1_READY = 0;
    public static final int CAST_2_ON_AIR = 1;
    public static final int CAST_3_OFF_AIR = 2;
    public static final int CAST_4_BREAK_TIME = 3;
    public static final int CAST_5_HOLDING = 4;
    public static final int CAST_6_SESSION_OFF = 5;
    public static final int CAST_7_AUCTION_DONE = 6;
    public static final int CAST_8_ERROR = 7;
    public static final int CAST_9_NO_CASTING = 8;
    public static final int NOT_FOUND = -1;

    /**
     * codeTable, descriptionTable and noteTable line up by position and have ten entries, one more
     * than the CAST_ constants, so "cast_none" matches index 9, which no constant names.
     */
    public static final String [] codeTable = {
            "CAST_1", "CAST_2", "CAST_3", "CAST_4", "CAST_5", "CAST_6", "CAST_7", "CAST_8", "CAST_9", "CAST_NONE"
    };
    public static final String[] descriptionTable = {
            "READY", "ON-AIR", "OFF-AIR", "BREAK-TIME", "HOLDING", "SESSION-OFF",
            "AUCTION-DONE", "ERROR", "NO CASTING", "CAST_NONE"
    };

    private static final String[] noteTable = {
            "Preparing...", "Waiting to start", "Auction closed...", "Break time...",
            "Auction house server delayed", "Waiting for Next Session...",
            "Auction done...", "Processing ...", "No Casting...", "CAST_NONE"
    };

    /**
     * infoStatus is indexed by the STATUS_ constants, so getInfoStatus(STATUS_WAITING_TO_START)
     * returns "WAITING TO START".
     */
    private static final String[] infoStatus = {
            "WATCH LIVE", "WAITING TO START", "Waiting for Next Session"
    };

    public StatusLiveCast(String value){
        if(!TextUtils.isEmpty(value)){
            for(int i = 0; i < codeTable.length; i++){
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

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getStatusIndex() {
        return statusIndex;
    }

    public String getStatusCode(int index) {
        return codeTable[index];
    }

    /**
     * Needs a matched index: an instance built from null or empty text holds NOT_FOUND (-1), so
     * reading codeTable[-1] throws ArrayIndexOutOfBoundsException, and getStatusNote() behaves the
     * same way.
     */
    public String getStatusCode(){
        return codeTable[statusIndex];
    }

    public String getStatusNote(int index) {
        return noteTable[index];
    }

    public String getStatusNote() { return noteTable[statusIndex];}

    public String getInfoStatus(int type) { return infoStatus[type];}

    /**
     * Overloads rather than overrides Object.equals, so only calls typed as StatusLiveCast compare
     * indexes; a null argument throws NullPointerException.
     */
    public boolean equals(StatusLiveCast status){
        return (this.statusIndex == status.getStatusIndex());
    }
}
