/*
 * Read-only snapshot of a CurrencyInfo: the constructor copies its strings through Util helpers
 * and turns the rate into a double, and only getters follow.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

import junit.framework.Assert;

//currency
public class CurrencyInfoObject implements Serializable, Cloneable{
	private String currencyCode;				//CUR_KRW
	private String currencySymbol;
	private double exchangeRateToUSD;
	private String currencyCodeDescription;	//Korean Won

	/**
	 * A null argument fails the JUnit assertion, which throws AssertionFailedError before any
	 * field is read.
	 */
	public CurrencyInfoObject(CurrencyInfo currencyInfo) {
		
		if(null == currencyInfo) {
			Assert.assertFalse("CurrencyInfo is null", true);
		}
		
		this.currencyCodeDescription = Util.getString(currencyInfo.getCodeDesc());
		this.exchangeRateToUSD = Util.getDoubleOrMinus1(currencyInfo.getExchangeRate());
		this.currencySymbol = Util.getString(currencyInfo.getCodeName());
		this.currencyCode = Util.getString(currencyInfo.getCodeValue());
	}

	/**
	 * Unlike CurrencyInfo.clone, this override returns Object and lets CloneNotSupportedException
	 * reach the caller.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException{
		return super.clone();
	}
	
	public String getCurrencyCodeDescription() {
		return currencyCodeDescription;
	}

	public double getExchangeRateOfUSD() {
		return exchangeRateToUSD;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public String getCurrencyCode() {
		return  currencyCode;
	}
}
