/*
 * Carries one news item as Gson reads it from JSON, together with five boolean flags kept
 * alongside the item. Each String field binds to the JSON key of the same name, and only saleList
 * is annotated; it takes a list of Auction entries. Getters and setters read and write the fields
 * directly with no parsing or checks, so number-like values such as idx stay Strings. clone gives
 * a shallow copy in which the saleList array is shared with the original.
 */
package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class News implements Serializable, Cloneable {
    /**
     * Every String field is null until set, and stays null when Gson finds no key for it in the
     * response.
     */
    private String idx;
    private String sort_idx;
    private String chg_idx;
    private String org_url;
    private String news_tpl;
    private String from_cd;
    private String from_name;
    private String news_cat;
    private String news_catNm;
    private String news_title;
    private String news_sum;
    private String news_kwd;
    private String img_b;
    private String img_s;
    private String img_c;
    private String img_path;
    private String img_b_path;
    private String img_s_path;
    private String img_c_path;
    private String news_reg;
    private String useYN;
    private String news_dir;
    private String org_html;
    private String from_imgL;
    private String from_imgD;
    private String from_imgYN;
    private String reg_time;
    private String paging;
    /**
     * Declared without an access modifier, so classes in this package can reach the field
     * directly; the C-style brackets still make it an Auction array. Java serialization of a News
     * whose array holds entries requires Auction to be Serializable too.
     */
    @SerializedName("saleList") Auction saleList[];
    private String conn_link;
    private String conn_sale;
    private String conn_saleList;
    private String conn_writer;

    /**
     * These flags start false; isBlack and isWarning get the same false from the language default,
     * without an initializer.
     */
    private boolean isInsert = false;
    private boolean isExpand = false;
    private boolean isBanner = false;
    private boolean isBlack;
    private boolean isWarning;

    /**
     * Boolean accessors follow the isX and setX pattern, so the getter for isBlack is isBlack()
     * and the setter drops the is prefix.
     */
    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public boolean isWarning() {
        return isWarning;
    }

    public void setWarning(boolean warning) {
        isWarning = warning;
    }

    /**
     * idx is returned exactly as received, as a String; callers that need a number must parse it
     * themselves and handle null.
     */
    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getSort_idx() {
        return sort_idx;
    }

    public void setSort_idx(String sort_idx) {
        this.sort_idx = sort_idx;
    }

    public String getChg_idx() {
        return chg_idx;
    }

    public void setChg_idx(String chg_idx) {
        this.chg_idx = chg_idx;
    }

    public String getOrg_url() {
        return org_url;
    }

    public void setOrg_url(String org_url) {
        this.org_url = org_url;
    }

    public String getNews_tpl() {
        return news_tpl;
    }

    public void setNews_tpl(String news_tpl) {
        this.news_tpl = news_tpl;
    }

    public String getNews_cat() {
        return news_cat;
    }

    public void setNews_cat(String news_cat) {
        this.news_cat = news_cat;
    }

    public String getNews_catNm() {
        return news_catNm;
    }

    public void setNews_catNm(String news_catNm) {
        this.news_catNm = news_catNm;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_sum() {
        return news_sum;
    }

    public void setNews_sum(String news_sum) {
        this.news_sum = news_sum;
    }

    public String getNews_kwd() {
        return news_kwd;
    }

    public void setNews_kwd(String news_kwd) {
        this.news_kwd = news_kwd;
    }

    /**
     * img_b, img_s and img_c each have a matching _path field; the class keeps them as separate
     * values and joins nothing.
     */
    public String getImg_b() {
        return img_b;
    }

    public void setImg_b(String img_b) {
        this.img_b = img_b;
    }

    public String getImg_s() {
        return img_s;
    }

    public void setImg_s(String img_s) {
        this.img_s = img_s;
    }

    public String getImg_c() {
        return img_c;
    }

    public void setImg_c(String img_c) {
        this.img_c = img_c;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getImg_b_path() {
        return img_b_path;
    }

    public void setImg_b_path(String img_b_path) {
        this.img_b_path = img_b_path;
    }

    public String getImg_s_path() {
        return img_s_path;
    }

    public void setImg_s_path(String img_s_path) {
        this.img_s_path = img_s_path;
    }

    public String getImg_c_path() {
        return img_c_path;
    }

    public void setImg_c_path(String img_c_path) {
        this.img_c_path = img_c_path;
    }

    public String getConn_link() {
        return conn_link;
    }

    public void setConn_link(String conn_link) {
        this.conn_link = conn_link;
    }

    public String getConn_writer() {
        return conn_writer;
    }

    public void setConn_writer(String conn_writer) {
        this.conn_writer = conn_writer;
    }

    public String getConn_sale() {
        return conn_sale;
    }

    public void setConn_sale(String conn_sale) {
        this.conn_sale = conn_sale;
    }

    public String getConn_saleList() {
        return conn_saleList;
    }

    public void setConn_saleList(String conn_saleList) {
        this.conn_saleList = conn_saleList;
    }

    /**
     * Returns the stored array itself, not a copy, so changing an element through the result
     * changes this News and any clone made from it.
     */
    public Auction[] getSaleList() {
        return saleList;
    }

    /**
     * Keeps the given reference without copying; later changes to the caller's array show up here.
     */
    public void setSaleList(Auction[] saleList) {
        this.saleList = saleList;
    }

    public String getNews_reg() {
        return news_reg;
    }

    public void setNews_reg(String news_reg) {
        this.news_reg = news_reg;
    }

    public String getUseYN() {
        return useYN;
    }

    public void setUseYN(String useYN) {
        this.useYN = useYN;
    }

    public String getNews_dir() {
        return news_dir;
    }

    public void setNews_dir(String news_dir) {
        this.news_dir = news_dir;
    }

    public String getOrg_html() {
        return org_html;
    }

    public void setOrg_html(String org_html) {
        this.org_html = org_html;
    }

    public String getFrom_cd() {
        return from_cd;
    }

    public void setFrom_cd(String from_cd) {
        this.from_cd = from_cd;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getFrom_imgL() {
        return from_imgL;
    }

    public void setFrom_imgL(String from_imgL) {
        this.from_imgL = from_imgL;
    }

    public String getFrom_imgD() {
        return from_imgD;
    }

    public void setFrom_imgD(String from_imgD) {
        this.from_imgD = from_imgD;
    }

    public String getFrom_imgYN() {
        return from_imgYN;
    }

    public void setFrom_imgYN(String from_imgYN) {
        this.from_imgYN = from_imgYN;
    }

    /**
     * reg_time stays a raw String; no parsing or format check happens here.
     */
    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getPaging() {
        return paging;
    }

    public void setPaging(String paging) {
        this.paging = paging;
    }

    /**
     * isInsert, isExpand and isBanner are mutable flags with no link to the fields above; setting
     * one changes nothing else in the object.
     */
    public boolean isInsert() {
        return isInsert;
    }

    public void setInsert(boolean insert) {
        isInsert = insert;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }


    /**
     * Overrides Object.clone as public with a News return type, so callers need no cast and face
     * no checked exception.
     */
    @Override
    public News clone() {
        try {
            // Object.clone copies each field as is. Strings and booleans are copied, while the
            // saleList array is shared, so replacing saleList on the copy with setSaleList stays
            // independent but editing its elements does not.
            return (News) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Reached only if cloning throws CloneNotSupportedException, after its stack trace is
        // printed; callers must allow for a null result.
        return null;
    }

    @Override
    public String toString() {
        // Lists all fields; saleList goes through Arrays.toString, which prints null for a null
        // array and calls String.valueOf on each Auction entry.
        return "News{" +
                "idx='" + idx + '\'' +
                ", sort_idx='" + sort_idx + '\'' +
                ", chg_idx='" + chg_idx + '\'' +
                ", org_url='" + org_url + '\'' +
                ", news_tpl='" + news_tpl + '\'' +
                ", news_cat='" + news_cat + '\'' +
                ", news_catNm='" + news_catNm + '\'' +
                ", news_title='" + news_title + '\'' +
                ", news_sum='" + news_sum + '\'' +
                ", news_kwd='" + news_kwd + '\'' +
                ", img_b='" + img_b + '\'' +
                ", img_s='" + img_s + '\'' +
                ", img_c='" + img_c + '\'' +
                ", img_path='" + img_path + '\'' +
                ", img_b_path='" + img_b_path + '\'' +
                ", img_s_path='" + img_s_path + '\'' +
                ", img_c_path='" + img_c_path + '\'' +
                ", conn_link='" + conn_link + '\'' +
                ", conn_writer='" + conn_writer + '\'' +
                ", conn_sale='" + conn_sale + '\'' +
                ", conn_saleList='" + conn_saleList + '\'' +
                ", saleList=" + Arrays.toString(saleList) +
                ", news_reg='" + news_reg + '\'' +
                ", useYN='" + useYN + '\'' +
                ", news_dir='" + news_dir + '\'' +
                ", org_html='" + org_html + '\'' +
                ", from_cd='" + from_cd + '\'' +
                ", from_name='" + from_name + '\'' +
                ", from_imgL='" + from_imgL + '\'' +
                ", from_imgD='" + from_imgD + '\'' +
                ", from_imgYN='" + from_imgYN + '\'' +
                ", reg_time='" + reg_time + '\'' +
                ", paging='" + paging + '\'' +
                ", isInsert=" + isInsert +
                ", isExpand=" + isExpand +
                ", isBanner=" + isBanner +
                ", isBlack=" + isBlack +
                ", isWarning=" + isWarning +
                '}';
    }
}
