/*
 * Represents one currency as Gson deserializes it (description, display name, code and exchange
 * rate, all as strings) and converts a price from another currency into this one. getExchange and
 * getExchangeLowest bring the price to a USD base with the source currency's rate, move it into
 * this currency with this object's rate, then round it to a magnitude-dependent number of leading
 * digits. getExchangeComma, getExchange2 and getExchange3 only format the getExchange result
 * through Util helpers.
 */
package com.galvavan.live.auction.app.models;

import android.text.TextUtils;

import com.galvavan.live.auction.app.util.Util;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrencyInfo implements Serializable, Cloneable {

    private static final String TAG = "CurrencyInfo";

    @SerializedName("codeDesc")
    String codeDesc;

    @SerializedName("codeName")
    String codeName;

    @SerializedName("codeValue")
    String codeValue;

    @SerializedName("exchangeRate")
    String exchangeRate;


    /**
     * Prefixes the comma-formatted converted price with this currency's codeName and a space.
     */
    public String getExchangeComma(CurrencyInfo currencyInfoAsUserLookForLot, String priceUSDInString) {

        return this.codeName + " " + getExchange2(currencyInfoAsUserLookForLot,priceUSDInString);
    }

    public String getExchange2(CurrencyInfo currencyInfoAsUserLookForLot, String priceUSDInString) {

        double exchange = getExchange(currencyInfoAsUserLookForLot,priceUSDInString);
        return Util.setComma(exchange);
    }

    /**
     * Same conversion as getExchange2, formatted through Util.setMillion instead of Util.setComma.
     */
    public String getExchange3(CurrencyInfo currencyInfoAsUserLookForLot, String priceUSDInString) {

        double exchange = getExchange(currencyInfoAsUserLookForLot,priceUSDInString);
        return Util.setMillion(exchange);
    }

    // Converts the price from the given currency into this currency and rounds it
    // to a precision that depends on the magnitude of the result.
    public double getExchange(CurrencyInfo currencyInfoAsUserLookForLot, String priceUSDInString) {

        // Stays 0 and is returned at once when the price string is null or empty.
        double resultV = 0;
        double exchangeUSDToKRW;
        long exchangeLong;

        if(TextUtils.isEmpty(priceUSDInString)){
            return resultV;
        }

        // A source code other than CUR_USD means the price is in another currency: multiplying by
        // its rate and dividing by 100 brings it to the USD base. A null code or a non-numeric
        // price or rate throws here.
        if( false == currencyInfoAsUserLookForLot.getCodeValue().equals("CUR_USD") ) {
            exchangeUSDToKRW = Double.parseDouble(priceUSDInString) * Double.parseDouble(currencyInfoAsUserLookForLot.getExchangeRate()) / 100;
        } else {
            exchangeUSDToKRW = Float.parseFloat(priceUSDInString);
        }

        // The reverse step, times 100 divided by this currency's rate, runs only when the target
        // is not USD.
        if( false == codeValue.equals("CUR_USD") ) {
            exchangeUSDToKRW = exchangeUSDToKRW * 100 / Double.parseDouble(exchangeRate);
        }

        int zeroSize;
        // Below 10,000,000 each decade has its own rounding unit and the bounds are strict:
        // 1,234,567 becomes 1,230,000, 12,345 becomes 12,300, and exactly 1,000,000 falls to the
        // thousands branch and stays 1,000,000.
        if(10000000 > exchangeUSDToKRW){
            if(1000000 < exchangeUSDToKRW){
                resultV = Math.round(exchangeUSDToKRW*0.0001)*10000;
            }else{
                if(100000 < exchangeUSDToKRW){
                    resultV = Math.round(exchangeUSDToKRW*0.001)*1000;
                }else{
                    if(10000 < exchangeUSDToKRW){
                        resultV = Math.round(exchangeUSDToKRW*0.01)*100;
                    }else{
                        if(1000 < exchangeUSDToKRW){
                            resultV = Math.round(exchangeUSDToKRW*0.1)*10;
                        }else{
                            resultV = Math.round(exchangeUSDToKRW);
                        }
                    }
                }
            }
        }else{
            // count the digits, then zero out all but the leading ones
            zeroSize = 0;
            exchangeLong = 1L;
            // Stops at the first power of ten not below the value, so 12,345,678 gives zeroSize 8;
            // after subtracting 4, round(1234.5678) = 1235 times 10,000 gives 12,350,000.
            while(exchangeUSDToKRW > exchangeLong){
                zeroSize++;
                exchangeLong *= 10L;
            }
            zeroSize = zeroSize - 4;
            resultV = Math.round(exchangeUSDToKRW*Math.pow(0.1, zeroSize)) * (long)Math.pow(10, zeroSize);
        }
        return resultV;
    }

    public double getExchangeLowest(CurrencyInfo currencyInfoAsUserLookForLot, String priceUSDInString) {

        double resultV = 0;
        double exchangeUSDToKRW;

        if(TextUtils.isEmpty(priceUSDInString)){
            return resultV;
        }

        if( false == currencyInfoAsUserLookForLot.getCodeValue().equals("CUR_USD") ) {
            exchangeUSDToKRW = Double.parseDouble(priceUSDInString) * Double.parseDouble(currencyInfoAsUserLookForLot.getExchangeRate()) / 100;
        } else {
            exchangeUSDToKRW = Double.parseDouble(priceUSDInString);
        }

        if( false == codeValue.equals("CUR_USD") ) {
            exchangeUSDToKRW = exchangeUSDToKRW * 100 / Double.parseDouble(exchangeRate);
        }

        // Digits are counted from the integer part as text; the int cast saturates, so values
        // above Integer.MAX_VALUE count as 10 digits. More than 7 digits keeps 4 leading digits, 4
        // to 7 keep 3 (12,345 becomes 12,300), and 3 or fewer are truncated, so 987.6 becomes 987.
        int size = String.valueOf((int)exchangeUSDToKRW).length();
        if(size > 7 ) {
            size = size - 4;
            resultV = Math.round(exchangeUSDToKRW*Math.pow(0.1, size)) * (long)Math.pow(10, size);
        }else if(size > 3){
            size = size - 3;
            resultV = Math.round(exchangeUSDToKRW*Math.pow(0.1, size)) * (long)Math.pow(10, size);
        }
        else{
            resultV = (long) exchangeUSDToKRW;
        }

        return resultV;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public void setCodeDesc(String codeDesc) {
        this.codeDesc = codeDesc;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    @Override
    public CurrencyInfo clone() {
        CurrencyInfo cloneValue = null;
        try {
            cloneValue = (CurrencyInfo)super.clone();
        } catch( CloneNotSupportedException e ) {
            e.printStackTrace();
        }
        return cloneValue;
    }

}
