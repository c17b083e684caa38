/*
 * Turns a process name from the server into an index into a fixed table of fourteen names, and the
 * PROCESS_ constants name those indexes one by one; an unknown, null or empty name gives
 * NOT_FOUND.
 */
package com.galvavan.live.auction.app.models;

import android.text.TextUtils;

import java.io.Serializable;

public class LiveCastProcess implements Serializable, Cloneable {
    /**
     * Order is the contract: each position must equal its PROCESS_ constant, so inserting or
     * reordering a name shifts every later index.
     */
    private static final String[] processTable = new String[] {
            "ON-AIR",  // 0
            "BID",  // 1
            "SOLD",  // 2
            "PASSED",  // 3
            "WITHDRAWN",  // 4
            "READY",  // 5
            "OFF-AIR",  // 6
            "BREAK-TIME",  // 7
            "HOLDING",  // 8
            "SESSION-OFF",  // 9
            "AUCTION-DONE",  // 10
            "ERROR", // 11
            "NO CASTING",  // 12
            "CAST_NONE", // 13
    };

    public static final int PROCESS_ON_AIR = 0;
    public static final int PROCESS_BID = 1;
    public static final int PROCESS_SOLD = 2;
    public static final int PROCESS_PASSED = 3;
    public static final int PROCESS_WITHDRAWN = 4;
    public static final int PROCESS_READY = 5;
    public static final int PROCESS_OFF_AIR = 6;
    public static final int PROCESS_BREAK_TIME = 7;
    public static final int PROCESS_HOLDING = 8;
    public static final int PROCESS_SESSION_OFF = 9;
    public static final int PROCESS_AUCTION_DONE = 10;
    public static final int PROCESS_ERROR = 11;

    /* 캐스트자체가 없는 것이고,ON/OFF 은 카스트를 하는 것을 세팅하고 안 하고를 유저가 선택하는 것 같다. */
    public static final int PROCESS_NO_CASTING = 12;
    public static final int PROCESS_CAST_NONE = 13;


    public static final int NOT_FOUND = -1;

    private int processIndex;

    public LiveCastProcess(String serverStatusProcess) {
        if (!TextUtils.isEmpty(serverStatusProcess)) {
            for(int index = 0; index < processTable.length; index++) {
                // Matching ignores case but not punctuation, so "passed" gives 3 (PROCESS_PASSED),
                // while "ON AIR" with a space matches nothing and gives -1.
                if (processTable[index].equalsIgnoreCase(serverStatusProcess)) {
                    this.processIndex = index;
                    return;
                }
            }
        }

        this.processIndex = NOT_FOUND;
    }


    /**
     * A plain shallow copy suffices, as the only state is one int.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public int getProcessIndex() {
        return processIndex;
    }
}
