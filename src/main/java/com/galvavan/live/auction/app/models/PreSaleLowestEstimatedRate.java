/*
 * Compares a converted sale price with a low–high estimate range and classifies it into one of
 * three color types. From that type it derives a rounded percentage, a two-segment bar width, a
 * label and colors or drawables. The constructor fixes mColorType first and then mRate, and every
 * other method branches on mColorType. setProgressBar ties these together by sizing and styling
 * three TextViews from getBarWidth.
 */
package com.galvavan.live.auction.app.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.util.LogMsg;

/**
 * 환산가 치우침 정도에 따라 바 그래프를 처리하기위한 class
 * 색상 타입 : 1 = 초록(최고 추정가 초과), 2 = 빨강(최저 추정가 미만), 3 = 파랑(추정가 범위 내)
 */
public class PreSaleLowestEstimatedRate {

    private double mLowestEstimatedPrice;
    private double mHighestEstimatedPrice;
    private double mSalePrice;
    private int mRate;
    private int mColorType;
    /**
     * In setProgressBar, a nonzero left-segment width below this value is raised to it.
     */
    private int MINIMUM_LENGTH_FOR_ROUND = 10;


    public PreSaleLowestEstimatedRate(double estimatedPriceInKRWLow, double estimatedPriceInKRWHigh, double kwConvertedResult) {
        this.mLowestEstimatedPrice = estimatedPriceInKRWLow;
        this.mHighestEstimatedPrice = estimatedPriceInKRWHigh;
        this.mSalePrice = kwConvertedResult;
        mColorType = getColorType();
        // Must run after the color type is set, because getRate chooses its formula by type.
        mRate = getRate(mColorType);
    }

    /**
     * Checks the high bound first, then the low bound. A price equal to either bound is type 3:
     * with low 100 and high 200, a sale of 200 gives 3 and 201 gives 1.
     */
    public int getColorType() {
        int type = 3;
        if (mHighestEstimatedPrice < mSalePrice) {
            type = 1;
        } else if (mLowestEstimatedPrice > mSalePrice) {
            type = 2;
        } else {
            type = 3;
        }

        return type;
    }

    /**
     * Types 1 and 3 share one formula, the percent above the low estimate. With low 100, a sale of
     * 250 gives 150 and 150 gives 50. Type 2 gives the percent below the low estimate as a
     * positive number: a sale of 80 gives 20.
     */
    public int getRate(int type) {
        double rate = 0.0;
        if (type == 1) {
            rate = ((mSalePrice - mLowestEstimatedPrice) / mLowestEstimatedPrice) * 100;
        } else if (type == 2) {
            rate = 100 - (mSalePrice / mLowestEstimatedPrice) * 100;
        } else {
            rate = ((mSalePrice - mLowestEstimatedPrice) / mLowestEstimatedPrice) * 100;
        }

        // Math.round rounds half up and returns a long, which is narrowed to int.
        return (int) Math.round(rate);
    }

    /**
     * Returns {left, right} widths. With width 400: type 1 gives 100 and 300. Type 2 with sale 80
     * and low 100 gives 80 and 0. Type 3 with low 100, high 200 and sale 150 gives 100 for the
     * fixed quarter plus 0.5 × 400 / 2 = 100.
     */
    public int[] getBarWidth(int deviceWidth) {
        int[] widthArray = new int[2];
        if (mColorType == 1) {
            widthArray[0] = deviceWidth / 4;
            widthArray[1] = deviceWidth - widthArray[0];
        } else if (mColorType == 2) {
            widthArray[0] = (int) Math.round((mSalePrice / mLowestEstimatedPrice * deviceWidth) / 4);
            widthArray[1] = 0;
        } else {
            widthArray[0] = deviceWidth / 4;
            widthArray[1] = (int) Math.round((mSalePrice - mLowestEstimatedPrice) / (mHighestEstimatedPrice - mLowestEstimatedPrice) * deviceWidth / 2);
        }
        return widthArray;
    }

    public String getText() {
        LogMsg.getInstance().e("preSale: " + mRate);
        // mRate is an int, so only 0 falls in this range, and it is shown as ±1%.
        if (mRate > -1 && mRate < 1) {
            return "±" + "1" + "%";
        }
        // The type 2 rate is already positive, so the minus sign is added here: 20 becomes "-20%".
        if (mColorType == 2) {
            return ("-" + mRate + "%");
        } else {
            return ("+" + mRate + "%");
        }
    }

    public Drawable getDrawableForBackground(Context context) {
        Drawable result = null;
        if (mColorType == 1) {
            result = context.getResources().getDrawable(R.drawable.lowest_background_green);
        } else if (mColorType == 2) {
            result = context.getResources().getDrawable(R.drawable.lowest_background_red);
        } else {
            result = context.getResources().getDrawable(R.drawable.lowest_background_blue);
        }

        return result;
    }

