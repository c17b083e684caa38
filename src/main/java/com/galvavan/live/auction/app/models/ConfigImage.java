/*
 * Holds one public int constant, TRANSFORMATION_DONE, fixed at zero.
 */
package com.galvavan.live.auction.app.models;

public class ConfigImage {

    public static final int TRANSFORMATION_DONE = 0;
}
