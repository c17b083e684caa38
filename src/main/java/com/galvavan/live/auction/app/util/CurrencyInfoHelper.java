/*
 * Converts auction lot prices (estimates, sale price, premium sale price and premium estimates)
 * from a source currency into a destination currency, and formats both forms as display strings.
 * Both currencies are looked up in the currency table of the Config instance from
 * Config.getInstance(), falling back to USD, and their symbol, code and rate are copied into
 * fields at construction. Conversion goes through USD: the source rate takes the price to USD and
 * the destination rate takes it out again. The exchanged values are computed and rounded when a
 * price is stored, by initializeHelper or a setter, so the getString methods only join a symbol
 * with a cached number run through a Util formatter. A numberType constant picks that formatter,
 * and each method accepts only some of the constants.
 */
package com.galvavan.live.auction.app.util;

import com.galvavan.live.auction.app.models.CurrencyInfoObject;

import junit.framework.Assert;

public class CurrencyInfoHelper {
    /**
     * Values for the numberType argument of the getString methods, compared with ==. An
     * unsupported value fails an assertion, except in the two exchanged single-value getters,
     * which return null for it.
     */
    public final static int NUMBER_TYPE_COMMA_EVERY_1000 = 0;
    public final static int NUMBER_TYPE_COMMA_EVERY_1000_AFTER_ROUND = 1;
    public final static int NUMBER_TYPE_MILLION = 2;
    public final static int NUMBER_TYPE_MILLION_ROUNDED_TO_3RD = 3;
    public final static int NUMBER_TYPE_MILLION_SALE_ROOM = 4;
    public final static int NUMBER_TYPE_BILLION = 5;

    /**
     * Initialized at declaration, so it is set before any constructor body runs; every constructor
     * calls getCurrencyInfoObjectOrNull, which reads it.
     */
    private Config mConfig = Config.getInstance();

    /**
     * Code of the fallback table entry, and the code for which getExchangedPrice skips the rate
     * step.
     */
    public static final String CODE_USD = "CUR_USD";
    /**
     * Copies of the resolved source and destination entries; getExchangedPrice applies the rates
     * together with a factor of 100.
     */
    private String mFrom_CurrencySymbol;
    private String mFrom_CurrencyCode;
    private double mFrom_ExchangeRate;
    private String mTo_CurrencySymbol;
    private String mTo_CurrencyCode;
    private double mTo_ExchangeRate;

    /**
     * Raw prices in the source currency, read by the getters that print mFrom_CurrencySymbol.
     */
    private double mHighestEstimatedPrice;
    private double mLowestEstimatedPrice;
    /**
     * A lowest estimate already given in USD. Only the seven-argument constructor sets it;
     * otherwise it stays 0.
     */
    private double mLowestEstimatedPriceByUsdInMatchingLots = 0;

    private double mLowestEstimatedPremiumPrice = 0;
    private double mHighestEstimatedPremiumPrice = 0;
    private double mSalePrice;
    private double mPremiumSalePrice;
    /**
     * Destination-currency values, each rounded and stored when its raw counterpart is stored;
     * constructors without price arguments leave them at 0.
     */
    private double mHighestEstimatedAndExchangedPrice;
    private double mLowestEstimatedAndExchangedPriceByUsdInMatchingLots = 0;
    private double mLowestEstimatedAndExchangedPremiumPrice = 0;
    private double mHighestEstimatedAndExchangedPremiumPrice = 0;
    private double mLowestEstimatedAndExchangedPrice;
    private CurrencyInfoObject mSrcInfo, mDestInfo, mUsdInfo;
    private double mExchangedSalePrice;
    private double mExchangedPremiumSalePrice;