    /**
     * API 23 and up use the theme-aware getColor overload; older versions fall back to the
     * single-argument form.
     */
    public int getTextColor(Context context) {

        int intColor = 0;
        if (mColorType == 1) {
            if (Build.VERSION.SDK_INT >= 23) {
                intColor = context.getResources().getColor(R.color.sale_list_bar_green, context.getTheme());
            } else {
                intColor = context.getResources().getColor(R.color.sale_list_bar_green);
            }
        } else if (mColorType == 2) {
            if (Build.VERSION.SDK_INT >= 23) {
                intColor = context.getResources().getColor(R.color.sale_list_bar_red, context.getTheme());
            } else {
                intColor = context.getResources().getColor(R.color.sale_list_bar_red);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                intColor = context.getResources().getColor(R.color.sale_list_bar_blue, context.getTheme());
            } else {
                intColor = context.getResources().getColor(R.color.sale_list_bar_blue);
            }
        }
        return intColor;
    }

    /**
     * Red only for type 2. Types 1 and 3 both get green.
     */
    public int getTextColorOnlyGreenRed(Context context) {

        int intColor = 0;

        if (mColorType == 2) {
            if (Build.VERSION.SDK_INT >= 23) {
                intColor = context.getResources().getColor(R.color.sale_list_bar_red, context.getTheme());
            } else {
                intColor = context.getResources().getColor(R.color.sale_list_bar_red);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                intColor = context.getResources().getColor(R.color.sale_list_bar_green, context.getTheme());
            } else {
                intColor = context.getResources().getColor(R.color.sale_list_bar_green);
            }
        }
        return intColor;
    }

    /**
     * Same mapping as getTextColor for type 1, but types 2 and 3 use the separate auction_live red
     * and blue resources.
     */
    public int getTextColorOnlyGreenRedForLiveCast(Context context) {

        int intColor = 0;
        if (mColorType == 1) {
            if (Build.VERSION.SDK_INT >= 23) {
                intColor = context.getResources().getColor(R.color.sale_list_bar_green, context.getTheme());
            } else {
                intColor = context.getResources().getColor(R.color.sale_list_bar_green);
            }
        } else if (mColorType == 2) {
            if (Build.VERSION.SDK_INT >= 23) {
                intColor = context.getResources().getColor(R.color.auction_live_red, context.getTheme());
            } else {
                intColor = context.getResources().getColor(R.color.auction_live_red);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                intColor = context.getResources().getColor(R.color.auction_live_blue, context.getTheme());
            } else {
                intColor = context.getResources().getColor(R.color.auction_live_blue);
            }
        }
        return intColor;
    }

    public void setProgressBar(Context context, int deviceWidth, TextView func_progress_bar_left, TextView func_progress_bar_left_text, TextView func_progress_bar_right) {
        // Writes deviceWidth into the existing layout params object of the outer bar without
        // calling setLayoutParams, and uses that width as the total for getBarWidth.
        ViewGroup.LayoutParams params = func_progress_bar_left.getLayoutParams();
        params.width = deviceWidth;
        int[] widthArray = getBarWidth(params.width);

        // A zero width stays zero. A width of 4 becomes 10. Only the left segment is clamped.
        if (widthArray[0] != 0 && widthArray[0] < MINIMUM_LENGTH_FOR_ROUND) {
            widthArray[0] = MINIMUM_LENGTH_FOR_ROUND;
        }

        // Types 1 and 3 show and size both segments. Type 2 hides the right segment with GONE, so
        // only the red left segment remains.
        switch (mColorType) {
            case 1:
                func_progress_bar_right.setVisibility(View.VISIBLE);
                func_progress_bar_left_text.setVisibility(View.VISIBLE);
                func_progress_bar_left_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.layout_roundcorner_left_dark_green));
                func_progress_bar_right.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.layout_roundcorner_right_green));
                params = func_progress_bar_left_text.getLayoutParams();
                params.width = widthArray[0];
                func_progress_bar_left_text.setLayoutParams(params);
                params = func_progress_bar_right.getLayoutParams();
                params.width = widthArray[1];
                func_progress_bar_right.setLayoutParams(params);
                break;
            case 3:
                func_progress_bar_right.setVisibility(View.VISIBLE);
                func_progress_bar_left_text.setVisibility(View.VISIBLE);
                func_progress_bar_left_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.layout_roundcorner_left_dark_blue));
                // Unlike type 1, the right segment here gets a plain color from getTextColor
                // instead of a drawable.
                func_progress_bar_right.setBackgroundColor(getTextColor(context));
                params = func_progress_bar_left_text.getLayoutParams();
                params.width = widthArray[0];
                func_progress_bar_left_text.setLayoutParams(params);
                params = func_progress_bar_right.getLayoutParams();
                params.width = widthArray[1];
                func_progress_bar_right.setLayoutParams(params);
                break;
            case 2:
                func_progress_bar_right.setVisibility(View.GONE);
                func_progress_bar_left_text.setVisibility(View.VISIBLE);
                func_progress_bar_left_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.layout_roundcorner_left_red));
                params = func_progress_bar_left_text.getLayoutParams();
                params.width = widthArray[0];
                func_progress_bar_left_text.setLayoutParams(params);
                break;
        }
    }
}
