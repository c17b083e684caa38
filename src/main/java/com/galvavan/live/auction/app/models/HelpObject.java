/*
 * Builds a lighter help-list entry from a server Help object by copying six of its values through
 * Util helpers. It adds two boolean flags that callers set afterwards: one marks an entry as
 * inserted later, the other marks it as containing inserted entries. The copied fields never
 * change after construction, and cloneOrNull gives a shallow copy whose flags can be changed
 * without touching the original.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

/**
 * @detail 도와주세요 목록 중 하나를 다루는 클래스
 * @details 기존 서버 item 에서 필요한 값만 사용함
 */
public class HelpObject implements Serializable, Cloneable {

    /* 삽입된 글 */
    public static final boolean INSERTED_ITEM = false;

    /* 일반적인 글 */
    public static final boolean ORIGINAL_ITEM = true;

    /* 삽입된 글도 포함하지 않는 */
    public static final boolean DO_NOT_CONTAIN_INSERTED_ITEM = false;

    /* 삽입된 글 포함하는 */
    public static final boolean CONTAIN_INSERTED_ITEM = true;

    private String content;

    private String enabled;

    private String title;

    private int index;

    private String registrationTime;

    private String etcDescription;


    /* 데이터가 원래부터 들어있는 것인가, 나중에 삽입된 것인가 */
    private boolean mbOriginalItem = ORIGINAL_ITEM;



    /* 삽입된 item 을 포함하고 있는가 */
    private boolean mbContainingInsertedItem = DO_NOT_CONTAIN_INSERTED_ITEM;

    /**
     * serverObject must not be null, since its getters are called at once; neither flag is set
     * here, so a new entry starts as original and as not containing inserted items.
     */
    public HelpObject(Help serverObject) {
        this.content = Util.getString(serverObject.getContent());
        this.enabled = Util.getString(serverObject.getEnabled());
        this.title = Util.getString(serverObject.getTitle());
        this.index = Util.getIntegerOrMinus1(serverObject.getIdx());
        this.registrationTime = Util.getString(serverObject.getReg_time());
        this.etcDescription = Util.getString(serverObject.getEtcDesc());
    }


    /**
     * Shallow copy through Object.clone: the String fields are shared and the flags are copied, so
     * setting a flag on the copy leaves this entry unchanged; null comes back only if cloning
     * throws.
     */
    public HelpObject cloneOrNull() {
        try {
            return (HelpObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getContent() {
        return content;
    }


    public String getEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getEtcDescription() {
        return etcDescription;
    }


    /**
     * Stores the argument straight into the original flag, so passing INSERTED_ITEM (false) marks
     * the entry inserted and ORIGINAL_ITEM (true) marks it original.
     */
    public void setFlagInsertedItem(boolean mbOriginalItem) {
        this.mbOriginalItem = mbOriginalItem;
    }


    public void setAsInsertedItem() {
        mbOriginalItem = INSERTED_ITEM;
    }

    public void setContainingInsertedItem(boolean containingInsertedItem) {
        mbContainingInsertedItem = containingInsertedItem;
    }


    public boolean isOriginalItem() {
        return mbOriginalItem;
    }

    public boolean isContainingInsertedItem() {
        return mbContainingInsertedItem;
    }

}