    /**
     * The destination currency comes from the settings. No prices are set, so every price and
     * exchanged field stays 0 until a setter runs. If neither the code nor the USD fallback
     * resolves, an info object is null and the next lines throw NullPointerException.
     */
    public CurrencyInfoHelper(String currencySrcCode) {
        mSrcInfo = getCurrencyInfoObjectOrNull(currencySrcCode);
        mDestInfo = getCurrencyInfoObjectOrNull(this.mConfig.getCurrencyCodeInSettings());

        mFrom_CurrencySymbol = mSrcInfo.getCurrencySymbol();
        mFrom_CurrencyCode = mSrcInfo.getCurrencyCode();
        mFrom_ExchangeRate = mSrcInfo.getExchangeRateOfUSD();

        mTo_CurrencySymbol = mDestInfo.getCurrencySymbol();
        mTo_CurrencyCode = mDestInfo.getCurrencyCode();
        mTo_ExchangeRate = mDestInfo.getExchangeRateOfUSD();
    }

    /**
     * Resolves both currencies only; prices default to 0, and the exchanged values must be filled
     * in through the setters.
     */
    public CurrencyInfoHelper(String currencySrcCode,
                              String currencyDestCode) {
        mSrcInfo = getCurrencyInfoObjectOrNull(currencySrcCode);
        mDestInfo = getCurrencyInfoObjectOrNull(currencyDestCode);

        mFrom_CurrencySymbol = mSrcInfo.getCurrencySymbol();
        mFrom_CurrencyCode = mSrcInfo.getCurrencyCode();
        mFrom_ExchangeRate = mSrcInfo.getExchangeRateOfUSD();

        mTo_CurrencySymbol = mDestInfo.getCurrencySymbol();
        mTo_CurrencyCode = mDestInfo.getCurrencyCode();
        mTo_ExchangeRate = mDestInfo.getExchangeRateOfUSD();
    }

    /**
     * lowestEstimatedPriceByUsdInMatchingLots is treated as USD whatever the source currency is;
     * only the destination rate converts it. Premium estimates stay 0.
     */
    public CurrencyInfoHelper(String currencySrcCode,
                              String currencyDestCode,
                              double lowestEstimatedPrice,
                              double highestEstimatedPrice,
                              double salePrice,
                              double premiumSalePrice,
                              double lowestEstimatedPriceByUsdInMatchingLots) {
        // Must run first, because it sets mTo_CurrencyCode and mTo_ExchangeRate, which the
        // conversion in the next statement reads.
        initializeHelper(currencySrcCode, currencyDestCode, lowestEstimatedPrice, highestEstimatedPrice, salePrice, premiumSalePrice);

        mLowestEstimatedPriceByUsdInMatchingLots = lowestEstimatedPriceByUsdInMatchingLots;
        mLowestEstimatedAndExchangedPriceByUsdInMatchingLots = getExchangedPriceByFromDefaultUsdAsShowType2(
                lowestEstimatedPriceByUsdInMatchingLots);
    }

    /**
     * The premium estimates are stored as given, without conversion, so the exchanged premium
     * estimate fields stay 0 with this constructor.
     */
    public CurrencyInfoHelper(String currencySrcCode,
                              String currencyDestCode,
                              double lowestEstimatedPrice,
                              double highestEstimatedPrice,
                              double salePrice,
                              double lowestEstimatedPremiumPrice,
                              double highestEstimatedPremiumPrice,
                              double premiumSalePrice) {
        initializeHelper(currencySrcCode, currencyDestCode, lowestEstimatedPrice, highestEstimatedPrice, salePrice, premiumSalePrice);

        mLowestEstimatedPremiumPrice = lowestEstimatedPremiumPrice;
        mHighestEstimatedPremiumPrice = highestEstimatedPremiumPrice;
    }

    /**
     * Each setter stores the raw value and recomputes its converted, rounded counterpart with the
     * currencies already resolved. This keeps the pair in step; assigning a field any other way
     * would leave the exchanged value stale.
     */
    public void setSalePrice(double salePrice) {
        mSalePrice = salePrice;
        mExchangedSalePrice = getExchangedPriceAsShowType1(salePrice);
    }

    public double getExchangedSalePrice() {
        return mExchangedSalePrice;
    }

    public void setPremiumSalePrice(double premiumSalePrice) {
        mPremiumSalePrice = premiumSalePrice;
        mExchangedPremiumSalePrice = getExchangedPriceAsShowType1(premiumSalePrice);
    }

    public void setLowestEstimatedPrice(double lowestEstimatedPrice) {
        mLowestEstimatedPrice = lowestEstimatedPrice;
        mLowestEstimatedAndExchangedPrice = getExchangedPriceAsShowType1(lowestEstimatedPrice);
    }

    public void setHighestEstimatedPrice(double highestEstimatedPrice) {
        mHighestEstimatedPrice = highestEstimatedPrice;
        mHighestEstimatedAndExchangedPrice = getExchangedPriceAsShowType1(highestEstimatedPrice);
    }

    public void setLowestEstimatedPremiumPrice(double lowestEstimatedPremiumPrice) {
        mLowestEstimatedPremiumPrice = lowestEstimatedPremiumPrice;
        mLowestEstimatedAndExchangedPremiumPrice = getExchangedPriceAsShowType1(lowestEstimatedPremiumPrice);
    }

    public void setHighestEstimatedPremiumPrice(double highestEstimatedPremiumPrice) {
        mHighestEstimatedPremiumPrice = highestEstimatedPremiumPrice;
        mHighestEstimatedAndExchangedPremiumPrice = getExchangedPriceAsShowType1(highestEstimatedPremiumPrice);
    }

    /**
     * Shared by the constructors that take prices. The symbol, code and rate copies must be made
     * before the conversions, since getExchangedPrice calls equals on mFrom_CurrencyCode and
     * mTo_CurrencyCode and would throw NullPointerException if they were still null.
     */
    private void initializeHelper(String currencySrcCode,
                                  String currencyDestCode,
                                  double lowestEstimatedPrice,
                                  double highestEstimatedPrice,
                                  double salePrice,
                                  double premiumSalePrice) {
        this.mConfig = Config.getInstance();
        mSrcInfo = getCurrencyInfoObjectOrNull(currencySrcCode);
        mDestInfo = getCurrencyInfoObjectOrNull(currencyDestCode);
        mUsdInfo = this.mConfig.getCurrencyInfoInTableOrNullByCode(CODE_USD);

        mFrom_CurrencySymbol = mSrcInfo.getCurrencySymbol();
        mFrom_CurrencyCode = mSrcInfo.getCurrencyCode();
        mFrom_ExchangeRate = mSrcInfo.getExchangeRateOfUSD();

        mTo_CurrencySymbol = mDestInfo.getCurrencySymbol();
        mTo_CurrencyCode = mDestInfo.getCurrencyCode();
        mTo_ExchangeRate = mDestInfo.getExchangeRateOfUSD();

        mLowestEstimatedPrice = lowestEstimatedPrice;
        mHighestEstimatedPrice = highestEstimatedPrice;
        mSalePrice = salePrice;
        mPremiumSalePrice = premiumSalePrice;
        mLowestEstimatedAndExchangedPrice = getExchangedPriceAsShowType1(lowestEstimatedPrice);
        mHighestEstimatedAndExchangedPrice = getExchangedPriceAsShowType1(highestEstimatedPrice);
        mExchangedSalePrice = getExchangedPriceAsShowType1(salePrice);
        mExchangedPremiumSalePrice = getExchangedPriceAsShowType1(premiumSalePrice);
    }

    /**
     * Tries the argument as a symbol, then as a code, then falls back to the USD entry, so an
     * unknown value silently yields USD data. Null comes back only when the table has no USD entry
     * either.
     */
    private CurrencyInfoObject getCurrencyInfoObjectOrNull(String currencySrcCode) {
        CurrencyInfoObject info = this.mConfig.getCurrencyInfoInTableOrNullBySymbol(currencySrcCode);
        if (info == null) {
            info = this.mConfig.getCurrencyInfoInTableOrNullByCode(currencySrcCode);
        }
        if (info == null) {
            info = this.mConfig.getCurrencyInfoInTableOrNullByCode(CODE_USD);
        }
        return info;
    }

    /**
     * Compares the resolved codes, not the arguments. An unknown source code with a USD
     * destination counts as the same currency, because both resolve to the USD entry.
     */
    public boolean isSameCurrencyCode() {
        return mSrcInfo.getCurrencyCode().equals(mDestInfo.getCurrencyCode());
    }

    /**
     * Source symbol, a space, then low " - " high, each passed through the Util formatter chosen
     * by numberType. Any type other than COMMA_EVERY_1000, MILLION or BILLION makes
     * assertFalse(..., true) throw JUnit's AssertionFailedError, so this never returns null.
     */
    public String getStringLowestAndHighestEstimatedPrice(int numberType) {
        String strLowAndHigh = null;

        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strLowAndHigh = mFrom_CurrencySymbol + " " + Util.setComma2(mLowestEstimatedPrice) + " - " +
                    Util.setComma2(mHighestEstimatedPrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strLowAndHigh = mFrom_CurrencySymbol + " " + Util.setMillion(mLowestEstimatedPrice) + " - " +
                    Util.setMillion(mHighestEstimatedPrice);
        } else if (NUMBER_TYPE_BILLION == numberType) {
            strLowAndHigh = mFrom_CurrencySymbol + " " + Util.setBillion(mLowestEstimatedPrice) + " - " +
                    Util.setBillion(mHighestEstimatedPrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strLowAndHigh;
    }

    /**
     * Same layout built from the premium estimates. These come unconverted from the eight-argument
     * constructor or from the setters.
     */
    public String getStringLowestAndHighestEstimatedPremiumPrice(int numberType) {
        String strLowAndHigh = null;

        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strLowAndHigh = mFrom_CurrencySymbol + " " + Util.setComma2(mLowestEstimatedPremiumPrice) + " - " +
                    Util.setComma2(mHighestEstimatedPremiumPrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strLowAndHigh = mFrom_CurrencySymbol + " " + Util.setMillion(mLowestEstimatedPremiumPrice) + " - " +
                    Util.setMillion(mHighestEstimatedPremiumPrice);
        } else if (NUMBER_TYPE_BILLION == numberType) {
            strLowAndHigh = mFrom_CurrencySymbol + " " + Util.setBillion(mLowestEstimatedPremiumPrice) + " - " +
                    Util.setBillion(mHighestEstimatedPremiumPrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strLowAndHigh;
    }

    /**
     * Uses the destination symbol and the cached exchanged estimates, which were already rounded
     * before Util formats them.
     */
    public String getStringLowestAndHighestEstimatedAndExchangedPrice(int numberType) {

        String strLowAndHigh = null;
        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strLowAndHigh = mTo_CurrencySymbol + " " +
                    Util.setComma2(mLowestEstimatedAndExchangedPrice) + " - " + Util.setComma2(mHighestEstimatedAndExchangedPrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strLowAndHigh = mTo_CurrencySymbol + " " +
                    Util.setMillion(mLowestEstimatedAndExchangedPrice) + " - " + Util.setMillion(mHighestEstimatedAndExchangedPrice);
        } else if (NUMBER_TYPE_BILLION == numberType) {
            strLowAndHigh = mTo_CurrencySymbol + " " +
                    Util.setBillion(mLowestEstimatedAndExchangedPrice) + " - " + Util.setBillion(mHighestEstimatedAndExchangedPrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strLowAndHigh;
    }

    /**
     * Always formatted with setComma2, whatever the magnitude.
     */
    public String getStringOverLowestEstimatedPrice() {
        return "Over " + mFrom_CurrencySymbol + " " + Util.setComma2(mLowestEstimatedPrice);
    }

    public String getStringOverLowestEstimatedAndExchangedPrice() {

        String strLowAndHigh = "Over " + mTo_CurrencySymbol + " " +
                Util.setComma2(mLowestEstimatedAndExchangedPrice);

        return strLowAndHigh;
    }

    /**
     * There is no else branch, so an unsupported numberType returns null instead of failing the
     * assertion.
     */
    public String getStringLowestEstimatedAndExchangedPrice(int numberType) {
        String strLow = null;
        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strLow = mTo_CurrencySymbol + " " +
                    Util.setComma2(mLowestEstimatedAndExchangedPrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strLow = mTo_CurrencySymbol + " " +
                    Util.setMillion(mLowestEstimatedAndExchangedPrice);
        } else if (NUMBER_TYPE_BILLION == numberType) {
            strLow = mTo_CurrencySymbol + " " +
                    Util.setBillion(mLowestEstimatedAndExchangedPrice);
        }
        return strLow;
    }

    public String getStringUptoHighestEstimatedPrice() {
        return "Up to " + mFrom_CurrencySymbol + " " + Util.setComma2(mHighestEstimatedPrice);
    }

    public String getStringUptoHighestEstimatedAndExchangedPrice() {
        String strHigh = "Up to " + mTo_CurrencySymbol + " " +
                Util.setComma2(mHighestEstimatedAndExchangedPrice);

        return strHigh;
    }

    /**
     * Like the lowest variant, returns null for an unsupported numberType.
     */
    public String getStringHighestEstimatedAndExchangedPrice(int numberType) {

        String strHigh = null;
        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strHigh = mTo_CurrencySymbol + " " +
                    Util.setComma2(mHighestEstimatedAndExchangedPrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strHigh = mTo_CurrencySymbol + " " +
                    Util.setMillion(mHighestEstimatedAndExchangedPrice);
        } else if (NUMBER_TYPE_BILLION == numberType) {
            strHigh = mTo_CurrencySymbol + " " +
                    Util.setBillion(mHighestEstimatedAndExchangedPrice);
        }
        return strHigh;
    }

    /**
     * The only source-value getter that accepts all five sale types. AFTER_ROUND uses setComma,
     * ROUNDED_TO_3RD uses setMillion2 and SALE_ROOM uses setMillion3; BILLION is not accepted and
     * fails the assertion.
     */
    public String getStringSalePrice(int numberType) {
        String strSalePrice = null;

        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strSalePrice = mFrom_CurrencySymbol + " " + Util.setComma2(mSalePrice);
        } else if (NUMBER_TYPE_COMMA_EVERY_1000_AFTER_ROUND == numberType) {
            strSalePrice = mFrom_CurrencySymbol + " " + Util.setComma(mSalePrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strSalePrice = mFrom_CurrencySymbol + " " + Util.setMillion(mSalePrice);
        } else if (NUMBER_TYPE_MILLION_ROUNDED_TO_3RD == numberType) {
            strSalePrice = mFrom_CurrencySymbol + " " + Util.setMillion2(mSalePrice);
        } else if (NUMBER_TYPE_MILLION_SALE_ROOM == numberType) {
            strSalePrice = mFrom_CurrencySymbol + " " + Util.setMillion3(mSalePrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strSalePrice;
    }

    /**
     * Accepts only COMMA_EVERY_1000, COMMA_EVERY_1000_AFTER_ROUND and MILLION; the other million
     * types fail the assertion.
     */
    public String getStringExchangedSalePrice(int numberType) {
        String strPrice = null;

        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strPrice = mTo_CurrencySymbol + " " + Util.setComma2(mExchangedSalePrice);
        } else if (NUMBER_TYPE_COMMA_EVERY_1000_AFTER_ROUND == numberType) {
            strPrice = mTo_CurrencySymbol + " " + Util.setComma(mExchangedSalePrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strPrice = mTo_CurrencySymbol + " " + Util.setMillion(mExchangedSalePrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strPrice;
    }

    /**
     * Unlike getStringSalePrice, this does not accept COMMA_EVERY_1000_AFTER_ROUND, which fails
     * the assertion.
     */
    public String getStringPremiumSalePrice(int numberType) {
        String strSalePrice = null;

        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strSalePrice = mFrom_CurrencySymbol + " " + Util.setComma2(mPremiumSalePrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strSalePrice = mFrom_CurrencySymbol + " " + Util.setMillion(mPremiumSalePrice);
        } else if (NUMBER_TYPE_MILLION_ROUNDED_TO_3RD == numberType) {
            strSalePrice = mFrom_CurrencySymbol + " " + Util.setMillion2(mPremiumSalePrice);
        } else if (NUMBER_TYPE_MILLION_SALE_ROOM == numberType) {
            strSalePrice = mFrom_CurrencySymbol + " " + Util.setMillion3(mPremiumSalePrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strSalePrice;
    }

    public String getStringExchangedPremiumSalePrice(int numberType) {
        String strPrice = null;

        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strPrice = mTo_CurrencySymbol + " " + Util.setComma2(mExchangedPremiumSalePrice);
        } else if (NUMBER_TYPE_COMMA_EVERY_1000_AFTER_ROUND == numberType) {
            strPrice = mTo_CurrencySymbol + " " + Util.setComma(mExchangedPremiumSalePrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strPrice = mTo_CurrencySymbol + " " + Util.setMillion(mExchangedPremiumSalePrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strPrice;
    }

    /**
     * Lowest estimate in the destination currency followed by a "+", for example "Lowest US$ 5,000,000+".
     */
    public String getStringLowestEstimatedAndExchangedPriceByUsdInMatchingLots() {
        // The value is converted once, in the seven-argument constructor; with any other
        // constructor it prints 0.
        return "Lowest " + mTo_CurrencySymbol + " " + Util.setComma(mLowestEstimatedAndExchangedPriceByUsdInMatchingLots) + "+";
    }

    public String getStringLowestEstimatedPrice(int numberType) {
        String strLow = null;
        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strLow = mFrom_CurrencySymbol + " " + Util.setComma2(mLowestEstimatedPrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strLow = mFrom_CurrencySymbol + " " + Util.setMillion(mLowestEstimatedPrice);
        } else if (NUMBER_TYPE_BILLION == numberType) {
            strLow = mFrom_CurrencySymbol + " " + Util.setBillion(mLowestEstimatedPrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strLow;
    }

    public String getStringHighestEstimatedPrice(int numberType) {
        String strHigh = null;
        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strHigh = mFrom_CurrencySymbol + " " + Util.setComma2(mHighestEstimatedPrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strHigh = mFrom_CurrencySymbol + " " + Util.setMillion(mHighestEstimatedPrice);
        } else if (NUMBER_TYPE_BILLION == numberType) {
            strHigh = mFrom_CurrencySymbol + " " + Util.setBillion(mHighestEstimatedPrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strHigh;
    }

    public String getStringLowestEstimatedPremiumPrice(int numberType) {
        String strLow = null;
        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strLow = mFrom_CurrencySymbol + " " + Util.setComma2(mLowestEstimatedPremiumPrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strLow = mFrom_CurrencySymbol + " " + Util.setMillion(mLowestEstimatedPremiumPrice);
        } else if (NUMBER_TYPE_BILLION == numberType) {
            strLow = mFrom_CurrencySymbol + " " + Util.setBillion(mLowestEstimatedPremiumPrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strLow;
    }

    public String getStringHighestEstimatedPremiumPrice(int numberType) {
        String strHigh = null;
        if (NUMBER_TYPE_COMMA_EVERY_1000 == numberType) {
            strHigh = mFrom_CurrencySymbol + " " + Util.setComma2(mHighestEstimatedPremiumPrice);
        } else if (NUMBER_TYPE_MILLION == numberType) {
            strHigh = mFrom_CurrencySymbol + " " + Util.setMillion(mHighestEstimatedPremiumPrice);
        } else if (NUMBER_TYPE_BILLION == numberType) {
            strHigh = mFrom_CurrencySymbol + " " + Util.setBillion(mHighestEstimatedPremiumPrice);
        } else {
            Assert.assertFalse("this number type is not available ", true);
        }
        return strHigh;
    }

    /**
     * Rounds the exchanged price to a readable precision, e.g. 15,549 => 15,500 and 12,345,678 => 12,350,000.
     *
     * @param price
     * @return
     */
    private double getExchangedPriceAsShowType1(Double price) {
        // Converted but not yet rounded; the branches below round to a step that grows with the
        // value.
        double exPrice = getExchangedPrice(price);
        long ret;
        // Below 10,000,000 the step is chosen by range, tested from the top with exclusive bounds.
        // For example, exactly 10,000 is not above 10,000, so it falls to the tens branch:
        // round(1,000) × 10 = 10,000.
        if (10000000 > exPrice) {
            if (1000000 < exPrice) {
                ret = Math.round(exPrice * 0.0001);
                ret = ret * 10000;
            } else if (100000 < exPrice) {
                ret = Math.round(exPrice * 0.001);
                ret = ret * 1000;
            } else if (10000 < exPrice) {
                ret = Math.round(exPrice * 0.01);
                ret = ret * 100;
            } else if (!(1000 < exPrice)) {
                ret = Math.round(exPrice);
            } else {
                // Here 1,000 < exPrice <= 10,000: 1,234.5 gives round(123.45) = 123, then 1,230.
                ret = Math.round(exPrice * 0.1);
                ret = ret * 10;
            }
        } else {
            // count the digits and keep the four leading ones
            int len = 0;
            long bound = 1;
            // len counts the multiplications by 10 until bound reaches exPrice. That equals the
            // digit count except for an exact power of ten: 10,000,000 gives len 7 and exp 3, so
            // round(10,000) × 1,000 = 10,000,000.
            while (exPrice > bound) {
                bound *= 10;
                len++;
            }
            double exp = len - 4;
            // Scale down by 10^exp, round, then scale back up: 123,456,789 has len 9 and exp 5,
            // round(1,234.56789) = 1,235, giving 123,500,000.
            ret = Math.round(exPrice * Math.pow(0.1, exp));
            ret = ret * (long) Math.pow(10, exp);
        }
        return ret;
    }

    /**
     * 25,101 => 25,100
     *
     * @param price
     * @return
     */
    private double getExchangedPriceAsShowType2(Double price) {
        double exPrice = getExchangedPrice(price);

        int len = String.valueOf((int) exPrice).length();
        if (len > 7) {
            double exp = len - 4;
            long ret = Math.round(exPrice * Math.pow(0.1, exp));
            ret = ret * (long) Math.pow(10, exp);
            return ret;
        } else if (len <= 3) {
            // Keep original
            return (long) exPrice;
        }

        double exp = len - 3;
        long ret = Math.round(exPrice * Math.pow(0.1, exp));
        ret = ret * (long) Math.pow(10, exp);
        return ret;
    }

    /**
     * Converts a USD price to the destination currency and keeps only its leading digits.
     *
     * @param price
     * @return
     */
    private double getExchangedPriceByFromDefaultUsdAsShowType2(Double price) {
        // The price is taken as USD, so only the destination rate applies.
        double exPrice = getExchangedPriceByFromDefaultUsd(price);

        // The digit count comes from the decimal string of the truncated int. Values of three or
        // fewer digits are returned truncated by the long cast, not rounded, so 123.9 becomes 123.
        int len = String.valueOf((int) exPrice).length();
        // Eight or more digits keep four leading digits: 12,345,678 has exp 4, round(1,234.5678) =
        // 1,235, giving 12,350,000.
        if (len > 7) {
            double exp = len - 4;
            long ret = Math.round(exPrice * Math.pow(0.1, exp));
            ret = ret * (long) Math.pow(10, exp);
            return ret;
        } else if (len <= 3) {
            // Keep original
            return (long) exPrice;
        }

        // Four to seven digits keep three leading digits: 4,567,890 has len 7 and exp 4,
        // round(456.789) = 457, giving 4,570,000.
        double exp = len - 3;
        long ret = Math.round(exPrice * Math.pow(0.1, exp));
        ret = ret * (long) Math.pow(10, exp);
        return ret;
    }

    /**
     * A non-USD source is multiplied by its rate and divided by 100; then a non-USD destination is
     * multiplied by 100 and divided by its rate. With source rate 120, destination rate 80 and
     * price 1,000: 1,000 × 120 / 100 = 1,200, then 1,200 × 100 / 80 = 1,500. If both currencies
     * are USD, the price passes through unchanged.
     */
    private double getExchangedPrice(Double price) {
        double exPrice = price;
        if (!mFrom_CurrencyCode.equals(CODE_USD)) {
            exPrice = exPrice * mFrom_ExchangeRate / 100;
        }
        if (!mTo_CurrencyCode.equals(CODE_USD)) {
            exPrice = exPrice * 100 / mTo_ExchangeRate;
        }
        return exPrice;
    }

    /**
     * Ignores the source currency entirely.
     */
    private double getExchangedPriceByFromDefaultUsd(Double price) {
        double exPrice = price;
        if (!mTo_CurrencyCode.equals(CODE_USD)) {
            exPrice = exPrice * 100 / mTo_ExchangeRate;
        }
        return exPrice;
    }
}
